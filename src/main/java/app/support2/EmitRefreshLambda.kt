/*
 * Invoking it emits true on the view model's refresh signal for its collectors.
 */
package app.support2

class EmitRefreshLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshSignal.emit(true)
    }
}
