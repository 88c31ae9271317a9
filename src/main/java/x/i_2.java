package x;

/** R8 enum-unboxing helpers: an unboxed enum is its ordinal plus one, 0 standing for null. */
public final class i_2 {
    private i_2() {
    }

    /** Enum equality of two unboxed values. */
    public static boolean a(int first, int second) {
        if (first == 0) {
            throw null;
        }
        return first == second;
    }

    /** Enum hash code of an unboxed value: its ordinal. */
    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
