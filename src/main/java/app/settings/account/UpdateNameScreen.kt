package app.settings.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.mfa.MfaConfiguration
import app.state.LoadingState
import app.state.NameViewModel
import kotlinx.coroutines.launch

/**
 * Changes the user's display name, starting from [name]. When the server asks for an MFA step, [onMfaRequested]
 * opens it with the login token, the last digits of the SMS phone, the MFA configuration and the new name;
 * [mfaSuccess] is that step's result handed back. [onUpdated] leaves once the name is saved.
 */
@Composable
fun UpdateNameScreen(
    onBack: () -> Unit,
    name: String,
    onUpdated: () -> Unit,
    mfaSuccess: Boolean?,
    onMfaRequested: (String, String?, MfaConfiguration, String) -> Unit,
    viewModel: NameViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        if (viewModel.nameInputFlow.value.isEmpty()) viewModel.nameInputFlow.value = name
    }
    LaunchedEffect(mfaSuccess) {
        if (mfaSuccess == true) onUpdated()
    }
    LaunchedEffect(viewModel) {
        launch { viewModel.settingsEventFlow.collect { if (it) onUpdated() } }
        viewModel.dismissEventFlow.collect {
            val mfa = viewModel.pendingDialog ?: return@collect
            onMfaRequested(mfa.loginToken, mfa.mfaConfiguration.smsFourLastDigits, mfa.mfaConfiguration, viewModel.nameInputFlow.value)
        }
    }
    val input by viewModel.nameInputFlow.collectAsState()
    val canSave by viewModel.nameUiState.collectAsState()
    val state by viewModel.name.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.settings_name), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = input,
            onValueChange = { viewModel.nameInputFlow.value = it },
            label = { Text(stringResource(R.string.settings_name)) },
            singleLine = true,
            enabled = state != LoadingState,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state == LoadingState) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::checkAndUpdateName, enabled = canSave, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.mfa_back)) }
    }
}
