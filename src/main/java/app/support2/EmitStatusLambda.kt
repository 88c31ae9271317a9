/*
 * Invoking it emits true on the view model's status signal for its collectors.
 */
package app.support2

class EmitStatusLambda(private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        viewModel.statusSignal.emit(true)
    }
}
