/*
 * Forwards the stored devices and actions to one of three SettingsScreenHost screens chosen by
 * type: 0 shows device items, 1 shows device actions, and any other value shows the empty state.
 * The stored changed value is forwarded, and the changed1 passed to invoke is unused.
 */
package devicelist.ui

import app.device2.DeviceItem
import devicescreen.DeviceListActions
import runtime.ComposeUtils
import runtime.Composer
import screens.SettingsScreenHost

/**
 * Renders one of the device list screen parts, selected by [type].
 */
internal class ScreenContentLambda(
    private val devices:List<DeviceItem>,
    private val actions:DeviceListActions,
    private val changed:Int,
    private val type:Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed1: Int) {
        if (type == 0) {
            // Every branch ORs in bit 1 before updateChangedFlags, so a stored changed of 0 is
            // sent as 1 and a stored 4 as 5.
            val flags = changed or 1
            SettingsScreenHost.showDeviceItems(devices, actions, composer, ComposeUtils.updateChangedFlags(flags))
        } else if (type == 1) {
            val flags = changed or 1
            SettingsScreenHost.showDeviceActions(devices, actions, composer, ComposeUtils.updateChangedFlags(flags))
        } else {
            val flags = changed or 1
            SettingsScreenHost.showEmptyState(devices, actions, composer, ComposeUtils.updateChangedFlags(flags))
        }
    }
}
