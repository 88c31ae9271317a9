package app.mfa2

/** State of the MFA request a screen waits on. */
sealed class DeviceIdBlock

/** Nothing requested yet. */
object InitialUiState : DeviceIdBlock()

/** A request is running. */
object Loading : DeviceIdBlock()

/** The last request failed for lack of a connection. */
object NetworkError : DeviceIdBlock()

/** The last request has ended. */
object Success : DeviceIdBlock()
