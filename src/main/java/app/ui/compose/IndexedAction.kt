/*
 * Defers a call that takes a stored index until the instance is invoked with no arguments. kind,
 * set by the constructor, tells invoke how to cast receiver and whether it returns Unit or the
 * looked-up value.
 */
package app.ui.compose

import W.b0_2
import Vb.K_2

class IndexedAction : () -> Any? {
    val kind: Int
    val receiver: Any?
    val index: Int

    constructor(index: Int, block: (Int) -> Any?) {
        kind = 0
        receiver = block
        this.index = index
    }

    constructor(index: Int, state: b0_2) {
        kind = 2
        this.index = index
        receiver = state
    }

    /**
     * Accepts any kind; only this constructor can produce kinds 1, 3 and anything above 3.
     */
    constructor(receiver: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as (Int) -> Any?).invoke(index)
                Unit
            }

            1 -> {
                (receiver as (Int) -> Any?).invoke(index)
                Unit
            }

            2 -> {
                (receiver as b0_2).f(index)
                Unit
            }

            // From kind 3 upward the result is returned rather than Unit; kinds above 3 cast
            // receiver to Vb.c_2 and return element index of r0() as K_2.
            3 -> {
                (receiver as P.m_2).f.f(index)
            }

            else -> {
                (receiver as Vb.c_2).r0().get(index) as K_2
            }
        }
    }
}
