/*
 * Suspends while emitting false to selectedTicketSignal; private, so callable only here.
 */
package app.support2

private suspend fun SupportViewModel.emitFalseToSelectedTicketSignal() {
    selectedTicketSignal.emit(false)
}
