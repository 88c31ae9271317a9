package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notes.Spacer2

// Renders Spacer2 with the given modifier and duration
class ContentRenderer(
    private val modifier: Modifier,
    private val durationMillis: Long
) {
    // Composable render function that delegates to Spacer2 with provided params
    @Composable
    operator fun invoke() {
        // Render Spacer2 with the given modifier and duration
        Spacer2(
            modifier = modifier,
            durationMillis = durationMillis
        )
    }
}
