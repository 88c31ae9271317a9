/*
 * Invoking it emits true on the view model's contact signal, for its collectors.
 */
package app.support2

class EmitContactLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.contactSignal.emit(true)
    }
}
