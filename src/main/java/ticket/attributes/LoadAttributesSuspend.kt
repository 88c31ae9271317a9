/*
 * Fetches attribute definitions for the requested ids from the repository service and maps them,
 * with their current values, through TicketAttributeMapper.mapAttributes into a Result.
 */
package ticket.attributes

import com.solvira.ticketing.ticket.data.model.ticket.TicketAttributeValueDto
import support.ticket.model.TicketCustomField

class LoadAttributesSuspend(
    val ids: List<Number>?,
    val mapper: TicketAttributeMapper,
    val values: List<TicketAttributeValueDto?>?,
    val excludeReadOnly: Boolean
) {
    suspend fun run(): Result<List<TicketCustomField>> = try {
        // Null ids succeed with an empty list and never reach the service; ids are truncated to
        // Int for the request.
        ids?.let { fieldIds ->
            Result.success(
                TicketAttributeMapper.mapAttributes(
                    mapper = mapper,
                    ids = fieldIds,
                    values = values,
                    infos = mapper.source.service.getTicketAttributes(fieldIds.map { it.toInt() }),
                    excludeReadOnly = excludeReadOnly
                )
            )
        } ?: Result.success(emptyList())
    } catch (e: Exception) {
        // Any thrown Exception, including one from the service call, is returned here instead of
        // propagating.
        Result.failure(e)
    }
}
