/*
 * Invoking it emits true on the view model's reload signal for its collectors.
 */
package app.support2

class EmitReloadLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.reloadSignal.emit(true)
    }
}
