/*
 * Wraps one content value and, depending on kind, either calls p_2.N() or runs the content with
 * the composer. Every kind first tests the incoming int and p_2.z(): when the masked int equals 2
 * and z() is true, N() runs and the content does not. Kind 0, and any value above 2, runs the
 * content with the composer and 0. Kind 1 passes T_2.a first, with 6. Kind 2 emits a node with a
 * fixed measure policy and runs the content inside it with x_2.a.
 */
package app.compose.content

import D.T_2
import D.u_2
import D.x_2
import W.d_2
import W.l_2
import W.p_2
import e0.a_2
import app.filter.o_2

internal class SlotContentLambda(
    private val content: a_2,
    private val kind: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer2: l_2,
        composer: Int
    ) {
        when (kind) {
            0 -> {
                // Mask 0xb keeps bits 0, 1 and 3, so an int of 2 or 6 passes the test, while 3 or
                // 10 does not.
                if ((composer and 0xb) == 2 && (composer2 as p_2).z()) {
                    (composer2 as p_2).N()
                } else {
                    content.invoke(composer2, 0)
                }
            }
            1 -> {
                // Kinds 1 and 2 mask with 3 instead, so only bits 0 and 1 count; 6 and 10 both
                // give 2 here.
                if ((composer and 3) == 2 && (composer2 as p_2).z()) {
                    (composer2 as p_2).N()
                } else {
                    content.invoke(T_2.a, composer2, 6)
                }
            }
            2 -> {
                if ((composer and 3) == 2 && (composer2 as p_2).z()) {
                    (composer2 as p_2).N()
                } else {
                    // Emits a layout node inline and places the content inside it
                    val modifier = o_2.a
                    val measurePolicy = u_2.a(D.j.c, i0.b_2.B, composer2, 0)
                    val composerImpl = composer2 as p_2
                    // P is read before X() runs, and the key check below compares I() against this
                    // earlier value.
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composer2, modifier)
                    val factory = H0.j.b
                    // The calls run in a fixed order: X(), then l(factory) or g0() depending on O,
                    // then the values for the H0.j keys g, f, j and d, then the content, and
                    // finally q(true).
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.g0()
                    }
                    d_2.V(H0.j.g, composer2, measurePolicy)
                    d_2.V(H0.j.f, composer2, localMap)
                    val keySetter = H0.j.j
                    // The key setter runs only when O is true or I() differs from the key read
                    // before X().
                    if (composerImpl.O || composerImpl.I() != compositeKey) {
                        o2.a_2.p(compositeKey, composerImpl, compositeKey, keySetter)
                    }
                    d_2.V(H0.j.d, composer2, materialized)
                    content.invoke(x_2.a, composer2, 6)
                    composerImpl.q(true)
                }
            }
            else -> {
                if ((composer and 0xb) == 2 && (composer2 as p_2).z()) {
                    (composer2 as p_2).N()
                } else {
                    content.invoke(composer2, 0)
                }
            }
        }
    }
}
