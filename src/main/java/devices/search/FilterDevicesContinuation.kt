/*
 * Stores the query, then publishes a search result: an empty query resets the result to
 * EmptyDevicesState, and any other query narrows the stored device list to items whose id,
 * subject, description or status display name contains it, ignoring case for the text fields.
 */
package devices.search

import support.ticket.model.TicketItem
import java.util.Locale

suspend fun DeviceSearchViewModel.FilterDevicesContinuation(query: String) {
    this.searchQuery.value = query

    if (query.isEmpty()) {
        this.clearEvents.emit(EmptyDevicesState)
    } else {
        val sourceList = filteredDevices ?: listOf<TicketItem>()

        val filteredList = sourceList.filter {
            item: TicketItem ->
            var locale = Locale.ROOT
            // Locale.ROOT keeps lowercasing the same whatever the device language is.
            var lowerCaseName = item.id.toString().lowercase(locale)
            val containsDeviceId = lowerCaseName.contains(query, false);

            lowerCaseName = item.subject.lowercase(locale)
            val containsDeviceName = lowerCaseName.contains(
                query.lowercase(locale),
                false
            );

            val description= item.description.lowercase(locale)
            val containsDeviceDescription = description.contains(
                query.lowercase(locale),
                false
            );

            val status= item.status.displayName.lowercase(locale)
            val containsDeviceStatus = status.contains(
                query.lowercase(locale),
                false
            );

            containsDeviceId ||
                    containsDeviceName ||
                    containsDeviceDescription ||
                    containsDeviceStatus
        }

        // For example, the query "pen" keeps an item whose status display name is "Pending",
        // because "pending" contains "pen".
        this.clearEvents.emit(FilteredDevicesResult(filteredList))
    }
}
