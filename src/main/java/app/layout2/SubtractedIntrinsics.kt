package app.layout2

import D.v0_2
import app.units.b_2
import app.units.k_2

/**
 * Each intrinsic is the minuend minus the subtrahend, floored at 0. For example, 10 − 14 gives 0,
 * never a negative size.
 */
public class SubtractedIntrinsics(
    private val minuend: v0_2,
    private val subtrahend: v0_2
) : v0_2 {
    override fun a(density: b_2): Int {
        val value = this.minuend.a(density) - this.subtrahend.a(density)
        return if (value < 0) 0 else value
    }

    override fun b(density: b_2, layoutDirection: k_2): Int {
        val value = this.minuend.b(density, layoutDirection) - this.subtrahend.b(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun c(density: b_2): Int {
        val value = this.minuend.c(density) - this.subtrahend.c(density)
        return if (value < 0) 0 else value
    }

    override fun d(density: b_2, layoutDirection: k_2): Int {
        val value = this.minuend.d(density, layoutDirection) - this.subtrahend.d(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedIntrinsics) return false
        val subtracted = other
        // Order matters: (a − b) is not equal to (b − a).
        return if (subtracted.minuend != this.minuend || subtracted.subtrahend != this.subtrahend) false else true
    }

    public override fun hashCode(): Int {
        // The minuend is weighted by 31 so that swapped operands hash differently.
        return this.minuend.hashCode() * 31 + this.subtrahend.hashCode()
    }

    public override fun toString(): String {
        return "(${this.minuend} - ${this.subtrahend})"
    }
}
