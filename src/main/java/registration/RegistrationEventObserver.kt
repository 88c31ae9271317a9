/*
 * Collects each restrictions value's agentBaseUrl, or null when the value is null, into a
 * RestrictionsCollector built with 0.
 */
package registration

import kotlinx.coroutines.flow.map

internal class RegistrationEventObserver(
    private val viewModel: RegistrationViewModel
) {
    suspend fun observe() {
        viewModel.getRestrictionsUseCase.restrictions.map { it?.agentBaseUrl }.collect(RestrictionsCollector(viewModel, 0))
    }
}
