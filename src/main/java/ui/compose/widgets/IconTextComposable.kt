/*
 * Supplies two fixed icon composables as enum constants. Each draws a drawable with an
 * accessibility description, the theme's icon tint and fixed padding through s0_2.a.
 */
package ui.compose.widgets

import S.s0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ComposeHelpers
import resources.StringResources
import app.ui.theme.AppTheme

private enum class IconTextComposable : @Composable () -> Unit {
    compact {
        @Composable
        override fun invoke() {
            s0_2.a(
                ComposeHelpers.painterResource(R.drawable.storage_outline),
                StringResources.stringResource(R.string.accessibility_desc_reg_icon),
                Modifier.padding(16.dp),
                AppTheme.colors.iconTint
            )
        }
    },
    /**
     * This constant uses a different drawable and description, and its 14 dp padding is smaller
     * than the compact one's.
     */
    regular {
        @Composable
        override fun invoke() {
            s0_2.a(
                ComposeHelpers.painterResource(R.drawable.monitor_vector),
                StringResources.stringResource(R.string.fab_content_desc_add_asset),
                Modifier.padding(14.dp),
                AppTheme.colors.iconTint
            )
        }
    }
}
