/*
 * A ViewModel that searches and filters a list of knowledge base items, which it reads as JSON
 * from saved state. Each setter writes one MutableStateFlow, usually calls startLoading and then
 * filterItems. filterItems launches a coroutine that reads all current values, updates the
 * active-filter flag and emits EmptyResultsState or Results into refreshEvents. Most public
 * StateFlows are second names for the same private flows, so they always carry the same values.
 */
package app.collect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache2.GetFileUseCase
import app.knowledge.KnowledgeLoader
import app.ui.snackbar.SnackbarManager
import com.google.gson.Gson
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase
import app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase
import extensions.orDefault
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseItemClickHelper
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseSortedList
import com.solvira.knowledge_base.presentation.search.KnowledgeBaseSearchViewModelOriginalListItemTypeClosure2x1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KnowledgeBaseStateHolder(
    getKnowledgeBaseDocumentUrlUseCase: GetKnowledgeBaseDocumentUrlUseCase,
    getKnowledgeBaseNinjaDocInfoUseCase: GetKnowledgeBaseNinjaDocInfoUseCase,
    getFileUseCase: GetFileUseCase,
    coroutineDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    defaultSearchHint: String,
    snackbarManager: SnackbarManager
): ViewModel() {

    private val refreshEvents = MutableStateFlow<KnowledgeBaseState>(EmptyResultsState)
    val refreshEventsFlow: StateFlow<KnowledgeBaseState> = refreshEvents
    /**
     * Parsed on first access, which is the first filterItems run with a non-empty query; a missing
     * argument yields an empty list, and the parsed list is not re-read after that.
     */
    private val lazySearchState = lazy {
        savedStateHandle.get<String>("KNOWLEDGE_BASE_LIST_ARG")
            ?.let { Gson().fromJson<List<KnowledgeBaseItem>>(it, KnowledgeBaseSearchViewModelOriginalListItemTypeClosure2x1().type) }
            .orEmpty()
    }

    // Search field
    val searchPlaceholder: String =
        savedStateHandle.get<String>("KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG").orDefault(defaultSearchHint)
    private val searchQuery = MutableStateFlow("")
    val searchQueryFlow: StateFlow<String> = searchQuery

    // Selected extension types
    private val knowledgeBaseItems = MutableStateFlow<List<String>>(emptyList())
    val knowledgeBaseItemsFlow: StateFlow<List<String>> = knowledgeBaseItems

    // Filter
    private val modifiedTypeFilter = MutableStateFlow<KnowledgeBaseModifiedType?>(null)
    val modifiedTypeFilterFlow: StateFlow<KnowledgeBaseModifiedType?> = modifiedTypeFilter
    private val sortType = MutableStateFlow<KnowledgeBaseSortType?>(null)
    val sortTypeFlow: StateFlow<KnowledgeBaseSortType?> = sortType
    private val hasActiveFilters = MutableStateFlow(false)
    val hasActiveFiltersFlow: StateFlow<Boolean> = hasActiveFilters

    // Page events
    val events = MutableSharedFlow<Unit>()
    val eventsFlow: SharedFlow<Unit> = events

    val itemClickHelper = KnowledgeBaseItemClickHelper(
        coroutineScope = viewModelScope,
        getKnowledgeBaseDocumentUrlUseCase = getKnowledgeBaseDocumentUrlUseCase,
        getKnowledgeBaseNinjaDocInfoUseCase = getKnowledgeBaseNinjaDocInfoUseCase,
        getFileUseCase = getFileUseCase,
        coroutineDispatcher = coroutineDispatcher,
        snackbarManager = snackbarManager
    )

    // Screen state
    val screenState: StateFlow<KnowledgeBaseState> = refreshEventsFlow
    val bottomSheetFlow = MutableStateFlow<KnowledgeBaseBottomSheet>(KnowledgeBaseBottomSheet.None)
    val bottomSheetState: StateFlow<KnowledgeBaseBottomSheet> = bottomSheetFlow
    val extensionTypeListState: StateFlow<List<String>> = knowledgeBaseItemsFlow
    val modifiedTypeState: StateFlow<KnowledgeBaseModifiedType?> = modifiedTypeFilterFlow
    val resetFiltersEnabled: StateFlow<Boolean> = hasActiveFiltersFlow
    val sortTypeState: StateFlow<KnowledgeBaseSortType?> = sortTypeFlow
    val searchQueryState: StateFlow<String> = searchQueryFlow

    // Requests to open the file type and the modification date pickers
    val loadingState = KnowledgeLoader(viewModelScope)
    val refreshingState = KnowledgeLoader(viewModelScope)

    /**
     * The query is stored before filterItems launches, so the coroutine sees the new text.
     */
    fun search(query: String) {
        searchQuery.value = query
        filterItems()
    }

    /**
     * Same as updateItems, including its equality guard and null handling.
     */
    fun updateExtensionTypeList(items: List<String>?) = updateItems(items)

    fun updateModifiedType(modifiedType: KnowledgeBaseModifiedType?) {
        // Selecting the current value again returns before startLoading and filterItems run.
        if (modifiedType == modifiedTypeFilter.value) return
        modifiedTypeFilter.value = modifiedType
        startLoading()
        filterItems()
    }

    fun updateSortType(sortType: KnowledgeBaseSortType?) {
        if (sortType == this.sortType.value) return
        this.sortType.value = sortType
        startLoading()
        filterItems()
    }

    fun hideBottomSheet() {
        startLoading()
    }

    /**
     * Only triggers loadingState; no filter or list state changes here.
     */
    fun onExtensionTypeClick() = loadingState.trigger()

    fun onModifiedTypeClick() = refreshingState.trigger()

    fun onSortTypeClick() {
        bottomSheetFlow.value = KnowledgeBaseBottomSheet.SortType
    }

    /**
     * Clears the extension and modified-date filters but keeps the sort type and query, so
     * hasActiveFilters turns false while the sort order still applies.
     */
    fun onResetFiltersButtonClick() {
        knowledgeBaseItems.value = emptyList()
        modifiedTypeFilter.value = null
        startLoading()
        filterItems()
    }

    /**
     * Each call launches a separate coroutine in viewModelScope that runs ResetBottomSheetEffect
     * with this holder.
     */
    fun startLoading() {
        viewModelScope.launch {

            ResetBottomSheetEffect(this@KnowledgeBaseStateHolder)
        }
    }

    fun updateItems(items: List<String>?) {
        // A null argument never equals the stored list, so null always passes this guard and is
        // stored as an empty list.
        if(items == knowledgeBaseItems.value) return

        knowledgeBaseItems.value = items ?: emptyList()

        startLoading()

        filterItems()
    }

    /**
     * Values are read when the coroutine runs, not when it is launched, so several calls in a row
     * filter with the latest state.
     */
    fun filterItems() {
        viewModelScope.launch {

            val extensionTypes = knowledgeBaseItems.value
            val timeToFilter = this@KnowledgeBaseStateHolder.modifiedTypeFilter.value?.timeToFilter
            // Emitted before the results, so the filter indicator can update ahead of the list, with or without a query.
            hasActiveFilters.emit(
                (extensionTypes.isNotEmpty() || timeToFilter != null)
            )

            // With an empty query the result is EmptyResultsState whatever filters are set; a
            // query of spaces only is not empty and goes on to filtering.
            if (searchQuery.value.isEmpty()) {
                refreshEvents.emit(EmptyResultsState)
                return@launch
            }

            val items = lazySearchState.value
            val query = searchQuery.value
            // Case-insensitive substring match on the name: the query "plan" matches "Q1 Plan.pdf"
            // but not "Notes".
            val search = items
                .filter { it.name.lowercase().contains(query.lowercase()) }

            // Compares each item's type name against the selected strings; an empty selection
            // keeps every match.
            var filteredList =
                if (extensionTypes.isNotEmpty()) search.filter { it.type.name in extensionTypes }
            else search

            if (timeToFilter != null) {
                // Strictly later only: an item whose updateTime equals timeToFilter is dropped.
                filteredList = filteredList.filter { it.updateTime > timeToFilter }
            }

            val sortedList = getKnowledgeBaseSortedList(this@KnowledgeBaseStateHolder.sortType.value, filteredList)

            refreshEvents.emit(Results(sortedList))
        }
    }
}
