package app.ui.compose2

import kotlin.jvm.internal.Lambda

class ItemPlacementLambda(
    @JvmField val lazyList: G.A_2,
    @JvmField val constraints: Long,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Constrains the size with the added offsets before laying out
        when (kind) {
            0 -> {
                val i = (p1 as Number).toInt()
                val i2 = (p2 as Number).toInt()
                val k = p3 as Function1<Any?, Unit>
                val width = K3.a_2.u(i + startIndex, constraints)
                val height = K3.a_2.t(i2 + endIndex, constraints)
                return lazyList.q.v0(width, height, ub.v_2.p, k)
            }
            1 -> {
                val i = (p1 as Number).toInt()
                val i2 = (p2 as Number).toInt()
                val k = p3 as Function1<Any?, Unit>
                val width = K3.a_2.u(i + startIndex, constraints)
                val height = K3.a_2.t(i2 + endIndex, constraints)
                return lazyList.q.v0(width, height, ub.v_2.p, k)
            }
        }
        val i = (p1 as Number).toInt()
        val i2 = (p2 as Number).toInt()
        val k = p3 as Function1<Any?, Unit>
        val width = K3.a_2.u(i + startIndex, constraints)
        val height = K3.a_2.t(i2 + endIndex, constraints)
        return lazyList.q.v0(width, height, ub.v_2.p, k)
    }
}
