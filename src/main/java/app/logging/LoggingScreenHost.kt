package app.logging

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.R
import app.reminder.ReminderViewModel
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * The logs screen of "logging_graph": the stored log entries, newest last, and the export, which writes them
 * to a file (Logger.exportLogs) and offers it to share, and the clear, once confirmed.
 */
@Composable
fun LoggingScreenHost(navController: NavHostController, viewModel: ReminderViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val logs by viewModel.logger.logsFlow.collectAsState(initial = null)
    val clearDialogVisible by viewModel.isClearDialogVisible.collectAsState()
    if (clearDialogVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.onUpdateClearLogsDialogVisibility(false) },
            title = { Text(stringResource(R.string.clear_logs_title)) },
            text = { Text(stringResource(R.string.clear_logs_message)) },
            confirmButton = { TextButton(onClick = viewModel::onConfirmClearButtonClick) { Text(stringResource(R.string.confirm)) } },
            dismissButton = { TextButton(onClick = { viewModel.onUpdateClearLogsDialogVisibility(false) }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Row(Modifier.fillMaxWidth().padding(AppTheme.spacing.md), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.logs_title), Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleLarge)
            TextButton(onClick = {
                scope.launch {
                    val uri = viewModel.logger.exportLogs() ?: return@launch
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.export_logs)))
                }
            }, enabled = !logs.isNullOrEmpty()) { Text(stringResource(R.string.export_logs)) }
            TextButton(onClick = viewModel::onClearButtonClick, enabled = !logs.isNullOrEmpty()) { Text(stringResource(R.string.clear)) }
        }
        val entries = logs.orEmpty()
        if (entries.isEmpty()) {
            Text(stringResource(R.string.logs_empty), Modifier.padding(AppTheme.spacing.md), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(entries) { entry ->
                    Text(entry, Modifier.padding(AppTheme.spacing.md), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodySmall)
                    HorizontalDivider(color = AppTheme.colors.divider)
                }
            }
        }
    }
}
