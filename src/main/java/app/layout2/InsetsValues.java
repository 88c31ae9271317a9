/*
 * Immutable integer insets for the four sides. equals compares them exactly in left, top, right,
 * bottom order, hashCode combines them with a 31 multiplier, and toString prints each named side.
 */
package app.layout2;

public final class InsetsValues {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof InsetsValues)) return false;
        InsetsValues that = (InsetsValues) other;

        int mine = this.left;
        int theirs = that.left;
        if (mine != theirs) return false;


        mine = this.top;
        theirs = that.top;
        if (mine != theirs) return false;


        mine = this.right;
        theirs = that.right;
        if (mine != theirs) return false;


        mine = this.bottom;
        theirs = that.bottom;
        if (mine != theirs) return false;

        return true;
    }

    public int hashCode() {
        int result = this.left;
        result = result * 31 + this.top;
        result = result * 31 + this.right;
        // Example: left 1, top 2, right 3, bottom 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return result * 31 + this.bottom;
    }

    public String toString() {
        return "InsetsValues(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
