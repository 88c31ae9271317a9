/*
 * Darkens a color by compositing a 30% opaque black scrim over it.
 */
package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

private val scrimColor = Color(0f, 0f, 0f, 0.3f)

val colorTransformer = {color: Color ->
 scrimColor.compositeOver(color)
}
