package registration

internal class ClientRegistrationCheck(
    private val viewModel: RegistrationViewModel,
    private val onNotRegistered: () -> Unit,
    private val onAlreadyRegistered: () -> Unit
) {
    suspend fun check() {
        val isRegistered = viewModel.clientInfoSource.hasClientInfo()
        if (!isRegistered) {
            viewModel.log("Client is not registered.")
            onNotRegistered.invoke()
        } else {
            viewModel.log("Client is already registered.")
            onAlreadyRegistered.invoke()
        }
    }
}
