/*
 * Full view of one ticket, joining status, type name, subject, description, device, priority,
 * severity and optional extras.
 */
package support.ticket.model

import support.ticket.status.TicketStatus

/**
 * Because ccEmails and customFields are nullable, null stays distinct from an empty list; severity
 * is typed as ScanPhase.
 */
data class TicketDetails (

    val id: Int,
    val status: TicketStatus,
    val ticketTypeName: String,
    val subject: String,
    val description: String,
    val deviceName: String,
    val priorityType: Priority,
    val severityType: ScanPhase,
    val ccEmails: List<*>?,
    val customFields: List<*>?,

)
