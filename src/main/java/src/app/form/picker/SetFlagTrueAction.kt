/*
 * Emits true on the view model's canSubmit flow.
 */
package app.form.picker

import kotlinx.coroutines.CoroutineScope

class SetFlagTrueAction(
  val viewModel: TicketFormViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.canSubmit.emit(true)
  }
}
