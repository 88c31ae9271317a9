package app.notes.api

import Hd.a_2
import Hd.f_2
import Hd.p_2
import Hd.s_2

import com.solvira.ticketing.note.data.model.AddNoteRequestDto
import com.solvira.ticketing.note.data.model.TicketNoteDto

interface TicketNoteApi {
    @f_2("mobile/end-user/ticketing/ticket/{ticketId}/log-entry")
    suspend fun getTicketLogEntries(
        @s_2("ticketId") ticketId: Int
    ): List<TicketNoteDto>

    @p_2("mobile/end-user/ticketing/ticket/{ticketId}")
    suspend fun addTicketNote(
        @s_2("ticketId") ticketId: Int,
        @a_2 request: AddNoteRequestDto
    ): TicketNoteDto

}
