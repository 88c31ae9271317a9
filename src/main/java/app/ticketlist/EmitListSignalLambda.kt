/*
 * Emits true on the owner's list signal, which listSignal collectors receive.
 */
package app.ticketlist

class EmitListSignalLambda(private val owner: TicketListViewModel) {

    suspend fun invoke() {
        with(owner) { mutableListSignal.emit(true) }
    }
}
