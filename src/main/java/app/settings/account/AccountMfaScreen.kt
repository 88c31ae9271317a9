package app.settings.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.mfa.MfaConfiguration
import app.mfa.ui.MfaScreens
import app.mfa2.SwitchMfaViewModel

/**
 * The MFA step of an account change (name, password): the code of the account's MFA method, its other methods to
 * switch to, and verify, which sends the change again with the code. [token] is the login token the server gave
 * with its MFA answer, [configuration] the account's MFA methods; [onSuccess] hands the result back once the
 * change went through.
 */
@Composable
fun AccountMfaScreen(
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    token: String?,
    smsFourLastDigits: String?,
    configuration: MfaConfiguration?,
    viewModel: SwitchMfaViewModel,
) {
    LaunchedEffect(token, configuration) {
        viewModel.smsFourLastDigitsOrNull = smsFourLastDigits
        if (configuration != null) {
            viewModel.loadConfiguration(null, token, configuration)
        }
    }
    LaunchedEffect(viewModel) {
        // The view model clears the code once the change is accepted.
        viewModel.codeInputEventsFlow.collect { onSuccess() }
    }

    MfaScreens.VerificationContent(onBack, viewModel)
}
