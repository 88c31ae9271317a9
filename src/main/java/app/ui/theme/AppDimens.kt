package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacings and sizes the app's composables read, under the names they read them by.
 */
@Immutable
data class AppDimens(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val dividerThickness: Dp = 1.dp,
    val dialogPadding: Dp = 24.dp,
    val cornerRadius: Dp = 8.dp,
    val borderWidth: Dp = 1.dp
) {
    val xs: Dp get() = extraSmall
    val sm: Dp get() = small
    val md: Dp get() = medium
    val spacingExtraSmall: Dp get() = extraSmall
    val spacingSmall: Dp get() = small
    val spacingMedium: Dp get() = medium
    val spacingLarge: Dp get() = large
    val spacingExtraLarge: Dp get() = extraLarge
    val spacing: Dp get() = small
    val gap: Dp get() = small
    val iconGap: Dp get() = small
    val iconSpacing: Dp get() = small
    val textSpacing: Dp get() = extraSmall
    val itemSpacing: Dp get() = small
    val fieldSpacing: Dp get() = medium
    val headerSpacing: Dp get() = medium
    val sectionSpacing: Dp get() = large
    val dividerSpacing: Dp get() = small
    val sectionStart: Dp get() = medium
    val sectionEnd: Dp get() = medium
    val padding: Dp get() = medium
    val contentPadding: Dp get() = medium
    val horizontalPadding: Dp get() = medium
    val screenPadding: Dp get() = medium
    val edgeMargin: Dp get() = medium
    val dividerHeight: Dp get() = dividerThickness
    val edgePadding: Dp get() = medium
    val bottomPadding: Dp get() = medium
    val titleSpacing: Dp get() = small
    val contentSpacing: Dp get() = medium

    /** The spacings and sizes of the composition. */
    @OptIn(InternalComposeApi::class)
    companion object {
        val current: AppDimens
            @Composable @ReadOnlyComposable get() = LocalAppDimens.current

        fun current(composer: Composer): AppDimens = composer.consume(LocalAppDimens)
    }
}

val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
