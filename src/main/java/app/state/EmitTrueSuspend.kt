/*
 * Emits true into the view model's events flow, suspending until any subscribers receive it.
 */
package app.state

internal suspend fun NameViewModel.emitTrueSuspend() {
    events.emit(true)
}
