package mappers

import com.solvira.ticketing.ticket.data.model.status.TicketStatusDto
import support.ticket.status.TicketStatus

/**
 * Maps the ticket statuses the server sends to the app's model.
 */
object TextStyleFactory {
    /** The server's statusId is the status's own id; parentId names the status it derives from. */
    fun toDomain(dto: TicketStatusDto): TicketStatus = TicketStatus(
        id = dto.statusId,
        name = dto.name.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        statusId = dto.parentId,
    )
}
