package B9

import G9.AttributeValue
import G9.Priority
import G9.ScanPhase
import G9.TicketCustomField
import G9.TicketFormData
import com.solvira.ticketing.ticket.data.model.ticket.CCListDto
import com.solvira.ticketing.ticket.data.model.ticket.DescriptionDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeValueDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketFormRequestDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketPriorityTypeDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketSeverityTypeDto
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import app.ui.compose4.ComposeHelpers
import java.text.DateFormat

fun TicketFormData.toTicketFormRequest(
    customFields: List<TicketCustomField>?,
    listAttachments: List<*>?
): TicketFormRequestDto {
    val formType = this.formType
    val listOfAttachmentDto = listAttachments?.let { app.dashboard.C_2.B(it) }
    val descriptionDto = DescriptionDto(this.description, listOfAttachmentDto)
    val device = this.device
    val deviceId = device?.deviceId

    val priorityType = when (this.priorityType) {
        Priority.NONE -> TicketPriorityTypeDto.NONE
        Priority.LOW -> TicketPriorityTypeDto.LOW
        Priority.MEDIUM -> TicketPriorityTypeDto.MEDIUM
        Priority.HIGH -> TicketPriorityTypeDto.HIGH
        else -> null
    }

    val severityType = when (this.severityType) {
        ScanPhase.NONE -> TicketSeverityTypeDto.NONE
        ScanPhase.MINOR -> TicketSeverityTypeDto.MINOR
        ScanPhase.MODERATE -> TicketSeverityTypeDto.MODERATE
        ScanPhase.MAJOR -> TicketSeverityTypeDto.MAJOR
        ScanPhase.CRITICAL -> TicketSeverityTypeDto.CRITICAL
        else -> null
    }

    val ccItems = this.ccs
    val ccList = CCListDto(
        ccItems?.let {
            it.filterIsInstance<CCItem.EmailCCItem>().map { it.email }
        },
        ccItems?.let {
            it.filterIsInstance<CCItem.TechnicianCCItem>().map {
                it.technician.id
            }
        }
    )

    val attributeValues = mutableListOf<TicketAttributeValueDto>().apply {
        customFields?.forEach { field ->
            val value = field.currentValue ?: return@forEach
            if (value !is String || value.isNotEmpty()) {
                if (value !is AttributeValue || value.id.isNotEmpty()) {
                    val fieldId = field.id
                    // Field kinds by ordinal: 1 is a date, 3 a single value, 4 a list of values
                    val valStr = when (field.type.ordinal) {
                        1 -> if (value is String && value.isNotEmpty()) {
                            DateFormat.getDateInstance().parse(value)?.time.toString()
                        } else ""
                        3 -> ComposeHelpers.firstNonNullOrEmpty((value as? AttributeValue)?.id, null)
                        4 -> {
                            val list = value as? List<*>
                            val ids = list?.filterIsInstance<AttributeValue>()?.joinToString(transform = TextValueExtractor)
                            ComposeHelpers.firstNonNullOrEmpty(ids, null)
                        }
                        else -> value.toString()
                    }
                    add(TicketAttributeValueDto(null, fieldId, valStr))
                }
            }
        }
    }.ifEmpty { null }

    return TicketFormRequestDto(
        formGUID = formType.id,
        subject = this.subject,
        description = descriptionDto,
        deviceId = deviceId,
        priorityType = priorityType,
        severityType = severityType,
        ccList = ccList,
        attributeValues = attributeValues
    )
}
