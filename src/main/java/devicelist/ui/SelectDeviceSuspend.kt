/*
 * Records the chosen device before emitting the signal, so collectors can read selectedDevice when
 * the event arrives.
 */
package devicelist.ui

import app.device2.DeviceItem

internal suspend fun DeviceListViewModel.selectDeviceSuspend(item: DeviceItem) {
    selectedDevice = item
    selectedDeviceFlow.emit(true)
}
