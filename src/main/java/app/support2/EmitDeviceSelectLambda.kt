/*
 * Invoking it emits true on the view model's device selection signal for collectors.
 */
package app.support2

class EmitDeviceSelectLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.deviceSelectSignal.emit(true)
    }
}
