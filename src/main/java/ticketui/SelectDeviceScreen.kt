package ticketui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.device2.DeviceItem

/** Picks the device a new ticket is about. */
@Composable
fun selectDeviceScreen(
    navigate: () -> Unit,
    selectedDevice: DeviceItem?,
    deviceList: List<DeviceItem>?,
    onChange: (DeviceItem) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.select_device_title),
        options = deviceList.orEmpty(),
        selected = selectedDevice,
        label = { it.name },
        onBack = navigate,
        onSelect = onChange,
    )
}
