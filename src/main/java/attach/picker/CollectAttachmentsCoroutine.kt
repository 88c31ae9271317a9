/*
 * Passes the view model's freshly built attachment items and current selectedFiles value to block.
 */
package attach.picker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectAttachmentsCoroutine(
    block: (List<Any>, Any?) -> Unit,
    viewModel: AttachmentViewModel
) = block(viewModel.buildAttachmentItems(), viewModel.selectedFiles.value)
