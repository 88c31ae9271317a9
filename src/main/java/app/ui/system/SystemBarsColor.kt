package app.ui.system

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.branding.model.BrandTheme
import app.statusbar.rememberStatusBarController
import app.ui.theme.DarkAppColors
import app.ui.theme.LightAppColors

/**
 * Gives the status bar the colour of the branding's theme (every theme uses the app's light and dark schemes), with
 * dark icons in the light scheme.
 */
@Composable
fun SystemBarsColor(theme: BrandTheme) {
    val controller = rememberStatusBarController()
    val dark = isSystemInDarkTheme()
    val color = when (theme) {
        BrandTheme.NINJA_BLUE -> if (dark) DarkAppColors.statusBar else LightAppColors.statusBar
    }
    SideEffect { controller.setStatusBarColor(color, !dark) }
}
