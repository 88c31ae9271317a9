package registration

internal class RegistrationStateObserver(
    private val viewModel: RegistrationViewModel
) {
    suspend fun observe() {
        viewModel.stateStore.statusFlow.collect(RegistrationEventCollector(viewModel, 1))
    }
}
