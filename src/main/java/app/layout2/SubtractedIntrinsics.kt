/*
 * Yields insets equal to one WindowInsets minus another, side by side, and never below zero. Each
 * getter reads both insets with the same density, and for left and right the same direction, then
 * subtracts and clamps at 0. equals and hashCode take the two operands in order, so a minus b and
 * b minus a are different values.
 */
package app.layout2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

public class SubtractedIntrinsics(
    private val minuend: WindowInsets,
    private val subtrahend: WindowInsets
) : WindowInsets {
    override fun getTop(density: Density): Int {
        val value = this.minuend.getTop(density) - this.subtrahend.getTop(density)
        // Example: a top of 24 minus 30 gives -6, which is clamped to 0, while 48 minus 24 gives
        // 24.
        return if (value < 0) 0 else value
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        val value = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun getBottom(density: Density): Int {
        val value = this.minuend.getBottom(density) - this.subtrahend.getBottom(density)
        return if (value < 0) 0 else value
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        val value = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtractedIntrinsics) return false
        val subtracted = other
        return if (subtracted.minuend != this.minuend || subtracted.subtrahend != this.subtrahend) false else true
    }

    public override fun hashCode(): Int {
        // Weights the minuend by 31 before adding the subtrahend, so the hash follows operand
        // order just as equals does.
        return this.minuend.hashCode() * 31 + this.subtrahend.hashCode()
    }

    public override fun toString(): String {
        return "(${this.minuend} - ${this.subtrahend})"
    }
}
