/*
 * Composable wrapper that forwards the text, modifier, color and both styles unchanged to
 * ComposeUtils.StyledText.
 */
package app.ui.compose5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import common.ComposeUtils

@Composable
public fun ComposableTextFieldContent(
    text: String,
    modifier: Modifier,
    color: Color,
    style: TextStyle,
    secondaryStyle: TextStyle,
) {
    ComposeUtils.StyledText(text, modifier, color, style, secondaryStyle)
}
