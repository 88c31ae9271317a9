/*
 * Fetches a preview for each attachment one at a time and returns copies that carry the signed
 * URL. A failed lookup is logged and the attachment is kept unchanged, so the result always
 * matches the input in size and order.
 */
package app.attachment.upload

import android.util.Log
import app.ui.compose4.firstNonNullOrEmpty
import app.ui.compose4.intOrZero
import attachment.Attachment
import com.solvira.attachment.data.repository.AttachmentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessingAttachmentListUseCase(
    private val repository: AttachmentRepository
) {

    private val dispatcher = Dispatchers.Default

    suspend fun processAttachments( attachmentListData: ArrayList<Attachment> ): Result<List<Attachment>> {
        return withContext(dispatcher) {
            try {

                // Sized to the input because each loop pass adds exactly one entry.
                val processedList = ArrayList<Attachment>(attachmentListData.size)

                for (attachmentData in attachmentListData) {
                    try {
                        val attachmentId = attachmentData.id.intOrZero()
                        val previewDto = repository.getAttachmentPreview(attachmentId)

                        val url = previewDto.signedUrl.firstNonNullOrEmpty(null)
                        processedList.add(attachmentData.withUrl(url))
                    } catch (e: Exception) {
                        Log.e("ProcessingAttachmentListUseCase", "Exception occurred in ProcessingAttachmentListUseCase(): ${e.message}")
                        processedList.add(attachmentData)
                    }

                }

                // Empty input gives success with an empty list.
                Result.success(processedList)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
