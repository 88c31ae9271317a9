/*
 * Replays one settingsRow call later as a (Composer, Int) -> Unit. The constructor captures every
 * argument, and invoke supplies the composer it is given along with change flags rebuilt from the
 * captured value. The changed argument passed to invoke is not used.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.compose.helpers.ComposeUtils

internal class ComposableContentLambda(
    private val label: String,
    private val modifier: Modifier,
    private val layoutState: TextStyle,
    private val onClick: ((SelectionState) -> Unit)?,
    private val mode: Int,
    private val enabled: Boolean,
    private val startIndex: Int,
    private val endIndex: Int,
    private val colors: ColorSource,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the captured flags before ComposeUtils.updateChangedFlags, so a captured 6
        // enters it as 7.
        val updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
        settingsRow(
            label = label, modifier = modifier, layoutState = layoutState, onClick = onClick,
            mode = mode, enabled = enabled,
            startIndex = startIndex, endIndex = endIndex,
            colors = colors, composer = composer, changed = updatedFlags,
            defaultFlags = this.defaultFlags
        )
    }
}
