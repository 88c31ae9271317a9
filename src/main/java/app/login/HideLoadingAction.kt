/*
 * Signals that loading should be hidden by emitting true on hideLoadingEvents.
 */
package app.login

class HideLoadingAction(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.hideLoadingEvents.emit(true)
    }
}
