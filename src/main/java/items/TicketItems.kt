package items

import com.solvira.ticketing.ticket.data.model.ticket.TicketItemResponseDto
import support.ticket.model.TicketItem
import support.ticket.status.TicketStatus
import java.text.DateFormat
import java.util.Date

/**
 * Turns the server's tickets into list items, leaving out those without an id. Each item tells its
 * last interaction: "last updated" with the update time when the ticket was updated, otherwise
 * "created" with the creation time (server times are in seconds).
 */
fun filterItems(
    items: List<TicketItemResponseDto>,
    createdString: String,
    lastUpdatedString: String
): List<TicketItem> = items.mapNotNull { dto ->
    val id = dto.id ?: return@mapNotNull null
    val updated = dto.updateTime
    val time = updated ?: dto.createTime
    TicketItem(
        id = id,
        status = TicketStatus(
            id = dto.status?.statusId,
            name = dto.status?.name.orEmpty(),
            displayName = dto.status?.displayName.orEmpty(),
            statusId = dto.status?.parentId
        ),
        subject = dto.summary.orEmpty(),
        description = dto.description.orEmpty(),
        lastInteractionString = if (updated != null) lastUpdatedString else createdString,
        lastInteractionFormattedDate = time?.let { DateFormat.getDateInstance().format(Date((it * 1000).toLong())) }.orEmpty()
    )
}
