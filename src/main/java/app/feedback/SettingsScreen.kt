package app.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import app.bravazo.BravaZoViewModel
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings tab: the user's name, phone and e-mail, password change, the support contact, the logs, the
 * app version and logging out.
 */
@Composable
internal fun SettingsScreen(
    onUpdateName: (String) -> Unit,
    onUpdateEmail: (String) -> Unit,
    onUpdatePhone: () -> Unit,
    onUpdatePassword: () -> Unit,
    onOpenLogs: () -> Unit,
    onLoggedOut: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
    qaViewModel: BravaZoViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.stateView.collectAsState()
    val loading by viewModel.loadingFlow.collectAsState()
    val feedbackDialogVisible by viewModel.feedbackDialogState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.loadSettings() }
    LaunchedEffect(viewModel) {
        viewModel.navigationFlow.collect { event ->
            when (event) {
                SettingsNavigationEvents.Login -> onLoggedOut()
            }
        }
    }
    val content = (state as? Idle)?.settingsContent ?: return
    if (feedbackDialogVisible) {
        val subject = stringResource(R.string.settings_feedback_subject)
        AlertDialog(
            onDismissRequest = { viewModel.feedbackDialogState.value = false },
            title = { Text(stringResource(R.string.settings_send_feedback)) },
            text = { Text(stringResource(R.string.settings_send_feedback_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.viewModelScope.launch(block = SendFeedbackEmail(viewModel, content, context, subject, null) as suspend CoroutineScope.() -> Unit)
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = { TextButton(onClick = { viewModel.feedbackDialogState.value = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        SettingsRow(stringResource(R.string.settings_name), content.name) { onUpdateName(content.name) }
        SettingsRow(stringResource(R.string.phone_hint), content.maskedPhone, onClick = onUpdatePhone)
        SettingsRow(stringResource(R.string.email_hint), content.email) { onUpdateEmail(content.email) }
        SettingsRow(stringResource(R.string.settings_change_password), null, onClick = onUpdatePassword)
        if (content.showSupportContactEmailOption) {
            SettingsRow(stringResource(R.string.support_contact_email_title), content.supportContactEmail) {
                if (content.showSupportContactInfoToCopy) copy(context, content.supportContactEmail)
                else context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + content.supportContactEmail)))
            }
        }
        if (content.showSupportContactPhoneOption) {
            SettingsRow(stringResource(R.string.support_contact_phone_title), content.supportContactPhone) {
                // A device that can't place calls offers the number to copy.
                if (content.showSupportContactInfoToCopy) copy(context, content.supportContactPhone)
                else context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.supportContactPhone)))
            }
        }
        SettingsRow(stringResource(R.string.settings_send_feedback), null) { viewModel.feedbackDialogState.value = true }
        SettingsRow(stringResource(R.string.logs_title), null, onClick = onOpenLogs)
        val uriHandler = LocalUriHandler.current
        SettingsRow(stringResource(R.string.settings_terms_of_use), null, onClick = OpenLegalLinkLambda(uriHandler, 0))
        SettingsRow(stringResource(R.string.settings_privacy_policy), null, onClick = OpenLegalLinkLambda(uriHandler, 1))
        SettingsRow(stringResource(R.string.settings_license_agreement), null, onClick = OpenLegalLinkLambda(uriHandler, 2))
        // Five taps on the version turn the QA mode on or off.
        SettingsRow(stringResource(R.string.settings_version, content.versionName, content.versionCode), null, onClick = NavigateToPageLambda(qaViewModel, 0))
        SettingsRow(stringResource(R.string.settings_log_out), null, AppTheme.colors.destructive, viewModel::logout)
    }
}

@Composable
private fun SettingsRow(title: String, value: String?, color: Color = AppTheme.colors.textPrimary, onClick: (() -> Unit)?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(AppTheme.spacing.md),
    ) {
        Text(title, color = color, style = AppTheme.typography.bodyLarge)
        if (value != null) Text(value, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
    }
    HorizontalDivider(color = AppTheme.colors.divider)
}

private fun copy(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(context, R.string.settings_copied, Toast.LENGTH_SHORT).show()
}
