package app.form.picker

import app.errors.isUnauthorized
import app.text.formatTitle
import kotlinx.coroutines.CoroutineScope

class AddTicketAction(
  val viewModel: TicketFormViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.lastRequest = TicketFormRequest.ADD_TICKET
    viewModel.events.emit(ShowLoadingDialog)
    val result = viewModel.ticketLocalDataSource.addTicket(
      viewModel.formState.value,
      viewModel.formFields.items.value ?: emptyList(),
      viewModel.attachmentManager.attachmentIds,
    )
    val ticketId = result.getOrNull()
    val error = result.exceptionOrNull()
    // Success needs both no error and a non-null id; a null id without an error takes the error
    // branch.
    if (error == null && ticketId != null) {
      viewModel.createdTicketId = ticketId
      viewModel.createdTicketTitle = formatTitle(viewModel.formState.value?.title, null)
      viewModel.snackbarManager.showMessage(
        messageRes = 2131820582,
        formatArgs = arrayOf(viewModel.createdTicketId.toString()),
      )
      viewModel.ticketAdded.emit(true)
      return
    }
    // A null error, which comes from a null id, is handled like any non-unauthorized failure.
    if (error == null || !isUnauthorized(error)) {
      viewModel.events.emit(FormReady(viewModel.formTypes))
      viewModel.snackbarManager.showError(2131820581, 2131820580)
      return
    }
    // Only unauthorized errors reach this point.
    viewModel.events.emit(Unauthorized)
    viewModel.snackbarManager.showAction(FormAction(viewModel, 3))
  }
}
