/*
 * Draws a status card from the values given to its constructor: an optional icon, a title, an
 * optional last-sync caption and an optional trailingIcon call. invoke uses the same nested block
 * sequence as NetworkCardContent. Each optional piece sits between a U() call with its own key and
 * a q(false), while the outer block and the text block each end with q(true). When statusIconRes
 * is null, a large horizontal space replaces the icon block.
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
import Q0.J_2
import S.G2_2
import S.s0_2
import W.h0_2
import W.l_2
import W.p_2
import app.ui.theme.AppTheme
import composeutil.ComposeChangeHelpers
import dimens.AppDimensions
import extensions.ValueExtensions
import i0.h_2
import i0.r_2
import app.notes.Spacer
import kotlin.jvm.internal.Lambda
import modifiers.DividerHelper
import spacers.HorizontalDivider
import typography.AppTypography

/**
 * statusIconColor is passed unchanged to s0_2.a. detailsAction only decides whether the
 * trailingIcon call happens, and invoke never calls it.
 */
class StatusCardContent(
    @JvmField val statusIconRes: Int?,
    @JvmField val detailsAction: (() -> Unit)?,
    @JvmField val statusIconColor: Long,
    @JvmField val statusLabel: String,
    @JvmField val lastSyncText: String?
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l_2
        val changed = (changedArg as Number).toInt()
        // Same 0x51 test as NetworkCardContent: a changed value of 16 with z() true takes the N()
        // branch, and any other masked value builds the card.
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
            // The hash from P is saved before X() and compared with I() once the policy and locals
            // are set. Each nested block saves its own hash.
            val rowKeyHash = composerImpl.P
            val cs: h0_2 = composerImpl.m()
            val md: r_2 = i0.a_2.d(composer, modifier1)
            val key1: i_2 = H0.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(key1)
            } else {
                composerImpl.g0()
            }
            val setPolicy = H0.j.g
            W.d_2.V(setPolicy, composer, mbox)
            val setLocals = H0.j.f
            W.d_2.V(setLocals, composer, cs)
            val key2 = H0.j.j
            if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                ComposeChangeHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, key2)
            }
            val setModifier = H0.j.d
            W.d_2.V(setModifier, composer, md)
            val iconRes = statusIconRes
            // Both branches open with a distinct U() key and close with q(false), so the text
            // block that follows starts from the same state whichever branch runs.
            if (iconRes != null) {
                composerImpl.U(1504614112)
                val contentAlignment: i0.i_2 = i0.b_2.t
                val modifier2: r_2 = androidx.compose.foundation.layout.b_2.h(
                    modifier,
                    AppDimensions.current(composer).medium
                )
                val brow: K_2 = D.n_2.e(contentAlignment, false)
                val boxKeyHash = composerImpl.P
                val cs2: h0_2 = composerImpl.m()
                val md2: r_2 = i0.a_2.d(composer, modifier2)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(key1)
                } else {
                    composerImpl.g0()
                }
                W.d_2.V(setPolicy, composer, brow)
                W.d_2.V(setLocals, composer, cs2)
                if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                    ComposeChangeHelpers.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, key2)
                }
                W.d_2.V(setModifier, composer, md2)
                // painterFor turns the resource id into the first argument. The 32f size goes
                // through c_2.j and is followed by statusIconColor.
                s0_2.a(
                    ValueExtensions.painterFor(iconRes, composer, 0),
                    null,
                    androidx.compose.foundation.layout.c_2.j(modifier, 32f),
                    statusIconColor,
                    composer,
                    440,
                    0
                )
                // q(true) ends the icon block, then q(false) ends the U(1504614112) call, in that
                // order.
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                composerImpl.U(1504614585)
                // With no icon, only the large space is emitted, so there is no nested block to
                // end here.
                HorizontalDivider.space(AppDimensions.current(composer).large, composer, 0)
                composerImpl.q(false)
            }

            // o0_2.a with 1f forms the text block's modifier, and u_2.a with j.c and b_2.B forms
            // its measure value.
            val mod: r_2 = o0_2.a(modifier, 1f)
            val mdP: w_2 = u_2.a(j.c, i0.b_2.B, composer, 0)
            val columnKeyHash = composerImpl.P
            val cs3: h0_2 = composerImpl.m()
            val md3: r_2 = i0.a_2.d(composer, mod)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(key1)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(setPolicy, composer, mdP)
            W.d_2.V(setLocals, composer, cs3)
            if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                ComposeChangeHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, key2)
            }
            W.d_2.V(setModifier, composer, md3)
            // statusLabel is the only constructor value in the title call; the color and style
            // come from the theme.
            val color = AppTheme.current(composer).onSurface
            val textStyle: J_2 = AppTypography.current(composer).title
            G2_2.a(
                statusLabel,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                0,
                0,
                65530
            )
            // U(1504614963) runs whether or not lastSyncText is set, and the q(false) after the if
            // matches it, so the pair is emitted even for null text.
            composerImpl.U(1504614963)
            val syncText = lastSyncText
            // An empty string passes this null check, so it still gets the small space and reaches
            // G2_2.a.
            if (syncText != null) {
                DividerHelper.verticalSpace(AppDimensions.current(composer).small, composer, 0)
                G2_2.a(
                    syncText,
                    null,
                    AppTheme.current(composer).onSurfaceVariant,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    AppTypography.current(composer).caption,
                    composer,
                    0,
                    3120,
                    55290
                )
            }
            composerImpl.q(false)
            // q(false) ends the sync-text call pair, then q(true) ends the text block.
            composerImpl.q(true)
            composerImpl.U(-1513224860)
            // The final q(true) below ends the outer block opened at the start.
            if (detailsAction != null) {
                HorizontalDivider.space(AppDimensions.current(composer).small, composer, 0)
                Spacer.trailingIcon(null, AppTheme.current(composer).onSurfaceVariant, composer, 0, 1)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }
}
