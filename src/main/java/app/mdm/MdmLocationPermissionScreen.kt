package app.mdm

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import kotlinx.coroutines.launch
import app.R
import app.permission.LocationPermissionHelper
import app.permission2.ArticleListViewModel
import app.permission2.PermissionResultHandler
import app.permission2.PermissionResultHandler2

/**
 * The location step of the MDM enrollment: asks for the location permissions when the managed
 * configuration reports locations, and goes on once [MdmStatusViewModel] finds the step done.
 */
@Composable
fun MdmLocationPermissionScreen(
    onCompleted: () -> Unit,
    viewModel: MdmStatusViewModel = hiltViewModel(),
    onboarding: ArticleListViewModel = hiltViewModel(),
) {
    val isRegistered by viewModel.isRegistered.collectAsState()
    // Foreground (fine, coarse) first; once granted, the onboarding asks for background location on its own.
    val background = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler2(onboarding, 1))
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        PermissionResultHandler(it, onboarding, null).invokeSuspend(Unit)
    }
    LaunchedEffect(onboarding) {
        launch { onboarding.grantedEventsFlow.collect { if (it) background.launch(LocationPermissionHelper.backgroundLocationPermissions) } }
        // The step ends when the onboarding is dismissed; hasMissingLocationPermission() is true once a location permission is granted.
        onboarding.dismissEventsFlow.collect { if (viewModel.settings.hasMissingLocationPermission()) viewModel.mutableIsRegistered.value = true }
    }

    LaunchedEffect(isRegistered) {
        if (isRegistered) onCompleted()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.location_limited_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.location_limited_message), style = MaterialTheme.typography.bodyMedium)
        Button(
            onClick = { launcher.launch(LocationPermissionHelper.locationPermissions) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.location_edit_settings))
        }
    }
}
