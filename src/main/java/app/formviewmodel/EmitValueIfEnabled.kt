package app.formviewmodel

import app.datefield.DateFieldState
import device.DeviceType
import device.DeviceTypeUtils

suspend fun emitValueIfEnabled(settings: DeviceType, request: DateFieldState, value: TicketEvent) {
    if (DeviceTypeUtils.isEnabled(settings)) {
        request.events.emit(value)
    } else {
        request.disabledState.value = true
    }
}
