/*
 * Fetches a page's document URL from the repository's API on the Default dispatcher. It returns
 * the URL, which may be null, or the thrown exception as a Result.
 */
package app.knowledge2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import knowledgebase.KnowledgeBaseRepository

class GetKnowledgeBaseDocumentUrlUseCase(
    private val repository: KnowledgeBaseRepository
) {
    private val dispatcher = Dispatchers.Default

    suspend fun loadPage(pageId: Int): Result<String?> =
        withContext(dispatcher) {
            try {
                Result.success(repository.api.getDocumentUrl(pageId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
