/*
 * Suspends while emitting false to deviceListSignal; private, so callable only here.
 */
package app.support2

private suspend fun SupportViewModel.emitFalseToDeviceListSignal() {
    deviceListSignal.emit(false)
}
