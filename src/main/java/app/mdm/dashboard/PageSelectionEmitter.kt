package app.mdm.dashboard

import mdm.device.MdmDeviceItem

class PageSelectionEmitter(
    private val owner: MDMDashboardViewModel,
    private val page: MdmDeviceItem,
) {
    suspend operator fun invoke() {
        owner.deviceItem = page
        owner.dialogEvents.emit(true)
    }
}
