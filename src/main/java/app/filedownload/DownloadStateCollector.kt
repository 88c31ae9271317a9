/*
 * Runs DownloadRequestHandler with the stored request for each download event; collectLatest
 * cancels a still-running handler when a newer event arrives.
 */
package app.filedownload

import d.g_2
import kotlinx.coroutines.flow.collectLatest

class DownloadStateCollector(
    private val viewModel: FileDownloadViewModel,
    private val request: g_2,
) {
    suspend operator fun invoke() {
        viewModel.downloadEventFlow.collectLatest { DownloadRequestHandler(request)() }
    }
}
