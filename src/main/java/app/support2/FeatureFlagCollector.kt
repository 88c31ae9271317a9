package app.support2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a feature flag to the dashboard: [kind] 0 the knowledge base, 1 the remote support portal (share my
 * screen).
 */
internal class FeatureFlagCollector(
    private val viewModel: SupportViewModel,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (kind) {
            0 -> viewModel.onKnowledgeBaseFlag(value)
            else -> viewModel.onRemoteSupportPortalFlag(value)
        }
    }
}
