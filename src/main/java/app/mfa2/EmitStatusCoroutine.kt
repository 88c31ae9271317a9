/*
 * Sends WaitingForInput through the view model's inputEvents from a coroutine.
 */
package app.mfa2

internal suspend fun SwitchMfaViewModel.emitStatus() {
  inputEvents.emit(WaitingForInput)
}
