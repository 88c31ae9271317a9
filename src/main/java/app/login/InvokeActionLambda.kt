/*
 * Zero-argument wrapper that forwards each call to the stored navigation lambda. Both kind
 * branches make the identical call.
 */
package app.login

import app.feedback.NavigateToPageLambda

/**
 * Invokes [action] regardless of [kind].
 */
internal class InvokeActionLambda(private val action: NavigateToPageLambda, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                action.invoke()
            }
            else -> {
                action.invoke()
            }
        }
    }
}
