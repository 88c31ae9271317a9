package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppDimens

/**
 * The spacings and sizes of the composition.
 */
@OptIn(InternalComposeApi::class)
object AppDimensions {
    val current: AppDimens
        @Composable @ReadOnlyComposable get() = LocalAppDimens.current

    val dimensions: AppDimens
        @Composable @ReadOnlyComposable get() = LocalAppDimens.current

    @Composable
    @ReadOnlyComposable
    fun current(): AppDimens = LocalAppDimens.current

    @Composable
    @ReadOnlyComposable
    fun get(): AppDimens = LocalAppDimens.current

    fun current(composer: Composer): AppDimens = composer.consume(LocalAppDimens)

    fun of(composer: Composer): AppDimens = composer.consume(LocalAppDimens)

    fun get(composer: Composer): AppDimens = composer.consume(LocalAppDimens)
}
