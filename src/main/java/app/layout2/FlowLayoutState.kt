/*
 * Decides whether the next item of a multi-line layout fits the current line, has to wrap, or
 * needs an extra entry from the N_2 state, and builds that entry. Sizes travel as packed Longs.
 * The high 32 bits are checked against the room left in the line and restart from offset on each
 * new line. The low 32 bits lose crossSpacing and the line's cross size whenever a line closes.
 * Both methods cast lines to N_2, so an instance built with the q_2 constructor throws
 * ClassCastException in either one.
 */
package app.layout2

import B0.b_2
import D.G_2
import D.N_2
import F0.J_2
import F0.V_2
import O0.q_2
import app.units.a_2
import u.h_2
import x.i_2
import kotlin.NoWhenBranchMatchedException

public class FlowLayoutState {
    /**
     * Per-line item limit: reaching it forces a wrap in measureRange and makes findLine mark its
     * entry as not fitting.
     */
    public var maxItems: Int = 0
    public var lines: Any? = null
    public var offset: Long = 0L
    /**
     * Lines at or beyond this index are never measured, and measureRange returns (true, true) for
     * them.
     */
    public var maxLines: Int = 0
    public var mainSpacing: Int = 0
    public var crossSpacing: Int = 0

    public constructor(maxItems: Int, lines: N_2, offset: Long, maxLines: Int, mainSpacing: Int, crossSpacing: Int) {
        this.maxItems = maxItems
        this.lines = lines
        this.offset = offset
        this.maxLines = maxLines
        this.mainSpacing = mainSpacing
        this.crossSpacing = crossSpacing
    }

    public constructor(lines: q_2, maxItems: Int, maxLines: Int, mainSpacing: Int, crossSpacing: Int, offset: Long) {
        this.lines = lines
        this.maxItems = maxItems
        this.maxLines = maxLines
        this.mainSpacing = mainSpacing
        this.crossSpacing = crossSpacing
        this.offset = offset
    }

    public fun findLine(result: b_2, primary: Boolean, lineIndex: Int, total: Int, remaining: Int, itemsInLine: Int): G_2? {
        // Builds the entry from the overflow state; null when none applies
        if (!result.b) {
            return null
        }
        val state: N_2 = this.lines as N_2
        // Results 0 and 1 give no entry. Results 2 and 3 build one from N_2 fields, with primary
        // and secondary reading different fields.
        val entry: G_2? = when (i_2.c(2)) {
            0, 1 -> null
            2, 3 -> {
                val s: J_2?
                val v: h_2?
                val line: V_2?
                if (primary) {
                    s = state.c
                    v = state.g
                    line = state.d
                } else {
                    // The secondary s is used only from line state.a - 1 onward, and only once
                    // total reaches state.b; for example, with state.a equal to 3, line indexes 2
                    // and up qualify.
                    s = if (lineIndex >= state.a - 1 && total >= state.b) {
                        state.e
                    } else {
                        null
                    }
                    v = state.h
                    line = state.f_3
                }
                // v!! throws NullPointerException when s is set but the matching h_2 field is
                // null.
                if (s != null) G_2(s, line, v!!.a) else null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (entry == null) {
            return null
        }
        // d is false for a negative lineIndex. It is also false for a non-empty line whose room
        // minus the high half of entry.c is negative, or that already holds maxItems items.
        // Example: remaining 40, high half 50 and itemsInLine 2 give false, while itemsInLine 0
        // gives true whatever the sizes.
        entry.d = if (lineIndex < 0 || itemsInLine != 0 && (remaining - (entry.c shr 32).toInt() < 0 || itemsInLine >= this.maxItems)) {
            false
        } else {
            true
        }
        return entry
    }

    public fun measureRange(primary: Boolean, itemCount: Int, remainingSize: Long, size: h_2?, lineIndex: Int, crossOffset: Int, lineCross: Int, isRetry: Boolean, isOverflowRetry: Boolean): b_2 {
        // Checks the size against the remaining space and line limits, recursing into the next line
        val nextCrossOffset: Int = crossOffset + lineCross
        // A null size counts as fitting, with both flags true.
        if (size == null) {
            return b_2(true, true)
        }
        val state: N_2 = this.lines as N_2
        if (lineIndex < this.maxLines) {
            val packed: Long = size.a
            // The low half must fit first; if it does not, control drops to the final (true,
            // true).
            if ((remainingSize and 0xffffffffL).toInt() - (packed and 0xffffffffL).toInt() >= 0) {
                val mainSpacing: Int = this.mainSpacing
                val crossSpacing: Int = this.crossSpacing
                val offset: Long = this.offset
                val maxItems: Int = this.maxItems
                // Wrap when the line already has items and either holds maxItems or the item's
                // high half exceeds the room left. Example: room 100, item 120 and itemCount 2
                // wraps; itemCount 0 never wraps here.
                if (itemCount != 0 && (itemCount >= maxItems || (remainingSize shr 32).toInt() - (packed shr 32).toInt() < 0)) {
                    if (isRetry) {
                        return b_2(true, true)
                    }
                    // For the next line, the high half restarts from offset and the low half loses
                    // crossSpacing and this line's cross size. The item's high half is reduced by
                    // mainSpacing before the retry.
                    val nextRemaining: Long = h_2.a(a_2.i(offset), (remainingSize and 0xffffffffL).toInt() - crossSpacing - lineCross)
                    val nextSize: Long = h_2.a((packed shr 32).toInt() - mainSpacing, (packed and 0xffffffffL).toInt())
                    // The retry runs with itemCount 0 and isRetry true, so its wrap test cannot
                    // fire. The whole recursion therefore stays at most three calls deep.
                    val fits: b_2 = measureRange(primary, 0, nextRemaining, h_2(nextSize), lineIndex + 1, nextCrossOffset, 0, true, false)
                    return b_2(true, fits.b)
                }
                val crossSize: Int = (packed and 0xffffffffL).toInt()
                // The line's cross extent including this item, offset by crossOffset; state.a
                // receives it for the overflow lookup.
                val maxCross: Int = Math.max(lineCross, crossSize) + crossOffset
                val overflowSize: h_2? = if (isOverflowRetry) null else state.a(lineIndex, maxCross, primary)
                // An overflow entry is needed when this item would be the last one allowed, or
                // when item, mainSpacing and overflow together exceed the room. Example: room 100,
                // item 50, spacing 10 and overflow 45 give -5, so this branch is taken.
                if (overflowSize != null && (itemCount + 1 >= maxItems || (remainingSize shr 32).toInt() - (packed shr 32).toInt() - mainSpacing - (overflowSize.a shr 32).toInt() < 0)) {
                    if (isOverflowRetry) {
                        return b_2(true, true)
                    }
                    // Retries the overflow size on a fresh line as a non-primary measure, with no
                    // further overflow lookup; the b flag of that result fills both flags
                    // returned.
                    val value: Boolean = measureRange(
                        false,
                        0,
                        h_2.a(a_2.i(offset), (remainingSize and 0xffffffffL).toInt() - crossSpacing - Math.max(lineCross, crossSize)),
                        overflowSize,
                        lineIndex + 1,
                        maxCross,
                        0,
                        true,
                        true
                    ).b
                    return b_2(value, value)
                }
                // The item fits and no overflow entry is needed.
                return b_2(false, false)
            }
        }
        return b_2(true, true)
    }
}
