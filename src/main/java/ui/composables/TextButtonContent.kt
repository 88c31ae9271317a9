/*
 * Renders the OK string resource as Text in the theme's button text colour, for use inside a
 * button's row content. It must be called within a composition, where the string lookup and theme
 * colour are resolved.
 */
package ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.AppTheme

/**
 * Label shown inside a text button.
 */
internal object TextButtonContent {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.button_ok),
            color = AppTheme.colors.buttonText,
        )
    }
}
