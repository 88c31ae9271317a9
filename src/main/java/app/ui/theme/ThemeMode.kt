package app.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the app is shown light or dark: it follows the system's night mode. */
enum class AppThemeMode { LIGHT, DARK }

private fun modeOf(configuration: Configuration): AppThemeMode =
    if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) AppThemeMode.DARK
    else AppThemeMode.LIGHT

@OptIn(InternalComposeApi::class)
object ThemeMode {
    fun current(composer: Composer): AppThemeMode = modeOf(composer.consume(LocalConfiguration))

    fun isDark(mode: AppThemeMode): Boolean = mode == AppThemeMode.DARK
}

@Composable
@ReadOnlyComposable
fun currentAppTheme(): AppThemeMode = modeOf(LocalConfiguration.current)

fun isDarkTheme(mode: AppThemeMode): Boolean = ThemeMode.isDark(mode)
