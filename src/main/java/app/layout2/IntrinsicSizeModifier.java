/*
 * Intrinsic-size modifier that builds constraints from one size read from the measurable. When
 * orientation is 1, the size comes from c0, and otherwise from b. In calculateConstraints both are
 * queried with d1.a_2.i of the incoming constraints. f and g answer intrinsic queries with the
 * same c0 or b choice and pass the requested size straight through. isEnabled reports the enabled
 * flag.
 */
package app.layout2;

import app.auth.util.ComposeUtils;
import app.text.TextStyleFactory;

public final class IntrinsicSizeModifier extends IntrinsicSizeBase {
    public int orientation;
    public boolean enabled;

    public IntrinsicSizeModifier(int i) {
        super(i);
    }

    @Override
    public final long calculateConstraints(F0.J_2 measurable, long constraints) {
        int size = 0;
        if (this.orientation == 1) {
            size = measurable.c0(d1.a_2.i(constraints));
        } else {
            size = measurable.b(d1.a_2.i(constraints));
        }

        // A negative size is raised to 0. For example, -5 becomes 0, so the constraints are built
        // from 0, Integer.MAX_VALUE, 0, 0.
        if (size < 0) {
            size = 0;
        }

        if (size >= 0) {
            return TextStyleFactory.fixedConstraints(0, Integer.MAX_VALUE, size, size);
        } else {
            ComposeUtils.throwIllegalArgument("height(" + size + ") must be >= 0");
            throw null;
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int f(H0.Q_2 $this$minIntrinsicSize, F0.J_2 measurable, int size) {
        int size2 = 0;
        if (orientation == 1) {
            size2 = measurable.c0(size);
        } else {
            size2 = measurable.b(size);
        }

        return size2;
    }

    @Override
    public final int g(H0.Q_2 $this$maxIntrinsicSize, F0.J_2 measurable, int size) {
        int size2 = 0;
        if (orientation == 1) {
            size2 = measurable.c0(size);
        } else {
            size2 = measurable.b(size);
        }

        return size2;
    }
}
