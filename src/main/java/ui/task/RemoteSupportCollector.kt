/*
 * Collects the remote support portal feature flow from settings into a FlowValueCollector,
 * suspending until the flow completes or the scope is cancelled.
 */
package ui.task

import app.collect.FlowValueCollector
import app.features.PortalFeature
import kotlinx.coroutines.CoroutineScope

class RemoteSupportCollector(
    val settings: RemoteSupportSettings
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.features.observe(PortalFeature.REMOTE_SUPPORT_PORTAL)
            .collect(FlowValueCollector(settings, 1))
    }
}
