package devicelist.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.R
import app.compose.lambda.composeContent
import app.navigation.NavigationLambda
import app.streaming.AccessibilitySettingsLauncher
import app.streaming.AudioPermissionCheck
import app.streaming.StreamingViewModel
import connection.ConnectionState
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Route content of "remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG=..&REMOTE_PORTAL_EXTERNAL_SESSION_ARG=.."
 * in compiled form (scope, entry, composer, flags) (NavGraphLambda kind 1): the remote support session inside the
 * scaffold's [padding]. An invocation given from outside (the MDM session) starts at once; otherwise the user types
 * the technician's code.
 */
internal class RemotePortalSupportContent(
    private val padding: PaddingValues,
    private val navController: NavController,
    private val viewModel: StreamingViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val encoded = entry.arguments?.getString("REMOTE_PORTAL_INVOCATION_DATA_ARG")
        val invocationData = if (encoded != null) JSONObject(encoded) else null
        val externalSession = entry.arguments?.getBoolean("REMOTE_PORTAL_EXTERNAL_SESSION_ARG", false) == true
        val onEnvironment = NavigationLambda(navController, 0)
        composer.composeContent(0) {
            RemotePortalSupportScreen(
                padding,
                invocationData,
                externalSession,
                { navController.popBackStack() },
                { onEnvironment.invoke() },
                viewModel,
            )
        }
    }
}

@Composable
internal fun RemotePortalSupportScreen(
    padding: PaddingValues,
    invocationData: JSONObject?,
    externalSession: Boolean,
    onBack: () -> Unit,
    onEnvironment: () -> Unit,
    viewModel: StreamingViewModel,
) {
    val code by viewModel.pairingCodeView2.collectAsState()
    val canSubmit by viewModel.isCodeValid.collectAsState(false)
    val state by viewModel.streamingSession.state.collectAsState()
    val captureIntent by viewModel.errorMessage.collectAsState()
    val handShake by viewModel.isDismissed.collectAsState()
    val audioOption by viewModel.isPaused.collectAsState()
    val audioOn by viewModel.isMuted.collectAsState()
    val controlPrompt by viewModel.isPromptVisible.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), viewModel::setAudioEnabled)
    LaunchedEffect(viewModel) {
        viewModel.volumeEvents.collect { AudioPermissionCheck(micPermission, null).invoke(Unit, null) }
    }
    val consent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onScreenCaptureResult(result.resultCode, result.data)
    }
    LaunchedEffect(invocationData, externalSession) {
        if (externalSession) viewModel.startSession(invocationData, true)
    }
    LaunchedEffect(captureIntent) {
        captureIntent?.let { consent.launch(it) }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.remote_support_title), style = MaterialTheme.typography.headlineSmall)
        when (state) {
            ConnectionState.DISCONNECTED, ConnectionState.CONNECTION_ERROR -> {
                if (state == ConnectionState.CONNECTION_ERROR) {
                    Text(stringResource(R.string.remote_support_state_error), color = MaterialTheme.colorScheme.error)
                }
                Text(stringResource(R.string.remote_support_code_hint), style = MaterialTheme.typography.bodyMedium)
                OutlinedTextField(
                    value = code,
                    onValueChange = viewModel::onCodeChanged,
                    label = { Text(stringResource(R.string.remote_support_code_label)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(onClick = viewModel::connect, enabled = canSubmit == true, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.remote_support_connect))
                }
                TextButton(onClick = onEnvironment) { Text(stringResource(R.string.remote_support_server)) }
            }
            else -> {
                val message = when (state) {
                    ConnectionState.CONNECTING -> R.string.remote_support_state_connecting
                    ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN -> R.string.remote_support_state_waiting
                    ConnectionState.CONNECTED_NOT_SHARING_SCREEN -> R.string.remote_support_state_connected
                    ConnectionState.CONNECTED_SHARING_SCREEN -> R.string.remote_support_state_sharing
                    else -> R.string.remote_support_state_lost
                }
                if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN) {
                    CircularProgressIndicator()
                }
                Text(stringResource(message), style = MaterialTheme.typography.bodyLarge)
                val connected = state == ConnectionState.CONNECTED_NOT_SHARING_SCREEN || state == ConnectionState.CONNECTED_SHARING_SCREEN
                if (connected && audioOption) {
                    Row(Modifier.toggleable(audioOn, role = Role.Switch, onValueChange = viewModel::onAudioOptionChanged), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.remote_support_audio), modifier = Modifier.weight(1f))
                        Switch(checked = audioOn, onCheckedChange = null)
                    }
                }
                if (connected && controlPrompt) {
                    Text(stringResource(R.string.remote_support_control_prompt), style = MaterialTheme.typography.bodyMedium)
                    TextButton(onClick = { scope.launch { AccessibilitySettingsLauncher(context, null).invoke(Unit, null) } }) {
                        Text(stringResource(R.string.remote_support_control_settings))
                    }
                    TextButton(onClick = { viewModel.isPromptVisible.value = false }) { Text(stringResource(R.string.remote_support_control_later)) }
                }
                if (handShake && state == ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN) {
                    Text(stringResource(R.string.remote_support_technician_ready), style = MaterialTheme.typography.bodyMedium)
                    Button(onClick = viewModel::connectStreamer, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.remote_support_allow))
                    }
                    OutlinedButton(onClick = viewModel::denyStreaming, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.remote_support_deny))
                    }
                }
                Button(onClick = viewModel::stopStreaming, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.remote_support_stop))
                }
            }
        }
        OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.mfa_back)) }
    }
}
