package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.AppTheme

/** Shown in place of content that could not load offline, with a button to try again. */
@Composable
fun OfflineErrorContent(onRetryClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.dashboard_offline), color = AppTheme.colors.textSecondary)
        TextButton(onClick = onRetryClick) { Text(stringResource(R.string.try_again)) }
    }
}
