/*
 * Passes each KNOWLEDGE_BASE flag value to a FeatureFlagCollector built with 0.
 */
package app.support2

import featureflag.FeatureFlag

internal suspend fun SupportViewModel.collectKnowledgeBase() {
    checkFeatureFlagUseCase.observeFlag(FeatureFlag.KNOWLEDGE_BASE).collect(FeatureFlagCollector(this, 0))
}
