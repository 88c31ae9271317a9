package sorting

import support.ticket.model.TicketItem

/** Orders ticket items by id: newest (highest id) first for [kind] 1, oldest first otherwise. */
class ItemComparator(private val kind: Int) : Comparator<TicketItem> {
    override fun compare(a: TicketItem, b: TicketItem): Int =
        if (kind == 1) b.id.compareTo(a.id) else a.id.compareTo(b.id)
}
