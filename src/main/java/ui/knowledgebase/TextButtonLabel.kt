package ui.knowledgebase

import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Label shown inside a TextButton.
 */
fun textButtonLabel(textRes: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(textRes),
        modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
        color = AppTheme.colors.primary,
        style = AppTheme.typography.labelLarge
    )
}
