/*
 * Holds every argument of one composable call so that the call can be replayed later. Invoking it
 * with a composer calls p8.b_2.k again with the same captured values.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val modifier: i0.r_2,
    @JvmField val source: E.C_2,
    @JvmField val textStyle: D.g0_2,
    @JvmField val enabled: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val shape: A.h0_2,
    @JvmField val clip: Boolean,
    @JvmField val index: Int,
    @JvmField val colors: i0.c_2,
    @JvmField val border: D.h_2,
    @JvmField val padding: i0.h_2,
    @JvmField val arrangement: D.f_2,
    @JvmField val content: Function1<Any?, Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val l = p1 as W.l_2
        // The lowest bit is set on changed before it goes through W.d_2.a0. changed1 goes through
        // the same helper without that bit added.
        val updatedChanged = W.d_2.a0(changed or 1)
        val updatedChanged1 = W.d_2.a0(changed1)
        p8.b_2.k(
            modifier, source, textStyle, enabled, checked, shape, clip, index, colors, border, padding,
            arrangement, content, l, updatedChanged, updatedChanged1, defaults
        )
        return Unit
    }
}
