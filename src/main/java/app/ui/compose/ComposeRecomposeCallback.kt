/*
 * Holds the arguments of a DialogContainer call and replays them in order; invoke ignores
 * changedParam and gives W.d_2.a0 the stored changed value with its low bit set.
 */
package app.ui.compose

import app.compose.helpers.DialogContainer

class ComposeRecomposeCallback(
    val startSpace: Float,
    val endSpace: Float,
    val checked: Boolean,
    val value: Any?,
    val onChange: () -> Unit,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int
) : (W.l_2, Int) -> Unit {
    override fun invoke(composer: W.l_2, changedParam: Int) {
        DialogContainer(startSpace, endSpace, checked, value, onChange, enabled, onClick, composer, W.d_2.a0(changed or 1))
    }
}
