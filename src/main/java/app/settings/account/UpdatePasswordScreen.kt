package app.settings.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.login.ui.KnowledgeBaseRepository
import app.login.ui.UpdatePasswordLoading
import app.mfa.MfaConfiguration

/**
 * Changes the password: the current one, the new one and its confirmation. When the server asks for an MFA step,
 * [onMfaRequested] opens it with the login token, the last digits of the SMS phone, the MFA configuration, the old
 * and the new password; [mfaSuccess] is that step's result handed back. [onUpdated] leaves once it is changed.
 */
@Composable
fun UpdatePasswordScreen(
    onBack: () -> Unit,
    onUpdated: () -> Unit,
    mfaSuccess: Boolean?,
    onMfaRequested: (String, String?, MfaConfiguration, String, String) -> Unit,
    viewModel: KnowledgeBaseRepository = hiltViewModel(),
) {
    LaunchedEffect(mfaSuccess) {
        if (mfaSuccess == true) onUpdated()
    }
    LaunchedEffect(viewModel) {
        viewModel.errorEventsView.collect {
            val mfa = viewModel.error ?: return@collect
            onMfaRequested(
                mfa.loginToken,
                mfa.mfaConfiguration.smsFourLastDigits,
                mfa.mfaConfiguration,
                viewModel.currentPasswordState.value,
                viewModel.newPasswordState.value,
            )
        }
    }
    val changed by viewModel.passwordChangedView.collectAsState()
    LaunchedEffect(changed) {
        if (changed) onUpdated()
    }
    val failed by viewModel.passwordChangeFailedView.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val current by viewModel.currentPasswordState.collectAsState()
    val new by viewModel.newPasswordState.collectAsState()
    val confirm by viewModel.confirmPasswordState.collectAsState()
    val currentVisible by viewModel.currentPasswordVisibleView.collectAsState()
    val newVisible by viewModel.newPasswordVisibleView.collectAsState()
    val confirmVisible by viewModel.confirmPasswordVisibleView.collectAsState()
    val confirmError by viewModel.confirmError.collectAsState()
    val canSubmit by viewModel.canSubmit.collectAsState()
    val isLoading = loading == UpdatePasswordLoading
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.settings_change_password), style = MaterialTheme.typography.headlineSmall)
        PasswordField(current, { viewModel.currentPasswordInput.value = it }, R.string.settings_current_password, currentVisible, false, !isLoading)
        PasswordField(new, viewModel::onNewPasswordChanged, R.string.settings_new_password, newVisible, false, !isLoading)
        PasswordField(confirm, viewModel::updateConfirmPasswordInput, R.string.settings_confirm_password, confirmVisible, confirmError && confirm.isNotEmpty(), !isLoading)
        if (failed) Text(stringResource(R.string.password_update_failed), color = MaterialTheme.colorScheme.error)
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::submitPasswordUpdate, enabled = canSubmit, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
        TextButton(onClick = onBack) { Text(stringResource(R.string.mfa_back)) }
    }
}

@Composable
private fun PasswordField(value: String, onValueChange: (String) -> Unit, label: Int, visible: Boolean, isError: Boolean, enabled: Boolean) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        isError = isError,
        enabled = enabled,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        modifier = Modifier.fillMaxWidth(),
    )
}
