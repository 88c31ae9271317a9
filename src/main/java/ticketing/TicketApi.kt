/*
 * Declares the ticketing HTTP endpoints as Retrofit suspend functions. Their paths resolve against
 * the base URL of the Retrofit instance that creates the API. Read calls list tickets, statuses,
 * forms and technicians, fetch one ticket by id and look up attributes; createTicket posts a form.
 */
package ticketing

import com.solvira.ticketing.ticket.data.model.status.TicketStatusDto
import com.solvira.ticketing.ticket.data.model.ticket.FormDto
import com.solvira.ticketing.ticket.data.model.ticket.TechnicianDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeInfoDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketFormRequestDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketItemResponseDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketApi {

    @GET("mobile/end-user/ticketing/tickets")
    suspend fun getTickets(): List<TicketItemResponseDto>

    @GET("mobile/end-user/ticketing/ticket/{id}")
    suspend fun getTicket(
        @Path("id") id: Int
    ): TicketResponseDto

    /**
     * Uses POST so the integer list can travel as the request body, even though the call returns
     * data.
     */
    @POST("mobile/attributes/attribute")
    suspend fun getTicketAttributes(
        @Body list: List<Int>
    ): List<TicketAttributeInfoDto>

    @GET("mobile/app-user-contact/search")
    suspend fun getTechnicians(): List<TechnicianDto>

    @GET("mobile/end-user/ticketing/status")
    suspend fun getTicketStatuses(): List<TicketStatusDto>

    @GET("mobile/end-user/ticketing/form")
    suspend fun getTicketForms(): List<FormDto>

    /**
     * Returns the server's response as a bare Int.
     */
    @POST("mobile/end-user/ticketing/ticket")
    suspend fun createTicket(
        @Body form: TicketFormRequestDto
    ): Int
}
