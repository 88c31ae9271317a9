/*
 * Replaces the view model's source list with the given CC items, appends each one as a selected
 * entry to the selectable list, then refreshes the state.
 */
package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

internal class AddAllCcItems(
    private val viewModel: GalbeDorViewModel,
    private val items: ArrayList<CCItem>
) {
    suspend operator fun invoke() {
        viewModel.sourceItems = items
        viewModel.selectableItems.addAll(
            items.map { SelectableCCItem(it, true) }
        )
        viewModel.updateState(null)
    }
}
