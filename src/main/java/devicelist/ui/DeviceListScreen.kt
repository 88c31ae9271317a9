package devicelist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.device2.DeviceItem

/**
 * The user's devices (route "device_list" of the device graph): a row a device, its name and whether it is online;
 * [onDeviceSelected] opens the one the user picks.
 */
@Composable
internal fun DeviceListScreen(
    onDeviceSelected: (DeviceItem) -> Unit,
    viewModel: DeviceListViewModel = hiltViewModel(),
) {
    val state by viewModel.updates.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.selectedDeviceEvents.collect { selected ->
            val device = viewModel.selectedDevice
            if (selected && device != null) onDeviceSelected(device)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.dashboard_devices), style = MaterialTheme.typography.headlineSmall)
        when (val current = state) {
            LoadingState -> CircularProgressIndicator()
            ConnectionErrorState -> {
                Text(stringResource(R.string.dashboard_offline), color = MaterialTheme.colorScheme.error)
                Button(onClick = viewModel::loadDevices) { Text(stringResource(R.string.try_again)) }
            }
            is IdleState -> {
                val content = current.uiContent
                if (content.showNoDeviceMessage) {
                    Text(stringResource(R.string.dashboard_no_devices), style = MaterialTheme.typography.bodyMedium)
                }
                if (content.showList) {
                    LazyColumn {
                        itemsIndexed(content.deviceList) { index, device ->
                            DeviceRow(device) { viewModel.selectDevice(device) }
                            if (index != content.deviceList.lastIndex) HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DeviceRow(device: DeviceItem, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(device.name, style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(if (device.isOnline) R.string.device_online else R.string.device_offline),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
