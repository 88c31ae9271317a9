package coroutine.state

import app.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.toItems

class FormTypeListUseCase(private val api: ApiService) {
    /**
     * Any Exception, including CancellationException, is returned as Result.failure instead of
     * being thrown.
     */
    suspend fun fetchItems() = withContext(defaultDispatcher) {
        try {
            Result.success(api.service.fetch().toItems())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    private val defaultDispatcher = Dispatchers.Default
}
