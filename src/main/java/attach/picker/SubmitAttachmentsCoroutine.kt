/*
 * Uploads the attachment list for the view model's ticketType and maps the result onto
 * uploadState, isSaving, slotUris and error flags. Non-empty URIs are stored and isSaving becomes
 * true; a connection error yields UploadNoConnection and a NIC error, and any other empty result
 * returns to UploadIdle with a generic error.
 */
package attach.picker

import callbacks.ViewModelCallback
import errors.ErrorClassifier
import kotlinx.coroutines.CoroutineScope
import snackbar.SnackbarHelpers

internal suspend fun CoroutineScope.submitAttachmentsCoroutine(
    viewModel: AttachmentViewModel,
    attachmentList: List<Any>
) {
    viewModel.uploadState.emit(UploadInProgress)
    viewModel.isSaving.emit(false)
    val result = viewModel.attachmentUseCase.uploadAttachments(viewModel.ticketType, attachmentList)
    val uris = result.getOrNull()
    val error = result.exceptionOrNull()
    // A successful but empty list takes the failure path too, and since error is then null it
    // always reaches the generic branch.
    if (uris.isNullOrEmpty()) {
        if (error != null && ErrorClassifier.isConnectionError(error)) {
            viewModel.uploadState.emit(UploadNoConnection)
            // Inside a dialog the error is shown in place, otherwise via the snackbar manager
            if (viewModel.isInDialog) {
                viewModel.showNicErrorInDialog.value = true
                return
            }
            viewModel.snackbarManager.show(ViewModelCallback(viewModel, 10))
            return
        }
        viewModel.uploadState.emit(UploadIdle)
        if (viewModel.isInDialog) {
            viewModel.showErrorInDialog.value = true
        } else {
            SnackbarHelpers.showGenericError(viewModel.snackbarManager)
        }
        return
    }
    viewModel.slotUris = uris
    viewModel.isSaving.emit(true)
    viewModel.uploadState.emit(UploadIdle)
}
