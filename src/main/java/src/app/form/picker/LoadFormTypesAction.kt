/*
 * Loads the list of form types and builds the initial ticket form from them. On a non-empty result
 * it picks a form type, sets it on the form view model, and stores a fresh form as both the
 * initial and current state. An unauthorized error emits Unauthorized, and any other outcome
 * returns to the form with an error message.
 */
package app.form.picker

import app.defaults.emptyFormType
import app.errors.isUnauthorized
import app.ui.snackbar.SnackbarStatus
import support.ticket.model.TicketFormData
import kotlinx.coroutines.CoroutineScope

class LoadFormTypesAction(
  val viewModel: TicketFormViewModel,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.lastRequest = TicketFormRequest.GET_FORM_TYPE_LIST
    viewModel.events.emit(ShowLoadingDialog)

    val result = viewModel.formTypeListUseCase.fetchItems()
    val items = result.getOrNull()
    val error = result.exceptionOrNull()
    // A successful but empty list falls through to the error message below.
    if (error == null && !items.isNullOrEmpty()) {
      viewModel.formTypes = items
      // Prefer the default form type, then the first one, then the empty one.
      val formType = items.firstOrNull { it.isDefaultForm } ?: items.firstOrNull() ?: emptyFormType
      viewModel.formViewModel.setFormType(formType)
      val category = viewModel.categories.firstOrNull { it.id == viewModel.categoryId }
      val form = TicketFormData(formType, "", false, "", false, null, null, category, emptyList<Any>(), null)
      viewModel.initialForm = form
      viewModel.formState.value = form
      viewModel.events.emit(FormReady(viewModel.formTypes))
      return
    }
    if (error != null && isUnauthorized(error)) {
      viewModel.events.emit(Unauthorized)
      return
    }
    viewModel.events.emit(FormReady(viewModel.formTypes))
    viewModel.snackbarManager.show(messageRes = 2131821108, status = SnackbarStatus.ERROR)
  }
}
