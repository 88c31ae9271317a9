package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

private fun palette(color: Long): Color = Color(color.toULong())

/**
 * The colours the app's composables read, under the names they read them by.
 */
@Immutable
data class AppColorScheme(
    val primary: Color,
    val primaryDark: Color,
    val onPrimary: Color,
    val onPrimaryDark: Color,
    val secondary: Color,
    val accent: Color,
    val background: Color,
    val backgroundSecondary: Color,
    val onBackground: Color,
    val surface: Color,
    val surfaceDisabled: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val onSurfaceDisabled: Color,
    val cardBackground: Color,
    val selectedBackground: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val buttonText: Color,
    val resetTextColor: Color,
    val outline: Color,
    val border: Color,
    val borderPrimary: Color,
    val divider: Color,
    val scrollbar: Color,
    val shimmer: Color,
    val chipBackground: Color,
    val chipText: Color,
    val selectedIcon: Color,
    val unselectedIcon: Color,
    val statusBar: Color,
    val disabled: Color,
    val destructive: Color,
    val primaryAction: Color,
    val secondaryAction: Color
) {
    val primaryText: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val text: Color get() = textPrimary
    val textColor: Color get() = textPrimary
    val contentColor: Color get() = onSurface
    val iconTint: Color get() = onSurfaceVariant

    fun background(): Color = background

    /** The colour of a selected icon in the dark theme. */
    fun selectedIconDark(): Color = DarkAppColors.selectedIcon

    fun unselectedIconDark(): Color = DarkAppColors.unselectedIcon

    fun darkStatusBar(): Color = DarkAppColors.statusBar
}

val LightAppColors = AppColorScheme(
    primary = palette(ColorPalette.COLOR_13),
    primaryDark = palette(ColorPalette.COLOR_12),
    onPrimary = palette(ColorPalette.COLOR_11),
    onPrimaryDark = palette(ColorPalette.COLOR_01),
    secondary = palette(ColorPalette.COLOR_05),
    accent = palette(ColorPalette.COLOR_13),
    background = palette(ColorPalette.COLOR_10),
    backgroundSecondary = palette(ColorPalette.COLOR_09),
    onBackground = palette(ColorPalette.COLOR_01),
    surface = palette(ColorPalette.COLOR_11),
    surfaceDisabled = palette(ColorPalette.COLOR_09),
    onSurface = palette(ColorPalette.COLOR_02),
    onSurfaceVariant = palette(ColorPalette.COLOR_04),
    onSurfaceDisabled = palette(ColorPalette.COLOR_06),
    cardBackground = palette(ColorPalette.COLOR_11),
    selectedBackground = palette(ColorPalette.COLOR_16),
    textPrimary = palette(ColorPalette.COLOR_01),
    textSecondary = palette(ColorPalette.COLOR_04),
    textTertiary = palette(ColorPalette.COLOR_06),
    buttonText = palette(ColorPalette.COLOR_11),
    resetTextColor = palette(ColorPalette.COLOR_26),
    outline = palette(ColorPalette.COLOR_08),
    border = palette(ColorPalette.COLOR_08),
    borderPrimary = palette(ColorPalette.COLOR_13),
    divider = palette(ColorPalette.COLOR_09),
    scrollbar = palette(ColorPalette.COLOR_07),
    shimmer = palette(ColorPalette.COLOR_09),
    chipBackground = palette(ColorPalette.COLOR_16),
    chipText = palette(ColorPalette.COLOR_12),
    selectedIcon = palette(ColorPalette.COLOR_13),
    unselectedIcon = palette(ColorPalette.COLOR_05),
    statusBar = palette(ColorPalette.COLOR_11),
    disabled = palette(ColorPalette.COLOR_07),
    destructive = palette(ColorPalette.COLOR_26),
    primaryAction = palette(ColorPalette.COLOR_13),
    secondaryAction = palette(ColorPalette.COLOR_04)
)

val DarkAppColors = AppColorScheme(
    primary = palette(ColorPalette.COLOR_14),
    primaryDark = palette(ColorPalette.COLOR_13),
    onPrimary = palette(ColorPalette.COLOR_01),
    onPrimaryDark = palette(ColorPalette.COLOR_11),
    secondary = palette(ColorPalette.COLOR_06),
    accent = palette(ColorPalette.COLOR_14),
    background = palette(ColorPalette.COLOR_01),
    backgroundSecondary = palette(ColorPalette.COLOR_02),
    onBackground = palette(ColorPalette.COLOR_10),
    surface = palette(ColorPalette.COLOR_02),
    surfaceDisabled = palette(ColorPalette.COLOR_03),
    onSurface = palette(ColorPalette.COLOR_10),
    onSurfaceVariant = palette(ColorPalette.COLOR_07),
    onSurfaceDisabled = palette(ColorPalette.COLOR_05),
    cardBackground = palette(ColorPalette.COLOR_02),
    selectedBackground = palette(ColorPalette.COLOR_03),
    textPrimary = palette(ColorPalette.COLOR_10),
    textSecondary = palette(ColorPalette.COLOR_07),
    textTertiary = palette(ColorPalette.COLOR_05),
    buttonText = palette(ColorPalette.COLOR_11),
    resetTextColor = palette(ColorPalette.COLOR_27),
    outline = palette(ColorPalette.COLOR_04),
    border = palette(ColorPalette.COLOR_03),
    borderPrimary = palette(ColorPalette.COLOR_14),
    divider = palette(ColorPalette.COLOR_03),
    scrollbar = palette(ColorPalette.COLOR_04),
    shimmer = palette(ColorPalette.COLOR_03),
    chipBackground = palette(ColorPalette.COLOR_03),
    chipText = palette(ColorPalette.COLOR_15),
    selectedIcon = palette(ColorPalette.COLOR_14),
    unselectedIcon = palette(ColorPalette.COLOR_06),
    statusBar = palette(ColorPalette.COLOR_01),
    disabled = palette(ColorPalette.COLOR_04),
    destructive = palette(ColorPalette.COLOR_27),
    primaryAction = palette(ColorPalette.COLOR_14),
    secondaryAction = palette(ColorPalette.COLOR_07)
)

val LocalAppColors = staticCompositionLocalOf { LightAppColors }
