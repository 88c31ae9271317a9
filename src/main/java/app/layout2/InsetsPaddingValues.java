/*
 * Fixed inset provider built from four float distances, one per side. Each side accessor converts
 * its stored float to an int through R on the given d1.b_2. The left and right results do not
 * depend on the layout direction argument. equals checks left, top, right and bottom in that order
 * with ByteBuffer2.approxEquals and stops at the first mismatch. toString prints each side through
 * ByteBuffer2.toDp.
 */
package app.layout2;

import app.units.ByteBuffer2;
import app.units.LayoutDirectionHolder;

public final class InsetsPaddingValues implements InsetsProvider {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public InsetsPaddingValues(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int top(d1.b_2 $this$top) {
        return $this$top.R(this.top);
    }

    /**
     * The stored left value is used whatever layout direction is passed, so in a right-to-left
     * layout it stays on the left.
     */
    public int left(d1.b_2 $this$left, LayoutDirectionHolder layoutDirection) {
        return $this$left.R(this.left);
    }

    public int bottom(d1.b_2 $this$bottom) {
        return $this$bottom.R(this.bottom);
    }

    public int right(d1.b_2 $this$right, LayoutDirectionHolder layoutDirection) {
        return $this$right.R(this.right);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;

        if (ByteBuffer2.approxEquals(this.left, insetsPaddingValues.left) && ByteBuffer2.approxEquals(this.top, insetsPaddingValues.top) && ByteBuffer2.approxEquals(this.right, insetsPaddingValues.right)) {
            return ByteBuffer2.approxEquals(this.bottom, insetsPaddingValues.bottom);
        }
        return false;
    }

    public int hashCode() {
        int result = Float.hashCode(this.left);
        // The result is ((left*31 + top)*31 + right)*31 + bottom over Float.hashCode values, so
        // the order of the sides affects the hash.
        return (((((result * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
    }

    public String toString() {
        String leftText = ByteBuffer2.toDp(this.left);
        String topText = ByteBuffer2.toDp(this.top);
        String rightText = ByteBuffer2.toDp(this.right);
        String bottomText = ByteBuffer2.toDp(this.bottom);
        return "Insets(left=" + leftText + ", top=" + topText + ", right=" + rightText + ", bottom=" + bottomText + ")";
    }
}
