/*
 * Uploads files for one entity type concurrently on the default dispatcher and collects the
 * resource ids the repository returns. Each file gets its own async child, which stores any
 * exception it throws in a shared variable and yields null. Once every child finishes, a recorded
 * exception makes the whole call fail; otherwise the non-null ids come back in file order.
 */
package app.attachment.upload

import app.ui.compose4.firstNonNullOrEmpty
import com.solvira.attachment.data.model.AttachmentRequestDto
import com.solvira.attachment.data.repository.AttachmentRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class AttachmentUploader(
    private val repository: AttachmentRepository
) {

    private val dispatcher = Dispatchers.Default

    suspend fun uploadAttachments(
        entityType: String,
        files: List<File> ): Result<List<String>> {
        return withContext(dispatcher) {
            try {
                var error: Exception? = null

                // One child starts per file, so three files mean three concurrent uploads, and an
                // empty list yields success with an empty list.
                val deferreds = files.map { file ->
                    async {
                        try {
                            val requestDto = AttachmentRequestDto(
                                entityType = entityType,
                                file = file
                            )

                            val response = repository.upload(requestDto)
                            response.resourceId.firstNonNullOrEmpty(null)
                        } catch (e: Exception) {
                            error = e
                            null
                        }
                    }
                }

                val resourceIds = deferreds.awaitAll().filterNotNull()

                // If several uploads fail, only the last exception written is kept, and the ids
                // from the uploads that succeeded are dropped.
                error?.let {
                    return@withContext Result.failure<List<String>>(it)
                }

                Result.success(resourceIds)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
