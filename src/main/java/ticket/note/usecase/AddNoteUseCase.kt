/*
 * Posts a new note with its text and uploaded attachment ids to a ticket, on the default
 * dispatcher. The server's reply is mapped to a TicketNote, and either that note or any exception
 * thrown is returned as a Result.
 */
package ticket.note.usecase

import app.dashboard.toAttachmentDtos
import app.network.ApiClient
import app.ticket.model.TicketNote
import com.solvira.ticketing.note.data.model.AddNoteRequestDto
import com.solvira.ticketing.note.data.model.NoteRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddNoteUseCase(private val api: ApiClient) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun addNote(
        ticketId: Int,
        noteText: String,
        attachmentIds: List<String>
    ): Result<TicketNote> = withContext(dispatcher) {

        val addNoteRequest = AddNoteRequestDto(
            ticket = null,
            note = NoteRequestDto(
                htmlBody = noteText,
                uploads = attachmentIds.toAttachmentDtos()
            )
        )

        // Both the network call and the mapping sit inside the try, so a failure in either ends as
        // Result.failure rather than a thrown exception.
        try {
            val dto = api.service.addTicketNote(ticketId, addNoteRequest)
            Result.success(dto.toTicketNote(""))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
