/*
 * Stores the chosen device item on the view model, then emits a dialog event.
 */
package app.mdm.dashboard

import mdm.MDMDeviceItem

class PageSelectionEmitter(
    private val owner: MDMDashboardViewModel,
    private val page: MDMDeviceItem,
) {
    suspend operator fun invoke() {
        // This is set before the emit so that dialog collectors already see this item.
        owner.deviceItem = page
        owner._dialogEvents.emit(Unit)
    }
}
