package app.formviewmodel

/** Loading state of the custom fields of the create-ticket form: [LoadBlock] while they load, then [Idle]. */
sealed class TransitionState

data object LoadBlock : TransitionState()
