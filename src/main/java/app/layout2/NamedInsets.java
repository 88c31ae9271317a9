/*
 * Inset provider for one platform inset type, labelled with a name for printing. The current
 * EdgeInsets and a visibility flag live in two snapshot states, which start as EdgeInsets.ZERO and
 * true. update refreshes both states from a G1.v0_2 when the mask selects this type. Each side
 * accessor reads the current state value, so readers see later updates. Equality and hashing use
 * only the type, so instances with the same type but different names or values are equal.
 */
package app.layout2;

import app.compose.state.ComposeUtils;
import app.compose.state.EmptyComposerValue;
import app.compose.state.SnapshotState;
import app.geometry.EdgeInsets;
import app.units.LayoutDirectionHolder;

public final class NamedInsets implements InsetsProvider {
    public final String name;
    public final int type;
    public final SnapshotState insetsState;
    public final SnapshotState visibleState;

    public NamedInsets(int type, String name) {
        this.type = type;
        this.name = name;

        EdgeInsets zero = EdgeInsets.ZERO;

        this.insetsState = ComposeUtils.mutableStateOf(zero, EmptyComposerValue.INSTANCE);
        this.visibleState = ComposeUtils.mutableStateOf(Boolean.TRUE, EmptyComposerValue.INSTANCE);
    }

    public int top(d1.b_2 $this$top) {
        return insets().top;
    }

    /**
     * The layout direction is not consulted; the stored left value is returned as it is.
     */
    public int left(d1.b_2 $this$left, LayoutDirectionHolder layoutDirection) {
        return insets().left;
    }

    public int bottom(d1.b_2 $this$bottom) {
        return insets().bottom;
    }

    public int right(d1.b_2 $this$right, LayoutDirectionHolder layoutDirection) {
        return insets().right;
    }

    public final EdgeInsets insets() {
        return (EdgeInsets) this.insetsState.getValue();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NamedInsets)) return false;

        int mine = this.type;
        int theirs = ((NamedInsets) other).type;
        if (mine != theirs) return false;

        return true;
    }

    public int hashCode() {
        return this.type;
    }

    public String toString() {

        // Output has the form name(left, top, right, bottom) with raw integer sides.
        StringBuilder builder = new StringBuilder().append(this.name).append('(');

        builder.append(insets().left).append(", ");
        builder.append(insets().top).append(", ");
        builder.append(insets().right).append(", ");
        return builder.append(insets().bottom).append(')').toString();
    }

    public final void update(G1.v0_2 insets, int mask) {
        int type = this.type;
        // A zero mask always updates; otherwise the type's bits must overlap the mask. Example:
        // type 8 with mask 9 updates because 9 & 8 = 8, while mask 6 skips because 6 & 8 = 0.
        if (mask == 0 || (mask & type) != 0) {

            EdgeInsets value = insets.a.f(type);

            this.insetsState.setValue(value);
            Boolean visible = insets.a.p(type);
            this.visibleState.setValue(visible);
        }

    }
}
