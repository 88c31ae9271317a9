/*
 * Asks the client use case whether client info is stored and logs the answer. The if/else then
 * runs exactly one of the caller's two callbacks.
 */
package registration

internal class ClientRegistrationCheck(
    private val viewModel: RegistrationViewModel,
    private val onNotRegistered: () -> Unit,
    private val onAlreadyRegistered: () -> Unit
) {
    suspend fun check() {
        // A false result selects onNotRegistered. A true result selects onAlreadyRegistered.
        val isRegistered = viewModel.clientUseCase.hasClientInfo()
        if (!isRegistered) {
            viewModel.logVerbose("Client is not registered.")
            onNotRegistered.invoke()
        } else {
            viewModel.logVerbose("Client is already registered.")
            onAlreadyRegistered.invoke()
        }
    }
}
