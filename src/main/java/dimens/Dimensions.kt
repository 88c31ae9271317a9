package dimens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppDimens

/**
 * The spacings and sizes of the composition.
 */
@OptIn(InternalComposeApi::class)
object Dimensions {
    fun current(composer: Composer): AppDimens = composer.consume(LocalAppDimens)
}
