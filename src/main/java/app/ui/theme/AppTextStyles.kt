package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The text styles the app's composables read, under the names they read them by.
 */
@Immutable
data class AppTextStyles(
    val h1Large: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold),
    val headline: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.SemiBold),
    val titleLarge: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val subtitle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    val label: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
) {
    val title: TextStyle get() = titleMedium
    val titleStyle: TextStyle get() = titleMedium
    val body: TextStyle get() = bodyMedium
    val bodyStyle: TextStyle get() = bodyMedium
    val textStyle: TextStyle get() = bodyMedium
    val secondaryText: TextStyle get() = bodySmall
    val labelStyle: TextStyle get() = label
    val labelBold: TextStyle get() = label.copy(fontWeight = FontWeight.Bold)
    val link: TextStyle get() = bodyMedium.copy(textDecoration = TextDecoration.Underline)
    val linkStyle: TextStyle get() = link
}

val LocalAppTextStyles = staticCompositionLocalOf { AppTextStyles() }
