/*
 * Runs the page load on Dispatchers.Default, giving LoadPagesAction this loader for API access and
 * pageHolder as the place to store the list.
 */
package app.login.loader

import app.device2.CurrentDeviceListUseCase
import app.flows.ApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageLoader(
    val api: ApiClient,
    val pageHolder: CurrentDeviceListUseCase
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    suspend fun loadPages() = withContext(dispatcher) {
        LoadPagesAction(this@PageLoader, pageHolder).invoke()
    }
}
