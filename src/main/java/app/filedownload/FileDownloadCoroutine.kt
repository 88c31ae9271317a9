/*
 * Saves a file to the downloads folder and reports the outcome. A null path does nothing;
 * otherwise the UI state is AsyncImageSubState during the load and DeviceIdBlock afterwards.
 */
package app.filedownload

import app.files.DownloadLocation
import app.ui.compose4.ComposeHelpers

class FileDownloadCoroutine(
    private val path: String?,
    private val viewModel: FileDownloadViewModel,
    private val fileName: String,
    private val extension: String,
) {
    suspend operator fun invoke() {
        if (path == null) return
        viewModel.mutableUiState.emit(AsyncImageSubState)
        val result = viewModel.getFileUseCase.loadCachedPage(
            path,
            fileName,
            extension,
            DownloadLocation.DOWNLOADS_FOLDER,
        )
        // The message shows only when booleanOrFalse of the result's value yields true; any other
        // outcome shows the error.
        if (ComposeHelpers.booleanOrFalse(result.getOrNull())) {
            viewModel.snackbarManager.showMessage(messageRes = 2131820597)
        } else {
            viewModel.snackbarManager.showError()
        }
        viewModel.mutableUiState.emit(DeviceIdBlock)
    }
}
