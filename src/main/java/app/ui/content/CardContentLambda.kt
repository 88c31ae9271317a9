/*
 * Emits a row node and a box node nested in it through direct composer calls. After the box setup
 * it places an icon, then a gap, a label and a second gap. The row and the box run the same setup
 * sequence with the shared H0.j setters, and each is followed later by one impl.q(true).
 */
package app.ui.content

import D.x_2
import E2.B_2
import S.G2_2
import S.s0_2
import W.Composer
import W.ComposerImpl
import dimens.AppDimensions
import app.ui.theme.AppTheme
import typography.AppTypography
import kotlin.jvm.internal.Lambda

/**
 * Card content: a full-width row with an icon inside a padded box and a single-line label between two spacers.
 */
class CardContentLambda(arity: Int) : Lambda<Unit>(arity), Function3<x_2, Composer, Int, Unit> {

    override fun invoke(
        scope: x_2,
        composer: Composer,
        flags: Int,
    ) {
        // Skipping needs bit 0x10 set, bits 0x01 and 0x40 clear and a skipping composer: flags =
        // 16 masks to 16 and may skip, while flags = 17 masks to 17 and always renders.
        if (flags and 0x51 == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = i0.o_2.a
            // c_2.c receives 1.0F, and b_2.l gets 0.0F first and the AppDimensions padding in the
            // next three slots.
            val rowModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                0.0F,
                AppDimensions.current(composer).padding,
                AppDimensions.current(composer).padding,
                AppDimensions.current(composer).padding,
                1,
            )
            val verticalAlignment = i0.b_2.z
            val rowPolicy = D.l0_2.b(D.j.a, verticalAlignment, composer, 48)
            val impl = composer as ComposerImpl
            val rowKeyHash = impl.P
            val rowLocals = impl.m()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            val nodeFactory = H0.j.b
            impl.X()
            // impl.O selects between impl.l(nodeFactory) and impl.g0(); the same flag later forces
            // the o2.a_2.p call even when impl.I() still equals rowKeyHash.
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.g0()
            }
            val setMeasurePolicy = H0.j.g
            W.d_2.V(setMeasurePolicy, composer, rowPolicy)
            val setLocals = H0.j.f
            W.d_2.V(setLocals, composer, rowLocals)
            val setKeyHash = H0.j.j
            if (impl.O || impl.I() != rowKeyHash) {
                o2.a_2.p(
                    rowKeyHash,
                    impl,
                    rowKeyHash,
                    setKeyHash,
                )
            }
            val setModifier = H0.j.d
            W.d_2.V(setModifier, composer, rowMaterialized)

            // The box reuses nodeFactory and the four setters read for the row, repeating the
            // row's sequence with boxModifier and a policy from D.n_2.e.
            val boxModifier = androidx.compose.foundation.layout.b_2.h(modifier, AppDimensions.current(composer).padding)
            val boxPolicy = D.n_2.e(i0.b_2.p, false)
            val boxKeyHash = impl.P
            val boxLocals = impl.m()
            val boxMaterialized = i0.a_2.d(composer, boxModifier)
            impl.X()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.g0()
            }
            W.d_2.V(setMeasurePolicy, composer, boxPolicy)
            W.d_2.V(setLocals, composer, boxLocals)
            if (impl.O || impl.I() != boxKeyHash) {
                o2.a_2.p(
                    boxKeyHash,
                    impl,
                    boxKeyHash,
                    setKeyHash,
                )
            }
            W.d_2.V(setModifier, composer, boxMaterialized)

            s0_2.a(vd.l_2.I(2131230882, composer, 0), null, null, AppTheme.current(composer).contentColor, composer, 56, 4)

            // The icon is the only content between the box setup and this first impl.q(true); the
            // gaps and the label come after it, before the second one.
            impl.q(true)

            M3.e_2.i(AppDimensions.current(composer).gap, composer, 0)

            G2_2.a(
                B_2.a0(composer, 2131820667), null, AppTheme.current(composer).contentColor, 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, null, AppTypography.current(composer).textStyle, composer, 0, 3120, 55290,
            )

            M3.e_2.i(AppDimensions.current(composer).gap, composer, 0)

            impl.q(true)
        }
    }

    companion object {
        @JvmField
        val instance = CardContentLambda(3)
    }
}
