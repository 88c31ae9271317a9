/*
 * Sends true through the view model's enabledEvents from a coroutine.
 */
package app.mfa2

internal suspend fun SwitchMfaViewModel.emitEnabled() {
  enabledEvents.emit(true)
}
