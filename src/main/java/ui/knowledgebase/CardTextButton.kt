package ui.knowledgebase

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A text action of a message card. */
@Composable
fun CardTextButton(textRes: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick, content = textButtonLabel(textRes))
}
