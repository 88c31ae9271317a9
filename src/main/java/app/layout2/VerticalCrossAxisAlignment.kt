/*
 * Adapts a vertical alignment value to the c_2 cross-axis contract: c passes 0 and the available
 * size to vertical.a, and the result ignores layoutDirection.
 */
package app.layout2

import D.c_2
import app.units.k_2
import app.filter.h_2

public class VerticalCrossAxisAlignment(
    private val vertical: h_2
) : c_2() {
    override fun c(size: Int, layoutDirection: k_2): Int {
        return this.vertical.a(0, size)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAxisAlignment) return false
        val that = other
        if (this.vertical != that.vertical) return false
        return true
    }

    public override fun hashCode(): Int {
        // Hashes only vertical's Float field a, while equals compares vertical as a whole.
        return java.lang.Float.hashCode(this.vertical.a)
    }

    public override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=${this.vertical})"
    }
}
