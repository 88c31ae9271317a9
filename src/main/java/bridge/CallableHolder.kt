package bridge

import Gb.a_2
import kotlin.jvm.internal.n_2

/**
 * The cast throws at construction when action is not an n_2.
 */
class CallableHolder(action: a_2) {
    val callable: n_2 = action as n_2
}
