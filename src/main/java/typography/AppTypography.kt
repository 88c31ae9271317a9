package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppTextStyles

/**
 * The text styles of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppTypography {
    val current: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalAppTextStyles.current

    val typography: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalAppTextStyles.current

    val h1Large: TextStyle
        @Composable @ReadOnlyComposable get() = LocalAppTextStyles.current.h1Large

    fun current(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)

    fun typography(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)

    fun styles(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)

    fun of(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)

    fun get(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)
}
