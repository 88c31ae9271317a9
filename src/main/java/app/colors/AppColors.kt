package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppColorScheme
import app.ui.theme.LocalAppColors

/**
 * The colours of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppColors {
    val current: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    fun current(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)
}
