package app.formviewmodel

import attachment.AttachmentsState

suspend fun emitTrue(request: AttachmentsState) {
    request.toggleEvents.emit(true)
}
