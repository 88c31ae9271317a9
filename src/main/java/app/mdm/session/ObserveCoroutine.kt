/*
 * Suspends until the device token flow emits a non-null token, then returns it.
 */
package app.mdm.session

import kotlinx.coroutines.flow.first

internal class ObserveCoroutine(
    private val source: ClientInfoSource,
) {

    suspend fun observe(): Any? =
        source.devicePreferences.deviceTokenFlow.first { it != null }
}
