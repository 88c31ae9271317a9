package customfieldscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import support.ticket.model.TicketCustomField

/** Full-screen editor of a multi-line custom field; Save hands the field with its new text to [onFinish]. */
@Composable
fun ShowCustomField(
    ticketCustomField: TicketCustomField,
    onFinish: (TicketCustomField?) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf(ticketCustomField.currentValue?.toString().orEmpty()) }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(ticketCustomField.name, style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().weight(1f).padding(vertical = 16.dp),
            )
            Button(onClick = { onFinish(ticketCustomField.copy(currentValue = text)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
