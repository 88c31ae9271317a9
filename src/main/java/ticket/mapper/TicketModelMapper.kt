package ticket.mapper

import com.solvira.ticketing.ticket.data.model.ticket.TicketPriorityTypeDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketResponseDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketSeverityTypeDto
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketDetails
import support.ticket.status.TicketStatus

private val lineBreakTag = Regex("(?i)<br\\s*/?>|</p>")
private val tagPattern = Regex("<[^>]*>")

/** A ticket of the server as the details screen shows it: the description as plain text, the CC e-mails and custom fields. */
fun toTicketModel(
    dto: TicketResponseDto,
    items: List<*>,
    relatedItems: List<*>
): TicketDetails {
    // Line-break tags become newlines before the other tags are stripped.
    val description = tagPattern.replace(lineBreakTag.replace(dto.htmlDescription.orEmpty(), "\n"), "")
    val status = TicketStatus(
        id = dto.status?.statusId,
        name = dto.status?.name.orEmpty(),
        displayName = dto.status?.displayName.orEmpty(),
        statusId = dto.status?.parentId
    )
    val priority = when (dto.priority) {
        TicketPriorityTypeDto.LOW -> Priority.LOW
        TicketPriorityTypeDto.MEDIUM -> Priority.MEDIUM
        TicketPriorityTypeDto.HIGH -> Priority.HIGH
        else -> Priority.NONE
    }
    val severity = when (dto.severity) {
        TicketSeverityTypeDto.MINOR -> ScanPhase.MINOR
        TicketSeverityTypeDto.MODERATE -> ScanPhase.MODERATE
        TicketSeverityTypeDto.MAJOR -> ScanPhase.MAJOR
        TicketSeverityTypeDto.CRITICAL -> ScanPhase.CRITICAL
        else -> ScanPhase.NONE
    }
    return TicketDetails(
        dto.id ?: 0,
        status,
        dto.formType?.name.orEmpty(),
        dto.summary.orEmpty(),
        description,
        dto.device?.friendlyName ?: dto.device?.systemName ?: "-",
        priority,
        severity,
        items,
        relatedItems
    )
}
