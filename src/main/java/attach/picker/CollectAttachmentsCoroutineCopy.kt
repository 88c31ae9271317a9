/*
 * Does the same as collectAttachmentsCoroutine: calls block with built attachment items and the
 * current selectedFiles value.
 */
package attach.picker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectAttachmentsCoroutineCopy(
    block: (List<Any>, Any?) -> Unit,
    viewModel: AttachmentViewModel
) = block(viewModel.buildAttachmentItems(), viewModel.selectedFiles.value)
