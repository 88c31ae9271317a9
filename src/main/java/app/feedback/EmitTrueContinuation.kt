/*
 * Emits true on the view model's snackbar flow from a suspending call.
 */
package app.feedback

internal class EmitTrueContinuation(private val viewModel: SettingsViewModel) {

    suspend fun invoke() {
        viewModel._snackbarEvents.emit(true)
    }
}
