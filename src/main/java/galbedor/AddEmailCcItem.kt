/*
 * Appends the given email address as an already selected CC entry to the view model's selectable
 * list, then asks the view model to refresh its state.
 */
package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

internal class AddEmailCcItem(
    private val viewModel: GalbeDorViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        viewModel.selectableItems.add(
            SelectableCCItem(CCItem.EmailCCItem(email), true)
        )
        viewModel.updateState(null)
    }
}
