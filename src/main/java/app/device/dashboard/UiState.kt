package app.device.dashboard

/** What the dashboard screen shows: the content ([IdleState]), a loading indicator, or nothing while it closes. */
internal sealed class UiState

/** A load is running. */
internal object LoadingSignal : UiState()

/** The load failed for want of a connection: the screen is dismissed. */
internal object DismissSignal : UiState()
