package app.feedback

/** State of the settings screen; [Idle] holds the loaded content. */
internal sealed class TransitionHolder
