package app.navigation3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.setup.NavigationHost
import app.ui.theme.AppTheme

/**
 * The main scaffold's snackbar host: it shows the holder's current [NavigationHost.snackbarContent]; tapping a
 * snackbar that carries an action runs it and dismisses the snackbar.
 */
@Composable
internal fun AppStateContent(snackbarHostState: SnackbarHostState, holder: NavigationHost) {
    SnackbarHost(snackbarHostState) { data ->
        val content = holder.snackbarContent ?: return@SnackbarHost
        val action = content.action
        val modifier = if (action != null) {
            Modifier.padding(8.dp).clickable {
                action.invoke()
                data.dismiss()
            }
        } else {
            Modifier.padding(8.dp)
        }
        Snackbar(modifier, containerColor = AppTheme.colors.surface, contentColor = AppTheme.colors.textPrimary) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(content.iconRes), null, Modifier.size(24.dp), content.color)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(stringResource(content.titleRes ?: content.defaultTitleRes), style = AppTheme.typography.bodyMedium)
                    content.description?.let { Text(it, style = AppTheme.typography.bodySmall) }
                }
            }
        }
    }
}
