/*
 * Stores the ticket id first, then emits the selected-ticket signal so collectors read the new id.
 */
package app.support2

class SetSelectedTicketIdLambda(
    private val viewModel: SupportViewModel,
    private val ticketId: String) {
    suspend operator fun invoke() {
        viewModel.selectedTicketId = ticketId
        viewModel.selectedTicketSignal.emit(true)
    }
}
