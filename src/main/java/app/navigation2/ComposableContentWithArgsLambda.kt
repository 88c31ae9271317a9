/*
 * Captures every argument of a settingsRowWithArgs call and replays it when invoked as a
 * (Composer, Int) -> Unit, passing them positionally together with the composer it receives.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.compose.helpers.ComposeUtils

internal class ComposableContentWithArgsLambda(
    private val item: SettingsItem,
    private val modifier: Modifier,
    private val layoutState: TextStyle,
    private val onClick: ((SelectionState) -> Unit)?,
    private val mode: Int,
    private val enabled: Boolean,
    private val startIndex: Int,
    private val endIndex: Int,
    private val arguments: Map<*, *>,
    private val colors: ColorSource,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored; the flags come from the captured changedFlags
        // with bit 0 set, so a captured 0 enters updateChangedFlags as 1.
        val updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags or 1)
        settingsRowWithArgs(
            item, modifier, layoutState, onClick,
            mode, enabled,
            startIndex, endIndex,
            arguments, colors, composer, updatedFlags,
            this.defaultFlags
        )
    }
}
