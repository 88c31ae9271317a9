package app.ticketlist

class SelectTicketLambda(private val owner: TicketListViewModel) {

    /** Selects a ticket by index and title and signals observers to reload. */
    suspend fun invoke(index: Int, title: String) {
        with(owner) {
            selectedIndex = index
            selectedTitle = title
            mutableReloadSignal.emit(true)
        }
    }
}
