package customfielddialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import support.ticket.model.TicketCustomField

/** The multi-line custom field editor as a dialog, for larger screens; Cancel calls [onBack]. */
@Composable
fun CustomFieldMultilineScreen(
    onBack: () -> Unit,
    ticketCustomField: TicketCustomField,
    onFinish: (TicketCustomField?) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf(ticketCustomField.currentValue?.toString().orEmpty()) }
    AlertDialog(
        onDismissRequest = onBack,
        title = { Text(ticketCustomField.name) },
        text = {
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth())
        },
        confirmButton = {
            TextButton(onClick = { onFinish(ticketCustomField.copy(currentValue = text)) }) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onBack) { Text(stringResource(R.string.cancel)) } },
    )
}
