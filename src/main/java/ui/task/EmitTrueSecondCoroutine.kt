/*
 * Signals an extra protection request; if nothing is collecting, the emitted true is dropped.
 */
package ui.task

internal suspend fun emitTrueSecondCoroutine(viewModel: RestrictionsViewModel) {
    viewModel._extraProtectionRequested.emit(true)
}
