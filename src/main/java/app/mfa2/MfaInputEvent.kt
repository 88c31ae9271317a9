package app.mfa2

/** Events for the code field of the MFA screens. */
sealed class MfaInputEvent

/** The field waits for a code: it takes the focus. */
object WaitingForInput : MfaInputEvent()

/** A code was entered: the field gives the focus up. */
object InputReceived : MfaInputEvent()
