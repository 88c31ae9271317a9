/*
 * Fetches pages, sorts their device node infos by PageComparator, stores them on the use case and
 * returns them wrapped in a Result.
 */
package app.login.loader

import app.device2.CurrentDeviceListUseCase
import app.compose.utils.UiHelpers.toDeviceNodeInfos

class LoadPagesAction(
    private val state: PageLoader,
    private val loader: CurrentDeviceListUseCase
) {
    suspend operator fun invoke() =
        try {
            val result = state.api.service.fetchPages()
            val sortedList = result.toDeviceNodeInfos().sortedWith(PageComparator)
            // Only reached when fetch and conversion succeed, so a failure keeps the previous
            // items.
            loader.items = sortedList
            Result.success(sortedList)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
