/*
 * Holds the device search state: the query text, the current search result, the list that searches
 * run over and the current selection. Each mutable flow is also exposed read-only through a second
 * property that refers to the same flow.
 */
package devices.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import support.ticket.model.TicketItem

class DeviceSearchViewModel(val coroutineDispatcher: CoroutineDispatcher) : ViewModel() {
    public val filteredResults = MutableSharedFlow<Boolean>();
    public val filteredResultsSharedFlow: SharedFlow<Boolean> = filteredResults;
    public val clearEvents = MutableStateFlow<SearchResultState>(EmptyDevicesState);
    public val deviceResultsSharedFlow: StateFlow<SearchResultState> = clearEvents;

    public val searchQuery = MutableStateFlow("");
    public val searchQueryState: StateFlow<String> = searchQuery;

    /**
     * Stays null until a list is supplied, and searches run before that find no matches.
     */
    public var filteredDevices: List<TicketItem>? = null;
    public var selectedIndex: Int = 0;
    public var selectedItemName: String = "";
}
