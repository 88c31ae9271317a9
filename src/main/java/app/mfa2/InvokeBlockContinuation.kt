/*
 * Wraps a no-argument block so that execute runs it directly on the caller's thread.
 */
package app.mfa2

class InvokeBlockContinuation(
    val block: () -> Unit,
) {
    fun execute() {
        block.invoke()
    }
}
