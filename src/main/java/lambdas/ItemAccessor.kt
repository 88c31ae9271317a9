/*
 * A per-item helper whose behavior depends on kind: kind 11 fills a lazy list, and any other kind
 * maps an index to a content type.
 */
package lambdas

import E.LazyListScope
import S9.TicketItemsBlock

class ItemAccessor(
    private val kind: Int,
    private val items: List<*>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Registers one TicketItemsBlock row per item, with an ItemAccessor of kind 10 supplying
        // the content types.
        11 -> {
            val scope = p1 as LazyListScope
            val count = items.size
            val contentType = ItemAccessor(10, items)
            val lambda = e0.a_2(-632812321, TicketItemsBlock(2, items), true)
            scope.items(count, null, contentType, lambda)
            Unit
        }
        else -> {
            // Content type of the item at the given index: always none
            items[(p1 as Number).toInt()]
            // The lookup still throws for an index outside items.
            null
        }
    }
}
