package app.state

/** State of saving the display name in [NameViewModel]. */
sealed class StateBase

object IdleState : StateBase()

object LoadingState : StateBase()

object NoConnectionState : StateBase()
