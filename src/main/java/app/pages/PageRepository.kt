package app.pages

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageRepository(
    val service: PageService,
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    // Errors from the client or from the mapping come back as a failed Result.
    suspend fun loadPages(): Result<List<AppPage>> = withContext(defaultDispatcher) {
        try {
            Result.success(Ib.a_2.X(service.client.fetchPages()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
