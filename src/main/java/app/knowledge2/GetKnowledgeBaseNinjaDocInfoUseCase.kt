/*
 * Downloads a page's HTML through the repository's API on the Default dispatcher and saves it to a
 * file with DeviceNameScreen.writeFile. It returns the file name, or a failed Result if any step
 * throws.
 */
package app.knowledge2

import android.content.Context
import com.solvira.knowledge_base.domain.model.KnowledgeBaseNinjaDocEmptyContentException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import knowledgebase.KnowledgeBaseRepository
import app.devicename.DeviceNameScreen

class GetKnowledgeBaseNinjaDocInfoUseCase(
    private val appContext: Context,
    private val repository: KnowledgeBaseRepository
) {
    private val dispatcher = Dispatchers.Default

    suspend fun downloadDocument(pageId: Int, revNum: Long): Result<String?> =
        withContext(dispatcher) {
            try {

                val info = repository.api.getNinjaDocInfo(pageId)
                // Missing content or missing html throws here, so nothing is written.
                val content = info.content?.html ?: throw KnowledgeBaseNinjaDocEmptyContentException()

                // For example, pageId 12 and revNum 3 give a name ending in "_12_3.html", so each
                // revision gets its own file.
                val filename = "ExampleCorp_" + pageId + "_" + revNum + ".html"

                DeviceNameScreen.writeFile(
                    appContext,
                    content,
                    filename
                )

                Result.success(filename)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
