/*
 * Returns the stored action for kind 1; otherwise calls it as a no-argument function.
 */
package lambdas

class ActionCallback(
    private val action: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> action
        else -> (action as () -> Unit).invoke()
    }
}
