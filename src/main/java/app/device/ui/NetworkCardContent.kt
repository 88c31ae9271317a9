/*
 * Emits a fixed card layout as a three-argument lambda that ignores its receiver and uses only the
 * composer and the change flags. It either calls N() alone or builds an outer block holding two
 * inner blocks, followed by a small space and a trailingIcon call. The first inner block holds one
 * placeholder sized with 32f, and the second holds two placeholders with 24f and 21f.
 * StatusCardContent follows the same block sequence with its constructor values in place of the
 * placeholders. No data reaches this object, so every call emits the same content.
 */
package app.device.ui

import D.j
import D.l0_2
import D.n0_2
import D.o0_2
import D.u_2
import D.w_2
import F0.K_2
import H0.i_2
import W.h0_2
import W.l_2
import W.p_2
import app.ui.theme.AppTheme
import composeutil.ComposeChangeHelpers
import dimens.AppDimensions
import i0.h_2
import i0.r_2
import app.notes.Spacer
import kotlin.jvm.internal.Lambda
import modifiers.DividerHelper
import spacers.HorizontalDivider

/**
 * A single shared instance serves every call; invoke keeps no state and reads no fields.
 */
object NetworkCardContent : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l_2
        val changed = (changedArg as Number).toInt()
        // Only the bits in 0x51 are compared. A changed value of 16 takes the N() branch when z()
        // is true, while 17 masks to 17 and builds the content.
        if ((changed and 0x51) == 16 && (composer as p_2).z()) {
            (composer as p_2).N()
        } else {
            val modifier = i0.o_2.a
            val modifier1: r_2 = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 1f),
                0f,
                AppDimensions.current(composer).medium,
                AppDimensions.current(composer).medium,
                AppDimensions.current(composer).medium,
                1
            )
            val alignment: h_2 = i0.b_2.z
            val mbox: n0_2 = l0_2.b(j.a, alignment, composer, 48)
            val composerImpl = composer as p_2
            // P is read before X() so it can be compared with I() afterwards, and each nested
            // block saves its own value the same way.
            val rowKeyHash = composerImpl.P
            val comp: h0_2 = composerImpl.m()
            val s: r_2 = i0.a_2.d(composer, modifier1)
            val key1b: i_2 = H0.j.b
            composerImpl.X()
            // The H0.j.b key goes to l() when O is true, otherwise g0() is called; all three
            // blocks share key1b.
            if (composerImpl.O) {
                composerImpl.l(key1b)
            } else {
                composerImpl.g0()
            }
            val setPolicy = H0.j.g
            // The setters run in a fixed order: g with the measure value, f with the value from
            // m(), the conditional applyKeyHash, then d with the modifier. Both inner blocks
            // repeat this order.
            W.d_2.V(setPolicy, composer, mbox)
            val setLocals = H0.j.f
            W.d_2.V(setLocals, composer, comp)
            val key1 = H0.j.j
            if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                ComposeChangeHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, key1)
            }
            val setModifier = H0.j.d
            W.d_2.V(setModifier, composer, s)
            val modifier2: r_2 = androidx.compose.foundation.layout.b_2.h(modifier, AppDimensions.current(composer).medium)
            val boxMeasurePolicy: K_2 = D.n_2.e(i0.b_2.p, false)
            val i = composerImpl.P
            val cs: h0_2 = composerImpl.m()
            val md: r_2 = i0.a_2.d(composer, modifier2)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(key1b)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(setPolicy, composer, boxMeasurePolicy)
            W.d_2.V(setLocals, composer, cs)
            if (composerImpl.O || composerImpl.I() != i) {
                ComposeChangeHelpers.applyKeyHash(i, composerImpl, i, key1)
            }
            W.d_2.V(setModifier, composer, md)
            // The first inner block's only content is the placeholder whose modifier receives 32f
            // through c_2.j.
            D.n_2.a(DividerHelper.placeholder(composer, androidx.compose.foundation.layout.c_2.j(modifier, 32f)), composer, 0)
            // Each q(true) matches the most recent unmatched X(). This one ends the 32f block, the
            // next ends the two-placeholder block and the last ends the outer block.
            composerImpl.q(true)
            val modifier3: r_2 = o0_2.a(modifier, 1f)
            val rrl: w_2 = u_2.a(j.c, i0.b_2.B, composer, 0)
            val i11 = composerImpl.P
            val cs1: h0_2 = composerImpl.m()
            val modifier4: r_2 = i0.a_2.d(composer, modifier3)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(key1b)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(setPolicy, composer, rrl)
            W.d_2.V(setLocals, composer, cs1)
            if (composerImpl.O || composerImpl.I() != i11) {
                ComposeChangeHelpers.applyKeyHash(i11, composerImpl, i11, key1)
            }
            W.d_2.V(setModifier, composer, modifier4)
            D.n_2.a(
                DividerHelper.placeholder(
                    composer,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifier, 24f),
                        1f
                    )
                ),
                composer,
                0
            )
            // Both placeholders take 1f through c_2.c and their own height value through c_2.d,
            // with the extraSmall dimension between them.
            DividerHelper.verticalSpace(AppDimensions.current(composer).extraSmall, composer, 0)
            D.n_2.a(
                DividerHelper.placeholder(
                    composer,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifier, 21f),
                        1f
                    )
                ),
                composer,
                0
            )
            composerImpl.q(true)
            // These calls come after the second block ends, so they belong directly to the outer
            // block.
            HorizontalDivider.space(AppDimensions.current(composer).small, composer, 0)
            Spacer.trailingIcon(null, AppTheme.current(composer).onSurfaceVariant, composer, 0, 1)
            composerImpl.q(true)
        }
        return Unit
    }
}
