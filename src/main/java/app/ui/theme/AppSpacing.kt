package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The spacings of the composition.
 */
object AppSpacing {
    val current: AppDimens
        @Composable @ReadOnlyComposable get() = LocalAppDimens.current
}
