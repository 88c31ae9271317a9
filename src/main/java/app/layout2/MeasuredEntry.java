package app.layout2;

/**
 * measured is the only mutable field and starts true when the entry is created.
 */
public final class MeasuredEntry {
    public final F0.J_2 measurable;
    public final F0.V_2 placeable;
    public boolean measured;
    public final long constraints;

    public MeasuredEntry(F0.J_2 measurable, F0.V_2 placeable, long constraints) {
        this.measurable = measurable;
        this.placeable = placeable;
        this.constraints = constraints;
        this.measured = true;
    }
}
