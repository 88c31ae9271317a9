package app.mdm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.mdm.dashboard.MDMDashboardViewModel
import mdm.MDMDeviceItem

/**
 * The MDM device details: the device as the MDM server knows it (info tab) and its location state (location tab,
 * which opens the location details), with the way to share the screen when remote support is on.
 */
@Composable
fun MdmDeviceDetailsScreen(
    onBackClick: () -> Unit,
    onShareMyScreen: () -> Unit,
    mdmDeviceItem: MDMDeviceItem?,
    onLocationClick: () -> Unit,
    viewModel: MDMDashboardViewModel = hiltViewModel(),
) {
    val remoteSupportEnabled by viewModel.isMdmEnabledPublic.collectAsState()
    val geolocationEnabled by viewModel.loadingState.collectAsState()
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.mfa_back)) }
            if (remoteSupportEnabled) {
                OutlinedButton(onClick = onShareMyScreen) { Text(stringResource(R.string.dashboard_remote_support)) }
            }
        }
        Text(
            mdmDeviceItem?.let { it.displayName.ifEmpty { it.deviceName } }.orEmpty(),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        TabRow(selectedTabIndex = selectedTab) {
            Tab(selected = selectedTab == 0, onClick = { selectedTab = 0 }, text = { Text(stringResource(R.string.mdm_tab_info)) })
            Tab(selected = selectedTab == 1, onClick = { selectedTab = 1 }, text = { Text(stringResource(R.string.mdm_tab_location)) })
        }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (selectedTab == 0) {
                if (mdmDeviceItem != null) {
                    InfoRow(stringResource(R.string.mdm_manufacturer), mdmDeviceItem.manufacturer)
                    InfoRow(stringResource(R.string.mdm_model), mdmDeviceItem.model)
                    InfoRow(stringResource(R.string.mdm_serial_number), mdmDeviceItem.serialNumber)
                    InfoRow(stringResource(R.string.mdm_os_version), mdmDeviceItem.os)
                    InfoRow(stringResource(R.string.mdm_build), mdmDeviceItem.build)
                    InfoRow(stringResource(R.string.mdm_enrollment_mode), mdmDeviceItem.enrollmentMode)
                    InfoRow(stringResource(R.string.mdm_ownership), mdmDeviceItem.ownership)
                }
            } else {
                Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onLocationClick).padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.mdm_location_title), style = MaterialTheme.typography.titleMedium)
                    Text(
                        stringResource(if (geolocationEnabled) R.string.restriction_geolocation_enabled else R.string.location_header_limited),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
    HorizontalDivider()
}
