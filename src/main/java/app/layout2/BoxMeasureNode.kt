package app.layout2

import F0.J_2
import F0.L_2
import F0.M_2
import F0.V_2
import H0.y_2
import app.units.a_2
import app.filter.q_2

public class BoxMeasureNode : q_2(), y_2 {
    public var mode: Int = 0
    public var fillMax: Boolean = false
    public var layoutDirection: Any? = null

    override fun h(measureScope: M_2, measurable: J_2, constraints: Long): L_2 {
        // Mode 1 keeps the incoming minimum width and mode 2 the incoming height bounds. fillMax
        // lifts the maximum to Int.MAX_VALUE on any axis the mode leaves open.
        val minW: Int = if (mode != 1) 0 else a_2.k(constraints)
        val maxW: Int = if (mode != 1 && fillMax) Int.MAX_VALUE else a_2.i(constraints)
        val minH: Int = if (mode == 2) a_2.j(constraints) else 0
        val maxH: Int = if (mode == 2) a_2.h(constraints) else if (fillMax) Int.MAX_VALUE else a_2.h(constraints)
        val placeable: V_2 = measurable.a(K3.a_2.c(minW, maxW, minH, maxH))
        // The child may have been measured unbounded, so its p and q are passed through K with the
        // incoming bounds before the size is reported.
        val width: Int = p8.b_2.K(placeable.p, a_2.k(constraints), a_2.i(constraints))
        val height: Int = p8.b_2.K(placeable.q, a_2.j(constraints), a_2.h(constraints))
        return measureScope.v0(width, height, ub.v_2.p, PlacementMeasureLambda(this, width, placeable, height, measureScope))
    }
}
