/*
 * On mobile devices the event goes to the text field's events; on other devices the field is only
 * marked disabled.
 */
package app.formviewmodel

import device.DeviceType
import device.isMobile
import app.textfield.TextFieldState

suspend fun emitValueToFlow(settings: DeviceType, request: TextFieldState, value: TicketEvent) {
    if (settings.isMobile) {
        request.events.emit(value)
    } else {
        request.disabledState.value = true
    }
}
