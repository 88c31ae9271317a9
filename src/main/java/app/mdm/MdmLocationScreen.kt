package app.mdm

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.mdm.dashboard.MDMDashboardViewModel
import app.permission.LocationPermissionHelper

/**
 * The MDM location details and settings: whether this device's location is reported (the managed configuration's
 * geolocation flag and the location permission), with the way to the system location settings.
 */
@Composable
fun MdmLocationScreen(onBackClick: () -> Unit, viewModel: MDMDashboardViewModel) {
    val context = LocalContext.current
    val geolocationEnabled by viewModel.loadingState.collectAsState()
    // hasMissingLocationPermission() is true once a location permission is granted.
    val reported = geolocationEnabled && LocationPermissionHelper(context).hasMissingLocationPermission()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.mfa_back)) }
        Text(stringResource(R.string.mdm_location_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(if (reported) R.string.restriction_geolocation_enabled else R.string.location_header_limited))
        if (!reported) {
            Text(stringResource(R.string.location_limited_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.location_limited_message), style = MaterialTheme.typography.bodyMedium)
        }
        Button(
            onClick = { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.location_edit_settings)) }
    }
}
