package app.flow2

import android.window.OnBackInvokedCallback

/**
 * Forwards back invocations to a callback; any kind other than 0 and 1 ignores a missing callback.
 */
class BackInvokedCallback(
    private val altDown: Int,
    private val interp: (() -> Unit)?,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (altDown) {
            // Kinds 0 and 1 throw NullPointerException when interp is null.
            0 -> interp!!.invoke()
            1 -> interp!!.invoke()
            else -> interp?.invoke()
        }
    }
}
