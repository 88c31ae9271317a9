package app.environment2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.environment.Environment
import app.environment.presets.environments
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The environment picker shown as a dialog (login and remote-support routes): the preset environments and the
 * custom ones of the settings, the stored one marked, and a custom host. Choosing one stores it; the dialog closes once the view model reports
 * the environment connected.
 */
@Composable
fun EnvironmentDialog(onDismiss: () -> Unit, viewModel: EnvironmentViewModel = hiltViewModel()) {
    val isEnabled by viewModel.isEnabled.collectAsState()
    val customEnvironments by viewModel.serverUrls.collectAsState()
    val selected by viewModel.environment.collectAsState()
    val webSocketPath by viewModel.webSocketPathState.collectAsState()
    val connected by viewModel.connectedState.collectAsState()
    LaunchedEffect(connected) { if (connected) onDismiss() }
    Dialog(onDismissRequest = onDismiss) {
        Surface(color = AppTheme.colors.surface, shape = RoundedCornerShape(AppTheme.spacing.cornerRadius)) {
            Column(Modifier.padding(AppTheme.spacing.md)) {
                Text(stringResource(R.string.select_environment), color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
                (environments + customEnvironments).distinct().forEach { environment ->
                    EnvironmentRow(environment, environment == selected, isEnabled) { selectEnvironment(viewModel, environment) }
                }
                Text(stringResource(R.string.custom_environment_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle)
                Text(stringResource(R.string.custom_environment_message), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
                OutlinedTextField(
                    value = webSocketPath,
                    onValueChange = { viewModel.webSocketPathFlow.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    label = { Text(stringResource(R.string.custom_environment_label)) },
                    placeholder = { Text(stringResource(R.string.custom_environment_placeholder)) },
                    singleLine = true,
                )
                TextButton(onClick = { saveCustomEnvironment(viewModel) }, enabled = isEnabled && webSocketPath.isNotBlank()) {
                    Text(stringResource(R.string.environment_save))
                }
            }
        }
    }
}

@Composable
private fun EnvironmentRow(environment: Environment, isSelected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Text(
        environment.name.ifEmpty { environment.url },
        color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = AppTheme.spacing.sm),
    )
}

/** A preset: stored as it is (EnvironmentRefreshCoroutine), then the environment counts as connected. */
@Suppress("UNCHECKED_CAST")
private fun selectEnvironment(viewModel: EnvironmentViewModel, environment: Environment) {
    runBlocking(block = EnvironmentRefreshCoroutine(viewModel, environment, null) as suspend CoroutineScope.() -> Unit)
    viewModel.connectedFlow.value = true
}

/** The custom host: stored with https:// before it (EnvironmentSyncCoroutine), then connected. */
@Suppress("UNCHECKED_CAST")
private fun saveCustomEnvironment(viewModel: EnvironmentViewModel) {
    val environment = Environment(name = "", url = "https://" + viewModel.webSocketPathFlow.value)
    runBlocking(block = EnvironmentSyncCoroutine(viewModel, environment, null) as suspend CoroutineScope.() -> Unit)
    viewModel.connectedFlow.value = true
}
