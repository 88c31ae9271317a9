/*
 * Answers whether the holder's item is the item of the current selection. Kinds 0 and 1 return
 * false for a null holder and otherwise delegate to a kind 2 instance; any other kind needs a
 * non-null holder and throws NullPointerException without one.
 */
package app.navigation2

class StateCheckSupplier(
    private val holder: ObservedHolder?,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return if (holder != null) {
                    StateCheckSupplier(holder, 2).invoke() as Boolean
                } else {
                    false
                }
            }
            1 -> {
                return if (holder != null) {
                    StateCheckSupplier(holder, 2).invoke() as Boolean
                } else {
                    false
                }
            }
            else -> {
                val candidateItem = holder!!.item
                val state = holder.selection.value as SelectionState?
                val currentItem = if (state != null && state.input != null) {
                    state.input.item
                } else {
                    null
                }
                // A null selection or a null input counts as no current item, so in that case the
                // result is true only when the holder's item is null too.
                return candidateItem == currentItem
            }
        }
    }
}
