/*
 * Holds the state of the ticket form being edited, pairing subject and description each with its
 * own error flag.
 */
package support.ticket.model

import app.device2.DeviceItem

/**
 * Only formType, subject and the two error flags are non-null; data-class copy() changes one field
 * and keeps the rest.
 */
data class TicketFormData(

    val formType: FormType,
    val subject: String,
    val subjectError: Boolean,
    val description: String?,
    val descriptionError: Boolean,
    val priorityType: Priority?,
    val severityType: ScanPhase?,
    val device: DeviceItem?,
    val ccs: List<*>?,
    val customFields: List<*>?,

)
