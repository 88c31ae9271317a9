package app.mdm.dashboard

import mdm.device.MdmDeviceItem

data class MDMDashboardContent(
    val mdmDeviceItem: MdmDeviceItem? = null
)
