/*
 * Links a holder's selection to observers. Kind 0 records each received SelectionState in the
 * holder, when there is one, and then passes it to the callback. Any other kind registers the
 * callback in holder.observers and returns an ObserverDisposable of kind 5 built on the same
 * holder and callback.
 */
package app.navigation2

internal class StateObserverLambda(
    private val holder: ObservedHolder?,
    private val callback: ((Any?) -> Unit)?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val state = receiver as SelectionState?
                if (holder != null) {
                    holder.selection.value = state
                }
                callback?.invoke(state)
                return Unit
            }
            else -> {
                // Needs a non-null holder; a null callback is added to the list as it is.
                holder!!.observers.add(callback)
                return ObserverDisposable(5, holder, callback)
            }
        }
    }
}
