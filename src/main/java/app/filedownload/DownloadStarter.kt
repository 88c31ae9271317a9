package app.filedownload

import android.os.Build
import androidx.lifecycle.viewModelScope
import attachment.Attachment
import kotlinx.coroutines.launch

class DownloadStarter(
    private val isLegacy: Boolean,
    private val viewModel: FileDownloadViewModel,
    private val fileInfo: Attachment,
) {
    suspend operator fun invoke() {
        // Below API 29 with the flag set, the UI is signalled instead of starting the download here.
        if (Build.VERSION.SDK_INT < 29 && isLegacy) {
            viewModel.downloadEvents.emit(Unit)
        } else {
            val path = fileInfo.url
            val fileName = fileInfo.metadata.name
            val extension = fileInfo.metadata.extension
            viewModel.viewModelScope.launch {
                FileDownloadCoroutine(path, viewModel, fileName, extension)()
            }
        }
    }
}
