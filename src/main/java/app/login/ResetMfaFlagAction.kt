/*
 * Clears the awaiting-input flag by emitting false on isAwaitingInput.
 */
package app.login

class ResetMfaFlagAction(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.isAwaitingInput.emit(false)
    }
}
