/*
 * Builds a TicketFormRequestDto from ticket form data, its custom fields and attachments. Only
 * string attachments are kept. Priority and severity are mapped one-to-one onto their DTO enums.
 * CC items are split into email addresses and technician uids. Each filled custom field becomes a
 * TicketAttributeValueDto whose value is sent as text.
 */
package B9

import support.ticket.model.AttributeValue
import support.ticket.model.CustomFieldType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketFormData
import com.solvira.ticketing.ticket.data.model.ticket.CCListDto
import com.solvira.ticketing.ticket.data.model.ticket.DescriptionDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeValueDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketFormRequestDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketPriorityTypeDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketSeverityTypeDto
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import app.dashboard.toAttachmentDtos
import app.ui.compose4.firstNonNullOrEmpty
import java.text.DateFormat

fun TicketFormData.toTicketFormRequest(
    customFields: List<TicketCustomField>?,
    listAttachments: List<*>?
): TicketFormRequestDto {
    val formType = this.formType
    // Non-string attachment entries are dropped before conversion; a null attachments list leaves
    // the description with null attachments.
    val listOfAttachmentDto = listAttachments?.filterIsInstance<String>()?.toAttachmentDtos()
    val descriptionDto = DescriptionDto(this.description, listOfAttachmentDto)
    val device = this.device
    val deviceId = device?.id

    // Any value outside the four listed priorities becomes a null priority in the request.
    val priorityType = when (this.priorityType) {
        Priority.NONE -> TicketPriorityTypeDto.NONE
        Priority.LOW -> TicketPriorityTypeDto.LOW
        Priority.MEDIUM -> TicketPriorityTypeDto.MEDIUM
        Priority.HIGH -> TicketPriorityTypeDto.HIGH
        else -> null
    }

    // Severity works the same way: any value outside the five listed becomes null.
    val severityType = when (this.severityType) {
        ScanPhase.NONE -> TicketSeverityTypeDto.NONE
        ScanPhase.MINOR -> TicketSeverityTypeDto.MINOR
        ScanPhase.MODERATE -> TicketSeverityTypeDto.MODERATE
        ScanPhase.MAJOR -> TicketSeverityTypeDto.MAJOR
        ScanPhase.CRITICAL -> TicketSeverityTypeDto.CRITICAL
        else -> null
    }

    val ccItems = this.ccs
    // Emails and technician uids go into separate lists, and both are null when ccs is null; other
    // CCItem kinds are left out.
    val ccList = CCListDto(
        ccItems?.let {
            it.filterIsInstance<CCItem.EmailCCItem>().map { it.email }
        },
        ccItems?.let {
            it.filterIsInstance<CCItem.TechnicianCCItem>().map {
                it.technician.uid
            }
        }
    )

    // Fields are skipped when they have no current value, hold an empty string, or hold an
    // AttributeValue with an empty id; if none remain, the list becomes null rather than empty.
    val attributeValues = mutableListOf<TicketAttributeValueDto>().apply {
        customFields?.forEach { field ->
            val value = field.currentValue ?: return@forEach
            if (value !is String || value.isNotEmpty()) {
                if (value !is AttributeValue || value.id.isNotEmpty()) {
                    val fieldId = field.id
                    // A date, a single value or a list of values; any other kind is sent as text
                    val valStr = when (field.type) {
                        // Date text is parsed with the default locale's date format and sent as
                        // epoch milliseconds; DateFormat.parse throws ParseException on text it
                        // cannot read, and a non-string date gives an empty string.
                        CustomFieldType.DATE -> if (value is String && value.isNotEmpty()) {
                            DateFormat.getDateInstance().parse(value)?.time.toString()
                        } else ""
                        // A dropdown sends its AttributeValue's id, and any other value gives null
                        // to firstNonNullOrEmpty.
                        CustomFieldType.DROPDOWN -> (value as? AttributeValue)?.id.firstNonNullOrEmpty(null)
                        CustomFieldType.MULTI_SELECT -> {
                            val list = value as? List<*>
                            // AttributeValue entries are joined with the default ", " separator,
                            // so ids a and b become "a, b"; other entries are ignored.
                            val ids = list?.filterIsInstance<AttributeValue>()?.joinToString(transform = TextValueExtractor)
                            ids.firstNonNullOrEmpty(null)
                        }
                        else -> value.toString()
                    }
                    add(TicketAttributeValueDto(null, fieldId, valStr))
                }
            }
        }
    }.ifEmpty { null }

    // nodeId is null when no device is set.
    return TicketFormRequestDto(
        ticketFormTypeId = formType.id,
        summary = this.subject,
        description = descriptionDto,
        nodeId = deviceId,
        priority = priorityType,
        severity = severityType,
        ccList = ccList,
        attributeValues = attributeValues
    )
}
