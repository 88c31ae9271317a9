package app.support2

/** What the support dashboard shows: [DashboardIdleState] with its content, [SupportEvent] while it loads, [StableSignal] offline. */
sealed class TransitionController

/** The dashboard is loading. */
data object SupportEvent : TransitionController()

/** The dashboard could not load for want of a connection. */
data object StableSignal : TransitionController()
