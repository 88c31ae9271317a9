/*
 * Marks the screen as loading by emitting true on isLoadingState.
 */
package app.login

class ShowLoadingAction(
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.isLoadingState.emit(true)
    }
}
