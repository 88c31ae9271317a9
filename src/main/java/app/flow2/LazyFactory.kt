/*
 * Supplies zero-argument default values. Each instance carries a fixed kind, and invoke maps that
 * kind to one of three things: a constant, a newly built object, or a value read from another
 * holder. The companion object holds one shared instance for each of the kinds 0 through 12, so
 * callers choose a provider by reference rather than by number.
 */
package app.flow2

import java.util.UUID
import kotlin.jvm.internal.Lambda

/** Default-value providers; [kind] selects the value that [invoke] returns. */
class LazyFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * The branch is evaluated again on each call. Kinds that build objects return a fresh instance
     * every time, while the Boolean kinds always return the same value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            Y_2.a
            W_2(
                U.b_2.t, U.b_2.j, U.b_2.u, U.b_2.k, U.b_2.e, U.b_2.w,
                U.b_2.l, U.b_2.x, U.b_2.m, U.b_2.H, U.b_2.p, U.b_2.I,
                U.b_2.q, U.b_2.a, U.b_2.g, U.b_2.y, U.b_2.n, U.b_2.G,
                U.b_2.o, U.b_2.t, U.b_2.f, U.b_2.d, U.b_2.b, U.b_2.h,
                U.b_2.c, U.b_2.i, U.b_2.r, U.b_2.s, U.b_2.v, U.b_2.z,
                U.b_2.F, U.b_2.A, U.b_2.B, U.b_2.C, U.b_2.D, U.b_2.E,
            )
        }
        1 -> true
        2 -> p0.u_2(p0.u_2.b)
        3 -> true
        4 -> d1.e_2(48)
        // Unlike the fixed-value kinds, this yields a different random UUID on each call.
        5 -> UUID.randomUUID()
        6 -> B1_2()
        7 -> false
        8 -> K1_2()
        9 -> d1.e_2(0)
        10 -> U.y_2.a
        11 -> true
        else -> O2_2()
    }

    /**
     * Every shared instance is created with arity 0, which matches invoke taking no arguments.
     */
    companion object {
        @JvmField val VARIANT_A = LazyFactory(0, 10)
        @JvmField val VARIANT_B = LazyFactory(0, 11)
        /**
         * Kind 12 matches no listed branch, so VARIANT_C reaches the else case and builds a new
         * O2_2 on each call.
         */
        @JvmField val VARIANT_C = LazyFactory(0, 12)
        @JvmField val VARIANT_Q = LazyFactory(0, 0)
        @JvmField val VARIANT_R = LazyFactory(0, 1)
        @JvmField val VARIANT_S = LazyFactory(0, 2)
        @JvmField val VARIANT_T = LazyFactory(0, 3)
        @JvmField val VARIANT_U = LazyFactory(0, 4)
        @JvmField val VARIANT_V = LazyFactory(0, 5)
        @JvmField val VARIANT_W = LazyFactory(0, 6)
        @JvmField val VARIANT_X = LazyFactory(0, 7)
        @JvmField val VARIANT_Y = LazyFactory(0, 8)
        @JvmField val VARIANT_Z = LazyFactory(0, 9)
    }
}
