/*
 * Clears the given result store, then replaces the list that later searches filter.
 */
package devices.search

import store.SearchResultStore
import support.ticket.model.TicketItem

suspend fun DeviceSearchViewModel.ResetListContinuation(searchResultStore: SearchResultStore, devices: List<TicketItem>) {
    searchResultStore.reset()
    this.filteredDevices = devices
}
