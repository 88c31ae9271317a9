/*
 * Declares Retrofit suspend endpoints for ticket notes. A GET lists a ticket's log entries, and a
 * PUT on the ticket's own path sends a note body and returns one TicketNoteDto.
 */
package app.notes.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import com.solvira.ticketing.note.data.model.AddNoteRequestDto
import com.solvira.ticketing.note.data.model.TicketNoteDto

interface TicketNoteApi {
    @GET("mobile/end-user/ticketing/ticket/{ticketId}/log-entry")
    suspend fun getTicketLogEntries(
        @Path("ticketId") ticketId: Int
    ): List<TicketNoteDto>

    @PUT("mobile/end-user/ticketing/ticket/{ticketId}")
    suspend fun addTicketNote(
        @Path("ticketId") ticketId: Int,
        @Body request: AddNoteRequestDto
    ): TicketNoteDto

}
