/*
 * Loads knowledge base pages on the Default dispatcher, either all pages or one organization's
 * pages. It maps them to UI items labelled with the constructor's title and returns any exception
 * as a failed Result.
 */
package app.knowledge2

import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import knowledgebase.KnowledgeBaseRepository

class KnowledgeBaseListUseCase(
    private val repository: KnowledgeBaseRepository,
    private val title: String,
) {
    private val dispatcher = Dispatchers.Default

    suspend fun loadPageList(pageOrgID: Int?): Result<List<KnowledgeBaseItem>> =
        withContext(dispatcher) {
            try {
                // A null pageOrgID means no filter, so every page is requested.
                val d = if (pageOrgID == null) {
                    repository.api.getPages()
                } else {
                    repository.api.getPagesByOrganization(pageOrgID)
                }
                // The same title is passed into every conversion.
                Result.success(d.toKnowledgeBaseUiItems(title))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
