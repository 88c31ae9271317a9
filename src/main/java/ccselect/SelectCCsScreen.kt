package ccselect

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.R
import app.ui.theme.AppTheme
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem

/**
 * The dialog that adds an e-mail CC: [onAdd] hands back a valid e-mail not yet in [emailList]; [onBack] closes it.
 */
@Composable
fun SelectCCsScreen(
    onBack: () -> Unit,
    onAdd: (String) -> Unit,
    emailList: List<CCItem>,
    modifier: Modifier?,
) {
    var email by rememberSaveable { mutableStateOf("") }
    val trimmed = email.trim()
    val valid = Patterns.EMAIL_ADDRESS.matcher(trimmed).matches() && emailList.none { it.title == trimmed }
    Surface(modifier = modifier ?: Modifier, color = AppTheme.colors.surface) {
        Column(Modifier.padding(AppTheme.spacing.dialogPadding)) {
            Text(stringResource(R.string.ticket_cc), color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small),
            )
            TextButton(onClick = { onAdd(trimmed) }, enabled = valid) { Text(stringResource(android.R.string.ok)) }
            TextButton(onClick = onBack) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
