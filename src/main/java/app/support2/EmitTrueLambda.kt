/*
 * Invoking it emits true on the view model's device list signal for collectors.
 */
package app.support2

class EmitTrueLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.deviceListSignal.emit(true)
    }
}
