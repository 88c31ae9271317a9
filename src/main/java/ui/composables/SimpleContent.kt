/*
 * Shows the getting-started title string as plain Text with default styling; it must be called
 * within a composition.
 */
package ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Plain text with the default style.
 */
internal object SimpleContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.title_getting_started),
        )
    }
}
