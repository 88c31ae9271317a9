package app.flow2

import androidx.compose.ui.graphics.Color
import androidx.compose.material.ripple.RippleAlpha

/**
 * Configuration for ripple.
 */
internal data class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null,
)
