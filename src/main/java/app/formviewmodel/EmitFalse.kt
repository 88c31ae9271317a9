/*
 * Emits false into the attachments state's toggleEvents flow.
 */
package app.formviewmodel

import app.attachments.AttachmentsState

suspend fun emitFalse(request: AttachmentsState) {
    request.toggleEvents.emit(false)
}
