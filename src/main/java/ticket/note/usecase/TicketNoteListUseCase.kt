/*
 * Loads a ticket's log entries, maps each to a TicketNote using todayString, and then fills in a
 * signed preview URL for each note's attachments. All of this runs inside fetchNotes on the
 * default dispatcher. If the entries fail to load, fetchNotes returns a failed Result, but a
 * failed preview lookup only leaves that one attachment unchanged. Lookups run one after another,
 * so a note with three attachments makes three sequential repository calls.
 */
package ticket.note.usecase

import android.util.Log
import app.network.ApiClient
import app.ticket.model.TicketNote
import app.ui.compose4.intOrZero
import com.solvira.attachment.data.repository.AttachmentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketNoteListUseCase(
    private val api: ApiClient,
    private val attachmentRepository: AttachmentRepository,
    private val todayString: String
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun fetchNotes(ticketId: Int): Result<List<TicketNote>> = withContext(dispatcher) {
        try {
            // The same todayString is passed to every mapped entry.
            val notes = api.service.getTicketLogEntries(ticketId).map {
                it.toTicketNote(todayString)
            }

            Result.success(resolveAttachmentUrls(notes))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Attaches the signed preview URL to each attachment; an attachment whose lookup fails is kept as it was.
    private suspend fun resolveAttachmentUrls(
        notes: List<TicketNote>
    ): List<TicketNote> {
        return notes.map { note ->
            if (note.attachments.isEmpty()) return@map note
            val updatedList = note.attachments.map { attachmentData ->
                val attachmentId = attachmentData.id
                    ?: return@map attachmentData

                try {
                    val preview = attachmentRepository
                        .getAttachmentPreview(attachmentId.intOrZero())
                    // A null signedUrl becomes an empty string, so the attachment is still
                    // rewritten.
                    attachmentData.withUrl(preview.signedUrl.orEmpty())

                } catch (e: Exception) {
                    Log.e("TicketNoteListUseCase", "Exception occurred in getTicketNoteListWithAttachmentsUrls: ${e.message}")
                    return@map attachmentData // unchanged
                }
            }

            // The note is copied rather than changed in place, so the list that was passed in
            // stays as it was.
            note.copy(
                attachments = updatedList
            )
        }
    }
}
