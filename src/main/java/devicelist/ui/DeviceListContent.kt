/*
 * Holds the loaded devices and two display flags, which loadDevicesSuspend always sets as
 * opposites.
 */
package devicelist.ui

import app.device2.DeviceItem

internal data class DeviceListContent(
    val deviceList: List<DeviceItem>,
    val showList: Boolean,
    val showNoDeviceMessage: Boolean
)
