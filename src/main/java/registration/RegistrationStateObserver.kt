/*
 * Collects the unmapped restrictions flow into a RestrictionsCollector built with 1, suspending
 * while collection runs.
 */
package registration

internal class RegistrationStateObserver(
    private val viewModel: RegistrationViewModel
) {
    suspend fun observe() {
        viewModel.getRestrictionsUseCase.restrictions.collect(RestrictionsCollector(viewModel, 1))
    }
}
