/*
 * Stores a click block, a modifier and changed flags and replays a composable call with the
 * composer it is given: kind 0 calls ActionRowWithIcon, 1 calls ActionTile, any other kind calls
 * showRefreshButton.
 */
package app.ui.compose

import app.compose.actions.ActionTile
import app.compose.helpers.ActionRowWithIcon
import app.ui.components.ComposeComponents

class RecomposeBlockLambda(
    val block: () -> Unit,
    val modifier: i0.r_2,
    val changed: Int,
    val kind: Int
) : (W.l_2, Int) -> Unit {

    /**
     * Takes modifier first and always sets kind 0.
     */
    constructor(modifier: i0.r_2, block: () -> Unit, changed: Int) : this(block, modifier, changed, 0)

    override fun invoke(composer: W.l_2, changedParam: Int) {
        when (kind) {
            0 -> ActionRowWithIcon(W.d_2.a0(changed or 1), block, composer, modifier)
            1 -> ActionTile(W.d_2.a0(changed or 1), block, composer, modifier)
            else -> ComposeComponents.showRefreshButton(W.d_2.a0(changed or 1), block, composer, modifier)
        }
    }
}
