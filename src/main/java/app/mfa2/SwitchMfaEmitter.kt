/*
 * Emits the given device-id event into the view model's UI state.
 */
package app.mfa2

class SwitchMfaEmitter(
    private val viewModel: SwitchMfaViewModel,
    private val event: DeviceIdBlock
) {
    suspend fun run() {
        viewModel.uiState.emit(event)
    }
}
