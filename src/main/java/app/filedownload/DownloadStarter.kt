package app.filedownload

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentData
import kotlinx.coroutines.launch

class DownloadStarter(
    private val isLegacy: Boolean,
    private val viewModel: FileDownloadViewModel,
    private val fileInfo: AttachmentData,
) {
    suspend operator fun invoke() {
        // Below API 29 with the flag set, the UI is signalled instead of starting the download here.
        if (Build.VERSION.SDK_INT < 29 && isLegacy) {
            viewModel.downloadEvents.emit(Unit)
        } else {
            val fileName = fileInfo.path
            val mimeType = fileInfo.meta.mimeType
            val fileName2 = fileInfo.meta.fileName
            viewModel.viewModelScope.launch {
                FileDownloadCoroutine(fileName, viewModel, mimeType, fileName2)()
            }
        }
    }
}
