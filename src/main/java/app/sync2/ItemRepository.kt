package app.sync2

import data.ItemsSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository(val api: ItemsSource, val searchTerm: String, val sortOrder: String) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun fetchItems(): Result<List<UiItem>> =
        withContext(dispatcher, { FetchItemsContinuation(this@ItemRepository).invoke() })
}
