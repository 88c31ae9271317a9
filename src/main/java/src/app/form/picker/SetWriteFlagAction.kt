/*
 * Emits true on the view model's progress flow.
 */
package app.form.picker

import kotlinx.coroutines.CoroutineScope

class SetWriteFlagAction(
  val viewModel: TicketFormViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.progress.emit(true)
  }
}
