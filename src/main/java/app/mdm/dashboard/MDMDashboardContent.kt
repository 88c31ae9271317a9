/*
 * Wraps one optional MDMDeviceItem as dashboard content, defaulting to null.
 */
package app.mdm.dashboard

import mdm.MDMDeviceItem

data class MDMDashboardContent(
    val mdmDeviceItem: MDMDeviceItem? = null
)
