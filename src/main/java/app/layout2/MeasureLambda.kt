package app.layout2

import F0.U_2
import F0.V_2

public class MeasureLambda(
    private val placeable: V_2,
    private val kind: Int
) : Function1<U_2, Unit> {
    override fun invoke(receiver: U_2) {
        // Every branch passes a zero position, either (0, 0) or a packed 0L. Kinds differ only in
        // which U_2 function is called, and unknown kinds use d.
        when (kind) {
            0 -> U_2.f(receiver, placeable, 0, 0)
            1 -> U_2.g(receiver, placeable, 0L)
            2 -> U_2.f(receiver, placeable, 0, 0)
            3 -> U_2.f(receiver, placeable, 0, 0)
            4 -> U_2.h(receiver, placeable, 0, 0)
            5 -> U_2.f(receiver, placeable, 0, 0)
            6 -> U_2.d(receiver, placeable, 0, 0)
            7 -> U_2.d(receiver, placeable, 0, 0)
            8 -> U_2.d(receiver, placeable, 0, 0)
            9 -> U_2.f(receiver, placeable, 0, 0)
            10 -> U_2.f(receiver, placeable, 0, 0)
            11 -> U_2.f(receiver, placeable, 0, 0)
            12 -> U_2.d(receiver, placeable, 0, 0)
            else -> U_2.d(receiver, placeable, 0, 0)
        }
    }
}
