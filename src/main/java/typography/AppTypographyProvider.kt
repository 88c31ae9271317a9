package typography

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppTextStyles

/**
 * The text styles of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppTypographyProvider {
    fun current(composer: Composer): AppTextStyles = composer.consume(LocalAppTextStyles)
}
