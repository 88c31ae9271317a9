/*
 * Emits the negation of enabled on the view model's canSubmit flow.
 */
package app.form.picker

import kotlinx.coroutines.CoroutineScope

class SetNotFlagAction(
  val viewModel: TicketFormViewModel,
  val enabled: Boolean,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.canSubmit.emit(!enabled)
  }
}
