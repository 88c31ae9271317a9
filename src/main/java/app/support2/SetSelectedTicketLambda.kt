/*
 * Writes the ticket id to the view model, then emits the selected-ticket signal so collectors see
 * it.
 */
package app.support2

class SetSelectedTicketLambda(
    private val viewModel: SupportViewModel,
    private val ticketId: String) {
    suspend operator fun invoke() {
        viewModel.selectedTicketId = ticketId
        viewModel.selectedTicketSignal.emit(true)
    }
}
