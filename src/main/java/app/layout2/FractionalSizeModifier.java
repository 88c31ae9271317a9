/*
 * Layout modifier that measures its content against constraints scaled by a fraction, then reports
 * a layout of the child's measured size. Width is rescaled when d1.a_2.e holds for the incoming
 * constraints and orientation is not 1; otherwise the incoming min and max widths are used
 * unchanged. Height is rescaled the same way when d1.a_2.d holds and orientation is not 2.
 */
package app.layout2;

import app.compose.helpers.ComposeHelpersKt;
import app.dashboard.DefaultDensity;
import app.filter.BaseModifierNode;
import app.text.TextStyleFactory;

public final class FractionalSizeModifier extends BaseModifierNode implements H0.y_2 {
    public int orientation;
    public float fraction;

    @Override
    public final F0.L_2 h(F0.M_2 $this$measure, F0.J_2 measurable, long constraints$iv) {

        int minWidth;
        int maxWidth;
        if (d1.a_2.e(constraints$iv) && !(this.orientation == 1)) {
            // Min and max width are both set to round(i * fraction), clamped between k and i.
            // Example: i gives 400, k gives 0 and fraction is 0.5, so round(200.0) is 200 and both
            // bounds become 200. A fraction of 1.5 gives 600, which is clamped back to 400.
            minWidth = ComposeHelpersKt.coerceInInt(Math.round(((float) d1.a_2.i(constraints$iv)) * this.fraction), d1.a_2.k(constraints$iv), d1.a_2.i(constraints$iv));
            maxWidth = minWidth;
        } else {
            minWidth = d1.a_2.k(constraints$iv);
            maxWidth = d1.a_2.i(constraints$iv);
        }

        int minHeight;
        int maxHeight;
        if (d1.a_2.d(constraints$iv) && !(this.orientation == 2)) {
            minHeight = ComposeHelpersKt.coerceInInt(Math.round(((float) d1.a_2.h(constraints$iv)) * this.fraction), d1.a_2.j(constraints$iv), d1.a_2.h(constraints$iv));
            maxHeight = minHeight;
        } else {
            minHeight = d1.a_2.j(constraints$iv);
            maxHeight = d1.a_2.h(constraints$iv);
        }
        F0.V_2 placeable = measurable.a(TextStyleFactory.constraints(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.p;
        int height = placeable.q;
        MeasureLambda lambda = new MeasureLambda(placeable, 0);

        return $this$measure.v0(width, height, DefaultDensity.placementAlignment, lambda);
    }
}
