package app.device.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.device.details.DeviceDetails
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard of one device (route "device_dashboard?DEVICE_ARG=.."): its details tab and its remote-access tab,
 * which opens the remote-connect URL the server gives; [onCreateTicket] opens the ticket form for the device,
 * [onBack] leaves (also when the device can't be loaded for want of a connection).
 */
@Composable
internal fun DeviceDashboardScreen(
    onCreateTicket: (Int) -> Unit,
    onBack: () -> Unit,
    viewModel: DeviceDashboardViewModel = hiltViewModel(),
) {
    val uriHandler = LocalUriHandler.current
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    val remoteAccessSelected by viewModel.isLoadingRemoteAccessFlow.collectAsState()
    val remoteAccessUnavailable by viewModel.isSessionPendingFlow.collectAsState()
    // Once loaded, the remote-access URL the server gave is opened in the browser
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state, viewModel.sessionUrl, block = CacheCleanupContinuation(viewModel, uriHandler, stateHolder, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state) {
        if (state == DismissSignal) onBack()
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(viewModel.device.name, style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(if (viewModel.device.isOnline) R.string.device_online else R.string.device_offline))
        val current = state
        if (current !is IdleState) {
            CircularProgressIndicator()
            return@Column
        }
        val content = current.uiContent
        val details = content.deviceDetails
        val remoteAccessEnabled = details?.remoteAccess?.isEnabled == true
        val onTab = DashboardCallbackAdapter(0, viewModel)
        TabRow(selectedTabIndex = if (remoteAccessSelected) 1 else 0) {
            Tab(selected = !remoteAccessSelected, onClick = { onTab.invoke(DeviceDashboardTab.DETAILS, remoteAccessEnabled) }) {
                Text(stringResource(R.string.device_tab_details), Modifier.padding(12.dp))
            }
            if (content.showRemoteAccess) {
                Tab(selected = remoteAccessSelected, onClick = { onTab.invoke(DeviceDashboardTab.REMOTE_ACCESS, remoteAccessEnabled) }) {
                    Text(stringResource(R.string.device_tab_remote_access), Modifier.padding(12.dp))
                }
            }
        }
        if (remoteAccessSelected) {
            if (remoteAccessUnavailable) {
                Text(stringResource(R.string.device_remote_access_unavailable))
            } else {
                Button(onClick = viewModel::openRemoteAccess, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.device_remote_access_open))
                }
            }
        } else if (details != null) {
            DeviceDetailsRows(details)
        } else {
            Text(stringResource(R.string.device_load_failed))
        }
        OutlinedButton(onClick = viewModel::refreshDeviceManual, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.already_selected_action_refresh))
        }
        if (content.showCreateTicketButton) {
            Button(onClick = { onCreateTicket(viewModel.device.id) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.device_create_ticket))
            }
        }
    }
}

@Composable
private fun DeviceDetailsRows(details: DeviceDetails) {
    DetailRow(R.string.mdm_model, details.model)
    DetailRow(R.string.mdm_serial_number, details.serialNumber)
    DetailRow(R.string.mdm_os_version, details.osName)
    DetailRow(R.string.device_domain, details.domain)
    DetailRow(R.string.device_last_login, details.lastLogin)
    DetailRow(R.string.device_uptime, details.uptime)
    DetailRow(R.string.device_private_ips, details.privateIps)
    DetailRow(R.string.device_public_ip, details.publicIp)
}

@Composable
private fun DetailRow(label: Int, value: String) {
    Column {
        Text(stringResource(label), style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
