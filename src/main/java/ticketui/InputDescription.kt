package ticketui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** Full-screen editor of a ticket's description; Save hands the text to [onChange]. */
@Composable
fun inputDescriptionScreen(
    description: String?,
    onChange: (String) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf(description.orEmpty()) }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ticket_description), style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().weight(1f).padding(vertical = 16.dp),
            )
            Button(onClick = { onChange(text) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/** The same editor as a dialog, for larger screens; Cancel calls [navigate]. */
@Composable
fun inputDescription(
    navigate: () -> Unit,
    description: String?,
    onChange: (String) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf(description.orEmpty()) }
    AlertDialog(
        onDismissRequest = navigate,
        title = { Text(stringResource(R.string.ticket_description)) },
        text = {
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth())
        },
        confirmButton = { TextButton(onClick = { onChange(text) }) { Text(stringResource(R.string.save)) } },
        dismissButton = { TextButton(onClick = navigate) { Text(stringResource(R.string.cancel)) } },
    )
}
