package app.compose.content

import O0.k_2
import O0.v_2

/**
 * Holds no state, so one shared instance; every call passes 4.
 */
internal object SemanticsLambda : Function1<k_2, Unit> {
    override fun invoke(receiver: k_2) {
        v_2.f(receiver, 4)
    }
}
