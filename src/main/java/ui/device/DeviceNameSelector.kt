/*
 * Both selectors return the same DeviceItem name property.
 */
package ui.device

import app.device2.DeviceItem

object DeviceNameSelector {
    val byDevice: (DeviceItem) -> String = { device -> device.name }

    val byType: (DeviceItem) -> String = { type -> type.name }
}
