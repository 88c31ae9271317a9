/*
 * On mobile devices the event goes to the date field's events; on other devices the field is only
 * marked disabled.
 */
package app.formviewmodel

import app.datefield.DateFieldState
import device.DeviceType
import device.isMobile

suspend fun emitValueIfEnabled(settings: DeviceType, request: DateFieldState, value: TicketEvent) {
    if (settings.isMobile) {
        request.events.emit(value)
    } else {
        request.disabledState.value = true
    }
}
