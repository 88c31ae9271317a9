package app.knowledge.ui

import app.ticket.notes.TicketNotesViewModel

/**
 * Stops loading on the view model; for any [kind] other than 0 the notes are loaded again.
 */
internal class ResetActionLambda(
    private val viewModel: TicketNotesViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.stopLoading()
            else -> {
                viewModel.stopLoading()
                viewModel.loadTicketNotes()
            }
        }
    }
}
