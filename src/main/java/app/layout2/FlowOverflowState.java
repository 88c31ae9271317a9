/*
 * Holds the two collapse thresholds of a flow layout overflow and cached sizes for up to two
 * optional measurables. update measures each non-null measurable against constraints derived from
 * the incoming ones. It caches the packed size and the measurable, and it clears the matching
 * placeable. getCollapseLine then returns the first or the second cached size, depending on the
 * overflow kind and both thresholds. Equality and hashing use only the thresholds and ignore the
 * cached items.
 */
package app.layout2;

import app.layout.util.FlowUtils;
import app.layout.util.PackedSize;
import kotlin.NoWhenBranchMatchedException;

public final class FlowOverflowState {
    public final int minCrossAxisSizeToShowCollapse;
    public final int minLinesToShowCollapse;
    public F0.J_2 firstMeasurable;
    public F0.V_2 firstPlaceable;
    public F0.J_2 secondMeasurable;
    public F0.V_2 secondPlaceable;
    public PackedSize firstLine;
    public PackedSize secondLine;

    public FlowOverflowState(int minLinesToShowCollapse, int minCrossAxisSizeToShowCollapse) {
        this.minLinesToShowCollapse = minLinesToShowCollapse;
        this.minCrossAxisSizeToShowCollapse = minCrossAxisSizeToShowCollapse;
    }


    public final PackedSize getCollapseLine(int lineIndex, int crossAxisSize, boolean returnFirstLine) {
        int kind = FlowUtils.kind(2);
        PackedSize line = null;
        if (kind != 0 && kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                if (returnFirstLine) {
                    line = this.firstLine;
                } else if (lineIndex + 1 >= this.minLinesToShowCollapse && crossAxisSize >= this.minCrossAxisSizeToShowCollapse) {
                    line = this.secondLine;
                }
            } else if (returnFirstLine) {
                line = this.firstLine;
            }
        }
        return line;
    }

    /**
     * A null argument leaves that slot's cached size, measurable and placeable unchanged. For each
     * non-null measurable, width is T applied to the value from d1.a_2.h on the derived
     * constraints. The other packed dimension is c0 of that width.
     */
    public final void update(F0.J_2 first, F0.J_2 second, long constraints) {
        long lineConstraints = Divider.constraintsFor(1, constraints);
        int maxHeight;
        if (first != null) {
            maxHeight = d1.a_2.h(lineConstraints);
            VerticalCrossAxisAlignment alignment = AlignmentHolder.defaultAlignment;
            int width = first.T(maxHeight);
            long size = PackedSize.pack(width, first.c0(width));
            this.firstLine = new PackedSize(size);
            this.firstMeasurable = first;
            // The placeable is set to null because it was tied to the previously cached
            // measurable.
            this.firstPlaceable = null;
        }

        if (second != null) {
            maxHeight = d1.a_2.h(lineConstraints);
            VerticalCrossAxisAlignment alignment = AlignmentHolder.defaultAlignment;
            int width = second.T(maxHeight);
            long size = PackedSize.pack(width, second.c0(width));
            this.secondLine = new PackedSize(size);
            this.secondMeasurable = second;
            this.secondPlaceable = null;
        }

    }

    /**
     * Two states are equal when both thresholds match; cached measurables and sizes do not take
     * part.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowOverflowState)) {
            return false;
        }

        if (this.minLinesToShowCollapse != ((FlowOverflowState) other).minLinesToShowCollapse) {
            return false;
        }
        return this.minCrossAxisSizeToShowCollapse == ((FlowOverflowState) other).minCrossAxisSizeToShowCollapse;
    }

    /**
     * Hash covers the kind value and both thresholds, which matches the fields that equals
     * compares.
     */
    public int hashCode() {
        int result = FlowUtils.kind(2);
        result = FlowUtils.combineHash(this.minLinesToShowCollapse, result * 31, 31);
        return result + this.minCrossAxisSizeToShowCollapse;
    }

    public String toString() {
        return "FlowLayoutOverflowState(type=" + "Clip" + ", minLinesToShowCollapse=" + this.minLinesToShowCollapse + ", minCrossAxisSizeToShowCollapse=" + this.minCrossAxisSizeToShowCollapse + ')';
    }
}
