package app.knowledge2

import helper.DividerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.KnowledgeBaseRepository

class KnowledgeBaseListUseCase(
    private val repository: KnowledgeBaseRepository,
    private val title: String,
) {
    private val dispatcher = Dispatchers.Default

    suspend fun loadPageList(pageOrgID: Int?): Result<List<String>> =
        withContext(dispatcher) {
            try {
                val d = if (pageOrgID == null) {
                    repository.api.getPages()
                } else {
                    repository.api.getPagesByOrganization(pageOrgID)
                }
                Result.success(DividerHelper.buildPageList(title, d))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
