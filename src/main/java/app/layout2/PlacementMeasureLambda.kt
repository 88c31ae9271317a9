package app.layout2

import F0.M_2
import F0.U_2
import F0.V_2
import com.google.common.util.concurrent.c_2

internal class PlacementMeasureLambda(
    private val node: BoxMeasureNode,
    private val width: Int,
    private val placeable: V_2,
    private val height: Int,
    private val measureScope: M_2
) : Function1<U_2, Unit> {
    override fun invoke(receiver: U_2) {
        // The leftover space (width − p, height − q) and the scope's direction go to the stored
        // function. For example, 100×50 around 60×20 gives 40×30.
        val offset = (node.layoutDirection as Function2<d1.j, d1.k_2, d1.h_2>).invoke(d1.j(
            c_2.n(width - placeable.p, height - placeable.q)
        ), measureScope.layoutDirection)
        U_2.e(receiver, placeable, offset.a)
    }
}
