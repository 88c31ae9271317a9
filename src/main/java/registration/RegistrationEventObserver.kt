package registration

internal class RegistrationEventObserver(
    private val viewModel: RegistrationViewModel
) {
    suspend fun observe() {
        viewModel.dashboard.combinedState.collect(RegistrationEventCollector(viewModel, 0))
    }
}
