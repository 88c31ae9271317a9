/*
 * Stores the given device as selected first, then emits the ticket refresh signal, so collectors
 * can read it.
 */
package app.support2

import app.device2.DeviceItem

class SelectDeviceLambda(
    private val viewModel: SupportViewModel,
    private val device: DeviceItem) {
    suspend operator fun invoke() {
        viewModel.selectedDevice = device
        viewModel.ticketsRefreshSignal.emit(true)
    }
}
