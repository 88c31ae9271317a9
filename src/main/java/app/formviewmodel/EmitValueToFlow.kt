package app.formviewmodel

import device.DeviceType
import device.DeviceTypeUtils
import app.textfield.TextFieldState

suspend fun emitValueToFlow(settings: DeviceType, request: TextFieldState, value: TicketEvent) {
    if (DeviceTypeUtils.isEnabled(settings)) {
        request.events.emit(value)
    } else {
        request.disabledState.value = true
    }
}
