/*
 * Wraps a fixed set of KeyValueRow arguments in a composable lambda, so the row can be handed
 * around and drawn later.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.notes.KeyValueRow

class ContentLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val timeoutMillis: Long,
    private val textStyle: TextStyle,
    private val maxLines: Int?,
    private val tag: String,
    private val content: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every constructor value is forwarded unchanged, including a null maxLines; content is
        // passed on here, not invoked.
        KeyValueRow(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            timeoutMillis = timeoutMillis,
            textStyle = textStyle,
            maxLines = maxLines,
            tag = tag,
            content = content
        )
    }
}
