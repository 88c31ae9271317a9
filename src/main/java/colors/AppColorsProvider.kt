package colors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.theme.AppColorScheme
import app.ui.theme.LocalAppColors

/**
 * The colours of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppColorsProvider {
    fun current(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)
}
