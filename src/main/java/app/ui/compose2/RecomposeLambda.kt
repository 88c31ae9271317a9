/*
 * Calls a composable again with its captured arguments when invoked with a composer, and kind
 * selects which composable. The four constructors fill the same fields in different parameter
 * orders, and only the ComposeLambdaWrapper constructor fixes kind at 5. Kind 2 and the default
 * branch use index as the change bits and pass flags as the final argument. Every other kind uses
 * flags as the change bits.
 */
package app.ui.compose2

import app.device.ui.OverviewItem
import app.flow2.StringResources
import app.model.ComposeLambdaWrapper
import app.ui.sections.Sections
import kotlin.jvm.internal.Lambda

class RecomposeLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Each branch of invoke casts owner and value, so kind must match the types that were stored.
     */
    @JvmField val kind: Int
    /**
     * This is an item index for most kinds, but in kind 2 and the default branch it holds the
     * change bits.
     */
    @JvmField val index: Int
    @JvmField val owner: Any?
    @JvmField val value: Any?
    @JvmField val flags: Int

    constructor(index: Int, owner: Function<*>?, value: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.index = index
        this.owner = owner
        this.value = value
        this.flags = flags
    }

    /**
     * LazyItemProvider.e creates instances through this constructor with kind 0.
     */
    constructor(owner: G.x_2?, index: Int, value: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
        this.index = index
        this.value = value
        this.flags = flags
    }

    constructor(owner: Function0<*>?, index: Int, value: ComposeLambdaWrapper?, flags: Int) : super(2) {
        this.kind = 5
        this.owner = owner
        this.index = index
        this.value = value
        this.flags = flags
    }

    constructor(owner: i0.r_2?, value: Function2<*, *, *>?, index: Int, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
        this.value = value
        this.index = index
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.l_2
        when (kind) {
            0 -> {
                // Each branch sets the lowest bit before passing the bits through W.d_2.a0.
                val changed = W.d_2.a0(flags or 1)
                (owner as LazyItemProvider).e(index, value, composer, changed)
                return Unit
            }

            1 -> {
                val changed = W.d_2.a0(flags or 1)
                (owner as F.h_2).e(index, value, composer, changed)
                return Unit
            }

            2 -> {
                // Here index supplies the change bits, and flags is passed through unchanged as
                // the last argument.
                val changed = W.d_2.a0(index or 1)
                F0.a0_2.d(owner as i0.r_2, value as Function2<*, *, *>, composer, changed, flags)
                return Unit
            }

            3 -> {
                val changed = W.d_2.a0(flags or 1)
                Sections.StateSection(index, owner as Function0<*>, value as S.L2_2, composer, changed)
                return Unit
            }

            4 -> {
                val changed = W.d_2.a0(flags or 1)
                (owner as H.u_2).e(index, value, composer, changed)
                return Unit
            }

            5 -> {
                val changed = W.d_2.a0(flags or 1)
                StringResources.Entry(owner as Function0<*>, index, value as ComposeLambdaWrapper, composer, changed)
                return Unit
            }

            6 -> {
                val changed = W.d_2.a0(flags or 1)
                Sections.ListSection(index, owner as Function1<*, *>, value as List<*>, composer, changed)
                return Unit
            }

            else -> {
                // Any kind other than 0 to 6 ends up here, so a new kind needs its own branch
                // above else.
                val changed = W.d_2.a0(index or 1)
                OverviewItem.Content(owner as i0.r_2, value as e0.a_2, composer, changed, flags)
                return Unit
            }
        }
    }
}
