/*
 * Suspends while emitting false to contactSignal; private, so callable only here.
 */
package app.support2

private suspend fun SupportViewModel.emitFalseToContactSignal() {
    contactSignal.emit(false)
}
