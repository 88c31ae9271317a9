/*
 * Emits Loading, loads technician pages from the repository and, only on success, appends each
 * technician as an unselected CC entry; the state is refreshed whether loading succeeded or
 * failed.
 */
package galbedor

import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

internal class LoadTechniciansAction(private val viewModel: GalbeDorViewModel) {

    suspend operator fun invoke() {
        viewModel.refreshTrigger.emit(Loading)
        viewModel.pageRepository.loadPages().onSuccess { technicians ->
            viewModel.selectableItems.addAll(
                technicians.map { SelectableCCItem(CCItem.TechnicianCCItem(it), false) }
            )
        }
        viewModel.updateState(null)
    }
}
