package app.dashboard

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.login.HideLoadingAction
import app.login.LoginCallbackAdapter
import app.login.LoginStarted
import app.login.LoginStep
import app.login.LoginViewModel
import app.login.SsoClient
import app.login.SsoLoginCoroutine
import app.mfa.MfaConfiguration
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationResponse

/** The login screen and the state it shares with the SSO sign-in. */
object VectorRenderer {

    /** The SSO client of the last SSO sign-in started; its service also exchanges the returned code. */
    @JvmField
    var ssoClient: SsoClient? = null

    /**
     * The login screen: e-mail, password (or the identity provider's button when the e-mail signs in
     * with SSO), "keep me signed in" and sign-in. [email] fills the e-mail field.
     *
     * @param onLoginSuccess opens the app once signed in or once the stored session is verified
     * @param onRemoteSupport opens the remote support portal (shown when its feature flag is on)
     * @param onMfaRequired opens the MFA step: (e-mail, login token, SMS digits, keep signed in, MFA configuration)
     * @param onEnvironment opens the environment choice
     * @param onMdmDashboard opens the MDM dashboard, shown when [showMdmDashboardButton] is set
     * @param header optional content above the form
     */
    @Composable
    fun LoginScreen(
        email: String,
        showMdmDashboardButton: Boolean,
        onLoginSuccess: () -> Unit,
        onRemoteSupport: () -> Unit,
        onMfaRequired: (Any?, String?, Any?, Any?, Any?) -> Unit,
        onEnvironment: () -> Unit,
        onMdmDashboard: () -> Unit,
        header: (@Composable () -> Unit)? = null,
        viewModel: LoginViewModel = hiltViewModel()
    ) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val focusManager = LocalFocusManager.current
        val scope = rememberCoroutineScope()

        val userEmail by viewModel.userEmailFlow.collectAsState()
        val password by viewModel.passwordFlow.collectAsState()
        val isSso by viewModel.isSsoRequestedFlow.collectAsState()
        val idpName by viewModel.idpNameState.collectAsState()
        val keepSignedIn by viewModel.isSubmittingFlow.collectAsState()
        val status by viewModel.triggerFlow.collectAsState()
        val canSubmit by viewModel.canSubmit.collectAsState()
        val remoteSupportEnabled by viewModel.remoteSupportPortalEnabled.collectAsState()
        val isLoading by viewModel.isLoadingFlow.collectAsState()
        val useDefaultEnvironment by viewModel.environment.collectAsState()
        val emailState = rememberUpdatedState(userEmail)
        val loading = status == LoginStarted || isLoading

        LaunchedEffect(email) {
            if (email.isNotEmpty()) viewModel.updateEmail(email)
        }
        LaunchedEffect(viewModel) {
            launch { viewModel.successEventsFlow.collect { onLoginSuccess() } }
            launch { viewModel.errorEventsFlow.collect { verified -> if (verified) onLoginSuccess() } }
            launch { viewModel.hideLoadingEvents.collect { LoginCallbackAdapter(3, viewModel).invoke(false) } }
            launch {
                viewModel.mfaEvents.collect {
                    val mfaConfiguration: MfaConfiguration? = viewModel.credentials
                    val token = viewModel.sessionKey
                    if (mfaConfiguration != null && token != null) {
                        onMfaRequired(viewModel.userEmailFlow.value, token, mfaConfiguration.smsFourLastDigits, viewModel.isSubmittingFlow.value, mfaConfiguration)
                    }
                }
            }
        }

        // The identity provider's answer comes back to this launcher; the device is then registered with it.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val response = if (result.resultCode == Activity.RESULT_OK && data != null) AuthorizationResponse.fromIntent(data) else null
            if (response != null) {
                LoginCallbackAdapter(4, viewModel).invoke(response)
            } else {
                scope.launch { HideLoadingAction(viewModel).run() }
                viewModel.onSSOGenericError()
            }
        }

        val signIn: () -> Unit = {
            focusManager.clearFocus()
            if (isSso) {
                scope.launch { SsoLoginCoroutine(viewModel, context, launcher, emailState, configuration).run() }
            } else if (canSubmit) {
                viewModel.isAwaitingInput.value = false
                viewModel.currentStep = LoginStep.LOGIN
                viewModel.viewModelScope.launch { viewModel.checkLogin() }
            }
        }

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            header?.invoke()
            Text(text = stringResource(R.string.onboarding_info_first))
            OutlinedTextField(
                value = userEmail,
                onValueChange = { viewModel.updateInput(it) },
                label = { Text(stringResource(R.string.email_hint)) },
                singleLine = true,
                enabled = !loading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                modifier = Modifier.fillMaxWidth()
            )
            if (!isSso) {
                OutlinedTextField(
                    value = password,
                    onValueChange = { LoginCallbackAdapter(0, viewModel).invoke(it) },
                    label = { Text(stringResource(R.string.login_password_hint)) },
                    singleLine = true,
                    enabled = !loading,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { signIn() }),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().toggleable(keepSignedIn) { LoginCallbackAdapter(2, viewModel).invoke(it) }) {
                Checkbox(checked = keepSignedIn, onCheckedChange = null)
                Text(text = stringResource(R.string.login_keep_signed_in))
            }
            if (loading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = signIn, enabled = isSso || canSubmit, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = if (isSso) stringResource(R.string.login_screen_idp_format, idpName.ifEmpty { viewModel.ssoLabel })
                        else stringResource(R.string.login_sign_in)
                    )
                }
            }
            if (remoteSupportEnabled) {
                TextButton(onClick = onRemoteSupport) { Text(stringResource(R.string.login_remote_support)) }
            }
            if (useDefaultEnvironment) { // ready: the managed configuration does not hide the selector
                TextButton(onClick = onEnvironment) { Text(stringResource(R.string.login_environment)) }
            }
            if (showMdmDashboardButton) {
                TextButton(onClick = onMdmDashboard) { Text(stringResource(R.string.login_mdm_dashboard)) }
            }
        }
    }
}
