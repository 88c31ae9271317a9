package ui.device

import app.device2.DeviceItem

object DeviceNameSelector {
    val byDevice: (DeviceItem) -> String = { device -> device.deviceName }

    val byType: (DeviceItem) -> String = { type -> type.deviceName }
}
