package strokes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import app.ui.theme.LocalAppDimens

@Immutable
data class AppStroke(val width: Dp)

/**
 * The border stroke of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppStrokes {
    fun current(composer: Composer): AppStroke = AppStroke(composer.consume(LocalAppDimens).borderWidth)
}
