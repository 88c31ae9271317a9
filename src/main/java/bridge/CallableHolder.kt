package bridge

import kotlin.jvm.internal.CallableReference

/**
 * The cast throws at construction when action is not a callable reference.
 */
class CallableHolder(action: Function0<*>) {
    val callable: CallableReference = action as CallableReference
}
