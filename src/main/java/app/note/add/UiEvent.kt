package app.note.add

/** State of the note form after a save: the inline error shown, if any. */
sealed class UiEvent {
    /** No error is shown. */
    object ClearError : UiEvent()

    /** The note is being saved. */
    object Loading : UiEvent()

    /** The note could not be sent: no connection. */
    object Offline : UiEvent()
}

/** Errors of the note form shown as one-off events. */
sealed class ErrorEvent
