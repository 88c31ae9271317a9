/*
 * Holds one custom field's state: its type, a nullable current value, allowed values, and required
 * and error flags.
 */
package support.ticket.model

data class TicketCustomField(

    val id: Int,
    val name: String,
    val type: CustomFieldType,
    val currentValue: Any?,
    val predefinedValues: List<*>,
    val required: Boolean,
    val isError: Boolean,
)
