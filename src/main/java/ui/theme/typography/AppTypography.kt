package ui.theme.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppTextStyles

/**
 * The text styles of the composition.
 */
@Composable
@ReadOnlyComposable
fun appTypography(): AppTextStyles = LocalAppTextStyles.current
