/*
 * Emits true on the owner's status signal, which statusSignal collectors receive.
 */
package app.ticketlist

class EmitStatusSignalLambda(private val owner: TicketListViewModel) {

    suspend fun invoke() {
        with(owner) { mutableStatusSignal.emit(true) }
    }
}
