package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme

/** An empty list: the icon [iconRes] over the message [textRes], centred in [modifier]. */
@Composable
fun EmptyListContent(iconRes: Int, textRes: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = AppTheme.colors.iconTint)
        Text(text = stringResource(textRes), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
    }
}
