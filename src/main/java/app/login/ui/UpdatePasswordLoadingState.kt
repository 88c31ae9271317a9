package app.login.ui

/** Progress of a password change. */
sealed class UpdatePasswordLoadingState

/** The request is running. */
object UpdatePasswordLoading : UpdatePasswordLoadingState()

/** The request has ended, with or without success. */
object UpdatePasswordFinished : UpdatePasswordLoadingState()

/** The request could not reach the server. */
object UpdatePasswordCancelled : UpdatePasswordLoadingState()

/** One-off events of the update-password screen. */
sealed class UpdatePasswordUiEvent
