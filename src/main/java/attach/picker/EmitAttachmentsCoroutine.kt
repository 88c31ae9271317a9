/*
 * Publishes attachmentList to slotUrisView, then emits to isPickingView whether that list holds
 * any item.
 */
package attach.picker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitAttachmentsCoroutine(
    viewModel: AttachmentViewModel,
    attachmentList: ArrayList<Any>
) {
    viewModel.slotUrisView.emit(attachmentList)
    viewModel.isPickingView.emit(attachmentList.isNotEmpty())
}
