package app.mdm.dashboard

/** What the MDM dashboard shows: its content ([IdleState]) or a loading screen. */
sealed class DashboardState

object LoadingScreenState : DashboardState()
