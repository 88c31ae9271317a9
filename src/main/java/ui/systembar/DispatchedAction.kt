/*
 * Wraps one of four deferred actions as a no-argument function chosen by kind; the secondary
 * constructor fixes kind 2 for a plain callback.
 */
package ui.systembar

import app.login.LoginCallbackAdapter

class DispatchedAction(val kind: Int, val target: Any, val flag: Boolean) : () -> Unit {
    constructor(flag: Boolean, action: () -> Unit) :
        this(kind = 2, target = action, flag = flag)
    override fun invoke() {
        when (kind) {
            0 -> i3.a_2.a(target as i3.a_2, p0.u_2.f, flag)
            1 -> (target as d.c_2).let {
                it.a = flag
                (it.c as Function0<*>?)?.invoke()
            }
            // Kind 2 runs the callback only when flag is true; any other unlisted kind passes the
            // negated flag to the adapter.
            2 -> if (flag) (target as Function0<*>).invoke()
            else -> (target as LoginCallbackAdapter).invoke(!flag)
        }
    }
}
