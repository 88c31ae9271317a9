/*
 * Turns ticket attribute definitions and stored values into end-user custom fields. loadAttributes
 * switches to Dispatchers.Default and delegates to LoadAttributesSuspend, which fetches the
 * definitions through source and calls back into the companion's mapAttributes. mapAttributes
 * walks the requested ids in order, drops unknown, hidden and, on request, read-only attributes,
 * and converts each remaining attribute's type, value and options into a TicketCustomField.
 */
package ticket.attributes

import app.dashboard.toValueOption
import app.ui.compose4.ComposeHelpers
import com.solvira.ticketing.ticket.data.model.ticket.EndUserOptionDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeInfoDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeTypeDto
import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeValueDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.ticket.model.AttributeValue
import support.ticket.model.CustomFieldType
import support.ticket.model.TicketCustomField
import ticketing.TicketingRepository
import java.text.DateFormat
import java.util.Date

class TicketAttributeMapper(
    val source: TicketingRepository
) {
    val dispatcher = Dispatchers.Default

    suspend fun loadAttributes(
        ids: List<Number>?,
        values: List<TicketAttributeValueDto?>?,
        excludeReadOnly: Boolean
    ): Result<List<TicketCustomField>> = withContext(dispatcher) {
        LoadAttributesSuspend(ids, this@TicketAttributeMapper, values, excludeReadOnly).run()
    }

    companion object {

        /**
         * Returns an empty list when infos is null or empty, even if ids are given. Output order
         * follows ids, and a repeated id yields a repeated field; if several infos or values share
         * an id, the first match wins.
         */
        fun mapAttributes(
            mapper: TicketAttributeMapper,
            ids: List<Number>,
            values: List<TicketAttributeValueDto?>?,
            infos: List<TicketAttributeInfoDto?>?,
            excludeReadOnly: Boolean
        ): List<TicketCustomField> = if (infos.isNullOrEmpty()) {
            emptyList()
        } else {
            // Ids are truncated to Int before matching, so 5.7 matches attribute 5; ids with no
            // definition are dropped.
            ids.mapNotNull { rawId ->
                val attr = infos.find { it?.id == rawId.toInt() } ?: return@mapNotNull null
                if (attr.endUserOption == EndUserOptionDto.HIDDEN) return@mapNotNull null
                if (excludeReadOnly && attr.endUserOption == EndUserOptionDto.READ_ONLY) return@mapNotNull null

                val valueRaw = values?.find { it?.attributeId == attr.id }?.value
                val fieldId = ComposeHelpers.intOrZero(attr.id)
                val fieldLabel = attr.nameForEndUser
                    ?: ComposeHelpers.firstNonNullOrEmpty(attr.name, null)
                val fieldType = when (attr.attributeType) {
                    TicketAttributeTypeDto.NUMERIC -> CustomFieldType.NUMERIC
                    TicketAttributeTypeDto.DECIMAL -> CustomFieldType.DECIMAL
                    TicketAttributeTypeDto.DATE -> CustomFieldType.DATE
                    TicketAttributeTypeDto.TEXT_MULTILINE -> CustomFieldType.TEXT_MULTILINE
                    TicketAttributeTypeDto.DROPDOWN -> CustomFieldType.DROPDOWN
                    TicketAttributeTypeDto.MULTI_SELECT -> CustomFieldType.MULTI_SELECT
                    TicketAttributeTypeDto.CHECKBOX -> CustomFieldType.CHECKBOX
                    else -> CustomFieldType.TEXT
                }
                val resolvedValue = when (attr.attributeType) {
                    TicketAttributeTypeDto.DROPDOWN -> attr.toValueOption(valueRaw)
                    // A string such as "a, b" splits into "a" and " b", which are trimmed and
                    // resolved one by one; a non-string value gives null.
                    TicketAttributeTypeDto.MULTI_SELECT -> (valueRaw as? String)
                        ?.split(",")
                        ?.map { attr.toValueOption(it.trim()) }
                    // An Int is kept and a Double is truncated, so 3.9 becomes 3; any other type,
                    // including the string "3", gives null.
                    TicketAttributeTypeDto.NUMERIC ->
                        (valueRaw as? Int) ?: (valueRaw as? Double)?.toInt()
                    TicketAttributeTypeDto.CHECKBOX ->
                        ComposeHelpers.booleanOrFalse(valueRaw as? Boolean)
                    // The raw value is read through its string form as epoch milliseconds, so
                    // "1.5E3" means 1500 ms; a null or unparsable value throws inside the try and
                    // yields null.
                    TicketAttributeTypeDto.DATE -> try {
                        DateFormat.getDateInstance()
                            .format(Date(valueRaw.toString().toDouble().toLong()))
                    } catch (_: Exception) {
                        null
                    }
                    else -> valueRaw
                }
                // Options are read from attr.content for every type, not only choice fields;
                // entries without an id, or whose id conversion throws, are skipped.
                val options = attr.content?.values
                    ?.mapNotNull {
                        if (it.id == null) return@mapNotNull null
                        val id = try { ComposeHelpers.firstNonNullOrEmpty(it.id.toString(), null) } catch (_: Exception) { return@mapNotNull null }
                        val name = ComposeHelpers.firstNonNullOrEmpty(it.name, null)
                        AttributeValue(id, name)
                    } ?: emptyList()

                // Only EDITABLE_REQUIRED marks a field required, and each new field starts with
                // isError false.
                TicketCustomField(
                    id = fieldId,
                    name = fieldLabel,
                    type = fieldType,
                    currentValue = resolvedValue,
                    predefinedValues = options,
                    required = attr.endUserOption == EndUserOptionDto.EDITABLE_REQUIRED,
                    isError = false,
                )
            }
        }
    }
}
