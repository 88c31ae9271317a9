/*
 * Shows a fixed snackbar message, then emits true on the view model's events flow.
 */
package app.snackbar

class ShowSnackbarContinuation(private val viewModel: SnackbarViewModel) {
    suspend operator fun invoke() {
        viewModel.snackbarManager.show(messageRes = 2131820887)
        viewModel.events.emit(true)
    }
}
