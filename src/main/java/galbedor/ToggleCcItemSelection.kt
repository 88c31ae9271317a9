/*
 * Flips the selected flag of the entry whose CC item equals the given one, replacing it with a
 * copy at the same index; an unknown item changes nothing and triggers no refresh.
 */
package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

internal class ToggleCcItemSelection(
    private val viewModel: GalbeDorViewModel,
    private val item: SelectableCCItem
) {
    suspend operator fun invoke() {
        val currentList = viewModel.selectableItems
        val index = currentList.indexOfFirst { it.ccItem == item.ccItem }
        if (index != -1) {
            val current = currentList[index]
            currentList[index] = current.copy(isSelected = !current.isSelected)
            viewModel.updateState(null)
        }
    }
}
