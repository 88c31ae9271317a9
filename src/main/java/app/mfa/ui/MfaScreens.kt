package app.mfa.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.mfa.MfaConfiguration
import app.mfa.MfaType
import app.mfa.MfaTypeInfo
import app.mfa2.AuthResultHandler
import app.mfa2.FailureListener
import app.mfa2.Loading
import app.mfa2.PendingIntentCallback
import app.mfa2.SwitchMfaViewModel
import com.google.android.gms.fido.Fido
import com.google.android.gms.tasks.TaskExecutors
import screens.MfaLoginViewModel

/** The MFA screens of the sign-in. */
object MfaScreens {

    /**
     * The MFA step of the sign-in: the code of the account's MFA method, the account's other methods to
     * switch to, and verify. [token] is the login token of the first step, [configuration] the account's
     * MFA methods; [onLoginSuccess] opens the app once the code has signed the user in.
     */
    @Composable
    fun verificationScreen(
        onBack: () -> Unit,
        onLoginSuccess: () -> Unit,
        token: String?,
        smsFourLastDigits: String?,
        configuration: MfaConfiguration?,
        viewModel: MfaLoginViewModel = hiltViewModel()
    ) {
        LaunchedEffect(token, configuration) {
            viewModel.smsFourLastDigitsOrNull = smsFourLastDigits
            if (configuration != null) {
                viewModel.loadConfiguration(viewModel.email, token, configuration)
            }
        }
        LaunchedEffect(viewModel) {
            viewModel.loginSuccessEvents.collect { onLoginSuccess() }
        }

        VerificationContent(onBack, viewModel)
    }

    /**
     * The code entry and security key of an MFA step ([verificationScreen], the account changes' MFA step): the
     * selected method's code with verify, or the security-key sign request; the account's other methods to switch to.
     */
    @Composable
    fun VerificationContent(onBack: () -> Unit, viewModel: SwitchMfaViewModel) {
        // The security key: the FIDO2 sign activity gets the account's request; its answer is sent.
        val activity = LocalContext.current as? Activity
        val signLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            AuthResultHandler(viewModel, 0).invoke(result)
        }
        LaunchedEffect(viewModel) {
            viewModel.u2fEventsFlow.collect {
                val options = viewModel.mfaSetup
                if (activity != null && options != null) {
                    Fido.getFido2ApiClient(activity).getSignPendingIntent(options)
                        .addOnSuccessListener(activity) { PendingIntentCallback(signLauncher).invoke(it) }
                        .addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureListener(viewModel, 0))
                }
            }
        }

        val selected by viewModel.selectedMfaItemFlow.collectAsState()
        val code by viewModel.mfaCodeStateFlow.collectAsState()
        val codeValid by viewModel.mfaCodeValid.collectAsState()
        val codeError by viewModel.mfaCodeErrorFlow.collectAsState()
        val uiState by viewModel.uiStateFlow.collectAsState()
        val loading = uiState == Loading
        val current = selected

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.android_mfa_verification_title))
            if (current != null) {
                Text(text = stringResource(current.titleId))
                if (current.mfaType == MfaType.SMS) {
                    Text(text = stringResource(R.string.android_mfa_phone_security_code_sent))
                    // Switching to SMS again sends a new code.
                    TextButton(onClick = { viewModel.switchMfaType(MfaType.SMS) }, enabled = !loading) {
                        Text(text = stringResource(R.string.mfa_resend_code))
                    }
                }
                val labelId = current.inputCodeLabelId
                val hintId = current.inputCodeHintId
                if (labelId != null) {
                    OutlinedTextField(
                        value = code,
                        onValueChange = { viewModel.updateMfaCode(it) },
                        label = { Text(stringResource(labelId)) },
                        placeholder = { if (hintId != null) Text(stringResource(hintId)) },
                        isError = codeError,
                        singleLine = true,
                        enabled = !loading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        modifier = Modifier.fillMaxWidth()
                    )
                    if (loading) {
                        CircularProgressIndicator()
                    } else {
                        Button(onClick = { viewModel.requestMfaCode() }, enabled = codeValid, modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(R.string.mfa_verify))
                        }
                    }
                } else if (current.mfaType == MfaType.U2F_TOKEN) {
                    if (loading) {
                        CircularProgressIndicator()
                    } else {
                        Button(onClick = { viewModel.requestU2fSignature() }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(R.string.mfa_type_u2f_title))
                        }
                    }
                }
            }
            // The account's other methods.
            val others = (viewModel.availableMfaTypes as? List<*>).orEmpty().filterIsInstance<MfaTypeInfo>().filter { it != current }
            for (info in others) {
                TextButton(onClick = { viewModel.switchMfaType(info.mfaType) }, enabled = !loading) {
                    Text(text = stringResource(info.titleId))
                }
            }
            TextButton(onClick = onBack) {
                Text(text = stringResource(R.string.mfa_back))
            }
        }
    }
}
