/*
 * Emits true into the attachments state's toggleEvents flow.
 */
package app.formviewmodel

import app.attachments.AttachmentsState

suspend fun emitTrue(request: AttachmentsState) {
    request.toggleEvents.emit(true)
}
