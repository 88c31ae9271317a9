/*
 * Builds a new selection with the clicked item toggled and hands it to onToggle.
 */
package lambdas

class ItemToggleHandler(
    private val kind: Int,
    private val onToggle: (List<Any?>) -> Unit,
    private val selectedItems: List<*>?
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        val matched = selectedItems?.firstOrNull { it == item }
        // Works on a copy, so the given list is not changed; for example, [a, b] with b gives [a],
        // and with c gives [a, b, c].
        val list = (selectedItems ?: emptyList<Any?>()).toMutableList()
        if (matched != null) {
            list.remove(item)
        } else {
            list.add(item)
        }
        onToggle(list)
    }
}
