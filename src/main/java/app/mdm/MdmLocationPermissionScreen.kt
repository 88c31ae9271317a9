package app.mdm

import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.launch
import app.R
import app.permission.LocationPermissionHelper
import app.permission2.ArticleListViewModel
import app.permission2.PermissionResultHandler
import app.permission2.PermissionResultHandler2
import app.permission2.UpdateLocationFlag
import app.permission3.PermissionRequester
import app.restrictions.PermissionRequestLambda

/**
 * The location step of the MDM enrollment: asks for the location permissions when the managed
 * configuration reports locations, and goes on once [MdmStatusViewModel] finds the step done. After a
 * refusal it explains why; once Android asks no more, the button opens the app's settings.
 */
@OptIn(ExperimentalPermissionsApi::class)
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
    // The permissions' states, refreshed when the activity resumes; locationFlag keeps that a rationale was due once.
    val states = rememberMultiplePermissionsState(LocationPermissionHelper.locationPermissions.toList())
    val requester = remember(states) { PermissionRequester(states.permissions) }
    requester.launcher = launcher
    val rationale = requester.rationaleState.value as Boolean
    LaunchedEffect(rationale) { UpdateLocationFlag(onboarding, requester, null).invokeSuspend(Unit) }
    val rationaleShown by onboarding.locationFlag.collectAsState()
    val backgroundGranted by onboarding.backgroundGranted.collectAsState()
    // Once Android asks no more, the app's settings are the way back, checked on return.
    val settings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler2(onboarding, 0))
    val context = LocalContext.current
    LaunchedEffect(onboarding) {
        launch { onboarding.grantedEventsFlow.collect { if (it) background.launch(LocationPermissionHelper.backgroundLocationPermissions) } }
        // The step ends when the onboarding is dismissed; hasMissingLocationPermission() is true once a location permission is granted.
        onboarding.dismissEventsFlow.collect { if (viewModel.settings.hasMissingLocationPermission()) viewModel.mutableIsRegistered.value = true }
    }

    LaunchedEffect(isRegistered, backgroundGranted) {
        if (isRegistered || backgroundGranted) onCompleted()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.location_limited_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.location_limited_message), style = MaterialTheme.typography.bodyMedium)
        if (rationaleShown) Text(stringResource(R.string.location_rationale), style = MaterialTheme.typography.bodyMedium)
        Button(
            onClick = {
                if (rationaleShown && !rationale && !(requester.permissionState.value as Boolean)) {
                    settings.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                } else {
                    PermissionRequestLambda(requester, 0).invoke()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.location_edit_settings))
        }
    }
}
