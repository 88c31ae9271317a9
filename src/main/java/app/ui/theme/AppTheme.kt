package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app theme as the composables read it: colours, spacings and text styles of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppTheme {
    val colors: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val current: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val currentColors: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val colorScheme: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val spacing: AppDimens
        @Composable @ReadOnlyComposable get() = LocalAppDimens.current

    val typography: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalAppTextStyles.current

    fun colors(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)

    fun current(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)

    fun get(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)
}
