/*
 * Stored composable drawing a placeholder box; padding precedes width, so the 111 dp width sits
 * inside 22 dp per side.
 */
package sessionui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import placeholder.PlaceholderBox

private val paddedContentLambda: @Composable () -> Unit = {
    PlaceholderBox(
        Modifier
            .padding(22.dp)
            .width(111.dp),
    )
}
