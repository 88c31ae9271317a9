package app.form.picker

/** State of the form-type picker; [IdleState] holds the form types to pick from. */
sealed class FormState
