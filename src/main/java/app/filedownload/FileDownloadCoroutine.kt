package app.filedownload

import app.files.DownloadLocation
import app.util.ComposeHelpers

class FileDownloadCoroutine(
    private val path: String?,
    private val viewModel: FileDownloadViewModel,
    private val mimeType: String,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        if (path == null) return
        viewModel.mutableUiState.emit(AsyncImageSubState)
        val result = viewModel.getFileUseCase(
            path,
            mimeType,
            fileName,
            DownloadLocation.DOWNLOADS_FOLDER,
        )
        if (ComposeHelpers.booleanOrFalse(result.getOrNull())) {
            viewModel.snackbarManager.showMessage(messageRes = 2131820597)
        } else {
            viewModel.snackbarManager.showError()
        }
        viewModel.mutableUiState.emit(DeviceIdBlock)
    }
}
