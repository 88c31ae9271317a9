package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

/**
 * Returns the title of the given item for mode 0, otherwise its description.
 */
internal class CcItemLabelMapper(
    private val item: SelectableCCItem,
    private val mode: Int
) : Function1<SelectableCCItem, Any?> {
    
    override fun invoke(it: SelectableCCItem): Any? = if (mode == 0) {
        it.ccItem.title
    } else {
        it.ccItem.description
    }
}
