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
import app.mfa.MfaConfiguration
import app.settings.phone.PhoneNumberUpdateViewModel
import kotlinx.coroutines.launch

/**
 * Changes the user's phone number. When the server asks for an MFA step, [onMfaRequested] opens it with the login
 * token, the last digits of the SMS phone, the MFA configuration and the new number; [mfaSuccess] is that step's
 * result handed back. [onUpdated] leaves once the number is changed.
 */
@Composable
fun UpdatePhoneScreen(
    onBack: () -> Unit,
    onUpdated: () -> Unit,
    mfaSuccess: Boolean?,
    onMfaRequested: (String, String?, MfaConfiguration, String) -> Unit,
    viewModel: PhoneNumberUpdateViewModel = hiltViewModel(),
) {
    LaunchedEffect(mfaSuccess) {
        if (mfaSuccess == true) onUpdated()
    }
    LaunchedEffect(viewModel) {
        launch { viewModel.updatedEvents.collect { if (it) onUpdated() } }
        viewModel.mfaEvents.collect {
            val mfa = viewModel.pendingMfa ?: return@collect
            onMfaRequested(mfa.loginToken, mfa.mfaConfiguration.smsFourLastDigits, mfa.mfaConfiguration, viewModel.phoneInput.value.trim())
        }
    }
    val input by viewModel.phoneInput.collectAsState()
    val loading by viewModel.loading.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.phone_hint), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = input,
            onValueChange = { viewModel.phoneInput.value = it },
            label = { Text(stringResource(R.string.settings_phone_number)) },
            singleLine = true,
            enabled = !loading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth(),
        )
        if (loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::updatePhoneNumber, enabled = input.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.mfa_back)) }
    }
}
