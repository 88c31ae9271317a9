/*
 * Sends true through the view model's flagEvents from a coroutine.
 */
package app.mfa2

internal suspend fun SwitchMfaViewModel.emitFlag() {
  flagEvents.emit(true)
}
