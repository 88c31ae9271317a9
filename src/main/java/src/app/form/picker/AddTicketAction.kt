/*
 * Submits the ticket form through the local data source and reports the outcome. It records the
 * request for retry and emits a loading event. On success it stores the new id and title, shows a
 * message and emits on ticketAdded. Otherwise it returns to the form with an error, or reports
 * Unauthorized with a retry action.
 */
package app.form.picker

import app.errors.isUnauthorized
import app.ui.compose4.firstNonNullOrEmpty
import app.ui.snackbar.SnackbarStatus
import kotlinx.coroutines.CoroutineScope

class AddTicketAction(
  val viewModel: TicketFormViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.lastRequest = TicketFormRequest.ADD_TICKET
    viewModel.events.emit(ShowLoadingDialog)
    val result = viewModel.ticketLocalDataSource.addTicket(
      viewModel.formState.value,
      viewModel.formViewModel.fieldList.value,
      viewModel.attachmentIds,
    )
    val ticketId = result.getOrNull()
    val error = result.exceptionOrNull()
    if (error == null && ticketId != null) {
      viewModel.createdTicketId = ticketId
      viewModel.createdTicketTitle = viewModel.formState.value?.subject.firstNonNullOrEmpty(null)
      viewModel.snackbarManager.showMessage(
        messageRes = 2131820582,
        messageArgs = arrayOf(viewModel.createdTicketId.toString()),
      )
      viewModel.ticketAdded.emit(true)
      return
    }
    // This path is also taken when the call succeeded with a null id.
    if (error == null || !isUnauthorized(error)) {
      viewModel.events.emit(FormReady(viewModel.formTypes))
      viewModel.snackbarManager.show(2131820581, 2131820580, null, SnackbarStatus.ERROR)
      return
    }
    viewModel.events.emit(Unauthorized)
    viewModel.snackbarManager.showAction(viewModel::retryLastRequest)
  }
}
