/*
 * Record that pairs a Measurable with its Placeable and the packed constraints. measured starts as
 * true and is the only field that can change afterwards.
 */
package app.layout2;

public final class MeasuredEntry {
    public final androidx.compose.ui.layout.Measurable measurable;
    public final androidx.compose.ui.layout.Placeable placeable;
    public boolean measured;
    public final long constraints;

    public MeasuredEntry(androidx.compose.ui.layout.Measurable measurable, androidx.compose.ui.layout.Placeable placeable, long constraints) {
        this.measurable = measurable;
        this.placeable = placeable;
        this.constraints = constraints;
        this.measured = true;
    }
}
