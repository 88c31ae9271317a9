package app.datefield

import app.formviewmodel.TicketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A date or time field of the create-ticket form: [events] carries its changes, [disabledState] is
 * true while it can't be edited. [refreshSignal] is the form's signal that its values changed.
 */
class DateFieldState(
    val coroutineScope: CoroutineScope,
    val refreshSignal: SharedFlow<Any>
) {
    val events = MutableSharedFlow<TicketEvent>()
    val disabledState = MutableStateFlow(false)
}
