/*
 * Fills a lazy list with one row per item. ItemAccessor is the per-index function, and
 * FormItemContent, wrapped by e0.a_2, is the row content.
 */
package lambdas

import E.LazyListScope
import W.Composer

class FormItemList(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val selectedItems: List<*>?,
    private val onAction: (Any?, Any?, Composer, Int) -> Unit,
    private val onToggle: (List<Any?>) -> Unit,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Any kind other than 0 is folded to 1, so ItemAccessor takes its non-11 branch and
        // returns null for every index.
        val variant = if (kind == 0) 0 else 1
        scope.items(
            items.size,
            null,
            ItemAccessor(variant, items),
            e0.a_2(
                -632812321,
                FormItemContent(
                    items,
                    onItemClick,
                    selectedItems,
                    onAction,
                    onToggle,
                    variant
                ),
                true
            )
        )
    }
}
