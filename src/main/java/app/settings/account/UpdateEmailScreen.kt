package app.settings.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.emailupdate.EmailUpdateStates
import app.emailupdate.EmailUpdateViewModel
import app.mfa.MfaConfiguration
import kotlinx.coroutines.launch

/**
 * Changes the user's e-mail, starting from [email]. When the server asks for an MFA step, [onMfaRequested] opens
 * it with the login token, the last digits of the SMS phone, the MFA configuration and the new e-mail;
 * [mfaSuccess] is that step's result handed back. [onUpdated] leaves once the e-mail is changed.
 */
@Composable
fun UpdateEmailScreen(
    onBack: () -> Unit,
    email: String,
    onUpdated: () -> Unit,
    mfaSuccess: Boolean?,
    onMfaRequested: (String, String?, MfaConfiguration, String) -> Unit,
    viewModel: EmailUpdateViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        if (viewModel.emailFlow.value.isEmpty()) viewModel.emailFlow.value = email
    }
    LaunchedEffect(mfaSuccess) {
        if (mfaSuccess == true) onUpdated()
    }
    LaunchedEffect(viewModel) {
        launch { viewModel.networkFlow.collect { if (it) onUpdated() } }
        viewModel.showErrorFlow.collect {
            val mfa = viewModel.pendingUpdate ?: return@collect
            onMfaRequested(mfa.loginToken, mfa.mfaConfiguration.smsFourLastDigits, mfa.mfaConfiguration, viewModel.emailFlow.value)
        }
    }
    val input by viewModel.emailFlow.collectAsState()
    val valid by viewModel.filteredEmail.collectAsState()
    val state by viewModel.uiStateFlow.collectAsState()
    val loading = state == EmailUpdateStates.Loading
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.email_hint), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = input,
            onValueChange = { viewModel.emailFlow.value = it },
            label = { Text(stringResource(R.string.email_hint)) },
            singleLine = true,
            isError = input.isNotEmpty() && !valid,
            enabled = !loading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        if (loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::updateEmail, enabled = valid, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.mfa_back)) }
    }
}
