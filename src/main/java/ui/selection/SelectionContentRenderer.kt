/*
 * A recomposition callback that calls e_2.p again with the arguments captured at construction and
 * the composer it is handed. It passes the stored changed value with bit 0 set, run through
 * W.d_2.a0.
 */
package ui.selection

import M3.e_2
import W.l_2
import i0.r_2
import l2.B_2
import l2.y_2

/**
 * Re-invokes [e_2.p] with the captured arguments and updated change flags; every [switchId] does the same.
 */
internal class SelectionContentRenderer(
    private val sessionHandle: B_2,
    private val mapper: y_2,
    private val rendererState: r_2,
    private val modifier: i0.d_2,
    private val onFirst: ((l2.l_2) -> Unit)?,
    private val onSecond: ((l2.l_2) -> Unit)?,
    private val onThird: ((l2.l_2) -> Unit)?,
    private val onFourth: ((l2.l_2) -> Unit)?,
    private val onFifth: ((List<l2.l_2>) -> Unit)?,
    private val changed: Int,
    private val switchId: Int,
) : (l_2, Int) -> Unit {

    /**
     * The incoming flags are ignored; only the captured changed value, with bit 0 forced on, is
     * forwarded.
     */
    override fun invoke(composer: l_2, flags: Int) {
        when (switchId) {
            // e_2.p receives the composer passed to invoke, not a captured one, alongside the nine
            // stored arguments.
            0 -> e_2.p(
                sessionHandle, mapper, rendererState, modifier,
                onFirst, onSecond, onThird, onFourth, onFifth, composer,
                W.d_2.a0(changed or 1),
            )
            1 -> e_2.p(
                sessionHandle, mapper, rendererState, modifier,
                onFirst, onSecond, onThird, onFourth, onFifth, composer,
                W.d_2.a0(changed or 1),
            )
            else -> e_2.p(
                sessionHandle, mapper, rendererState, modifier,
                onFirst, onSecond, onThird, onFourth, onFifth, composer,
                W.d_2.a0(changed or 1),
            )
        }
    }
}
