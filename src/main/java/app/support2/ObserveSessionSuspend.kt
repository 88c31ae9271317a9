/*
 * Hands the view model's selected device to onSession, or returns when none is selected.
 */
package app.support2

import app.device2.DeviceItem

suspend fun observeSessionSuspend(
    viewModel: SupportViewModel,
    onSession: (DeviceItem) -> Unit,
) {
    val device = viewModel.selectedDevice ?: return
    onSession(device)
}
