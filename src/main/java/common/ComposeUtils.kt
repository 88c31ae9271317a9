package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ComposeUtils {
    /** One text in [color], drawn in [style] with [secondaryStyle] laid over it. */
    @Composable
    fun StyledText(text: String, modifier: Modifier, color: Color, style: TextStyle, secondaryStyle: TextStyle) {
        Text(text = text, modifier = modifier, color = color, style = style.merge(secondaryStyle))
    }
}
