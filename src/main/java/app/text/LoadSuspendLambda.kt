package app.text

import A.p1_2
import A.s_2
import B0.H_2
import I0.g0_2
import Q0.f_2
import W.W_2

/**
 * Pointer-input coroutine that passes the captured values to the gesture detector in [p1_2].
 */
class LoadSuspendLambda(
    @JvmField val scope: W_2,
    @JvmField val presenter: f_2,
    @JvmField val onResult: Function1<*, *>,
    @JvmField val dispatcher: g0_2,
) : suspend (H_2) -> Unit {

    override suspend fun invoke(value: H_2) {
        val s_ = s_2(scope, presenter, onResult, dispatcher, 6)
        p1_2.d(value, s_)
    }
}
