package app.mdm.dashboard

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import mdm.MDMDeviceItem

/**
 * The MDM dashboard: what the MDM server knows of this device, with the way to sign in, to the
 * remote support portal (when its feature flag is on) and to the device details.
 */
@Composable
fun MdmDashboardScreen(
    onLoginClick: () -> Unit,
    onRemoteSupportClick: () -> Unit,
    onDeviceDetailsClick: (MDMDeviceItem) -> Unit,
    viewModel: MDMDashboardViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.contentStateReadOnly.collectAsState()
    val remoteSupportEnabled by viewModel.isMdmEnabledPublic.collectAsState()
    val geolocationEnabled by viewModel.loadingState.collectAsState()

    LaunchedEffect(viewModel) {
        // The snackbar of a connection error offers the network settings.
        viewModel.navigationEventsPublic.collect {
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.login_mdm_dashboard), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.mdm_enrolled_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.mdm_enrolled_message), style = MaterialTheme.typography.bodyMedium)
        when (val current = state) {
            is LoadingScreenState -> CircularProgressIndicator()
            is IdleState -> current.mdmDashboardContent.mdmDeviceItem?.let { item ->
                HorizontalDivider()
                Text(item.displayName.ifEmpty { item.deviceName }, style = MaterialTheme.typography.titleMedium)
                DeviceRow(stringResource(R.string.mdm_manufacturer), item.manufacturer)
                DeviceRow(stringResource(R.string.mdm_model), item.model)
                DeviceRow(stringResource(R.string.mdm_os_version), item.os)
                DeviceRow(stringResource(R.string.mdm_serial_number), item.serialNumber)
                DeviceRow(stringResource(R.string.mdm_ownership), item.ownership)
                OutlinedButton(onClick = { onDeviceDetailsClick(item) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.mdm_tab_info))
                }
            }
        }
        if (geolocationEnabled) {
            DeviceRow(stringResource(R.string.mdm_location_title), stringResource(R.string.restriction_geolocation_enabled))
        }
        HorizontalDivider()
        Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_sign_in))
        }
        if (remoteSupportEnabled) {
            OutlinedButton(onClick = onRemoteSupportClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.dashboard_remote_support))
            }
        }
    }
}

@Composable
private fun DeviceRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
