package app.formviewmodel

import attachment.AttachmentsState

suspend fun emitFalse(request: AttachmentsState) {
    request.toggleEvents.emit(false)
}
