/*
 * Stores the arguments for one of two calls and repeats that call when invoked: kind 0 forwards to
 * L_2.a, and kind 1 forwards to SearchFieldUtils.showSearchField. Each constructor fixes kind and
 * loads the shared slots first to fifth, along with index and count. The same slot therefore holds
 * different types depending on the constructor. changed goes through d_2.a0 with bit 0 forced on,
 * while flags is forwarded unchanged; the int given to invoke is not used.
 */
package app.layout2

import D.L_2
import D.S_2
import D.f_2
import D.h_2
import W.d_2
import W.l_2
import app.search.SearchFieldUtils
import app.filter.r_2

internal class AlignmentLambda : Function2<l_2, Int, Unit> {
    private var kind: Int = 0
    private var index: Int = 0
    private var count: Int = 0
    private var flags: Int = 0
    private var changed: Int = 0
    /**
     * For kind 1, first to third hold nullable Ints and fourth and fifth hold the two callbacks.
     * For kind 0 they hold r_2, f_2, h_2, S_2 and e0.a_2.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null

    /**
     * Kind 1: index and count come first, here and in showSearchField, followed by the three
     * nullable Ints and the two callbacks.
     */
    constructor(
        index: Int,
        count: Int,
        first: Int?,
        second: Int?,
        third: Int?,
        fourth: Function0<Unit>,
        fifth: Function0<Unit>,
        changed: Int,
        flags: Int
    ) {
        kind = 1
        this.index = index
        this.count = count
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
        this.flags = flags
    }

    /**
     * Kind 0: the three layout values lead, and index and count sit between them and the last two
     * values, which is the order L_2.a takes.
     */
    constructor(
        first: r_2,
        second: f_2,
        third: h_2,
        index: Int,
        count: Int,
        fourth: S_2,
        fifth: e0.a_2,
        changed: Int,
        flags: Int
    ) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.index = index
        this.count = count
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
        this.flags = flags
    }

    override fun invoke(composer2: l_2, composer: Int) {
        val changedFlags: Int = d_2.a0(changed or 1)
        // Only 0 reaches L_2.a; every other kind, not just 1, takes the showSearchField branch and
        // its casts.
        when (kind) {
            0 -> L_2.a(
                first as r_2,
                second as f_2,
                third as h_2,
                index,
                count,
                fourth as S_2,
                fifth as e0.a_2,
                composer2,
                changedFlags,
                flags
            )
            else -> SearchFieldUtils.showSearchField(
                index,
                count,
                first as Int?,
                second as Int?,
                third as Int?,
                fourth as Function0<Unit>,
                fifth as Function0<Unit>,
                composer2,
                changedFlags,
                flags
            )
        }
    }
}
