/*
 * Signals a location permission request; if nothing is collecting, the emitted true is dropped.
 */
package ui.task

internal suspend fun emitTrueCoroutine(viewModel: RestrictionsViewModel) {
    viewModel._locationPermissionRequested.emit(true)
}
