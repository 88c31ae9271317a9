/*
 * Two identical composable lambdas draw a device's type icon at 21dp, tinted with the theme
 * content colour. Both ignore their Boolean argument, so the output depends only on the device
 * type.
 */
package ui.device

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device2.DeviceItem
import app.support2.DeviceTypeIcon
import app.ui.theme.AppTheme

object DeviceItemLambda {
    val deviceIcon: @Composable (DeviceItem, Boolean) -> Unit = { device, _ ->
        DeviceTypeIcon(device.deviceType, Modifier.size(21.dp), AppTheme.colors.contentColor)
    }

    val deviceIconAlt: @Composable (DeviceItem, Boolean) -> Unit = { device, _ ->
        DeviceTypeIcon(device.deviceType, Modifier.size(21.dp), AppTheme.colors.contentColor)
    }
}
