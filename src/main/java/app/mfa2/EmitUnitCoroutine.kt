package app.mfa2

/**
 * Sends InputReceived through inputEvents, the same stream emitStatus uses for WaitingForInput.
 */
internal suspend fun SwitchMfaViewModel.emitInputReceived() {
  inputEvents.emit(InputReceived)
}
