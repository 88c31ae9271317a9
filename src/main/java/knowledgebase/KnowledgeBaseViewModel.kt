/*
 * Holds a knowledge-base listing, either the top level or one folder read from saved state, and
 * exposes it through state flows and one-shot event flows. The list state pairs the raw items with
 * a copy sorted by the current sort type, and a sort change replaces only the sorted copy. Button
 * handlers launch coroutines in viewModelScope that either reload items or emit on shared flows.
 * Several public flows are aliases of one backing flow, so openSearch and messageEvents deliver
 * the same emissions.
 */
package knowledgebase

import app.cache2.GetFileUseCase
import app.knowledge2.GetKnowledgeBaseDocumentUrlUseCase
import app.knowledge2.GetKnowledgeBaseNinjaDocInfoUseCase
import app.knowledge2.KnowledgeBaseListUseCase
import app.ui.snackbar.SnackbarManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseItemClickHelper
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseSortedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A null savedStateHandle leaves folderId and folderName null.
 */
class KnowledgeBaseViewModel(
    internal val knowledgeBaseListUseCase: KnowledgeBaseListUseCase,
    getKnowledgeBaseDocumentUrlUseCase: GetKnowledgeBaseDocumentUrlUseCase,
    getKnowledgeBaseNinjaDocInfoUseCase: GetKnowledgeBaseNinjaDocInfoUseCase,
    getFileUseCase: GetFileUseCase,
    coroutineDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle?,
    internal val snackbarManager: SnackbarManager
) : ViewModel() {
    // The home screen lists the top level, without a saved state.
    constructor(
        knowledgeBaseListUseCase: KnowledgeBaseListUseCase,
        getKnowledgeBaseDocumentUrlUseCase: GetKnowledgeBaseDocumentUrlUseCase,
        getKnowledgeBaseNinjaDocInfoUseCase: GetKnowledgeBaseNinjaDocInfoUseCase,
        getFileUseCase: GetFileUseCase,
        coroutineDispatcher: CoroutineDispatcher,
        snackbarManager: SnackbarManager
    ) : this(knowledgeBaseListUseCase, getKnowledgeBaseDocumentUrlUseCase, getKnowledgeBaseNinjaDocInfoUseCase,
        getFileUseCase, coroutineDispatcher, null, snackbarManager)

    // The folder whose items a folder screen lists; null on the home screen.
    internal val folderId: Int? = savedStateHandle?.get<Int>("KNOWLEDGE_BASE_FOLDER_ID_ARG")
    /**
     * Null when there is no handle or the key is absent.
     */
    val folderName: String? = savedStateHandle?.get<String>("KNOWLEDGE_BASE_FOLDER_NAME_ARG")
    /**
     * Empty at construction, so the initial list state below is built from no items.
     */
    internal val articles = ArrayList<KnowledgeBaseItem>()

    /**
     * Null means no sort type has been chosen; onSortTypeChanged ignores null, so it is never
     * reset to null.
     */
    internal val sortTypeState = MutableStateFlow<KnowledgeBaseSortType?>(null)
    val sortType: StateFlow<KnowledgeBaseSortType?> = sortTypeState

    /**
     * Properties initialize in declaration order, so sortType already exists here and its value is
     * still null.
     */
    internal val listState = MutableStateFlow<KnowledgeBaseUiState>(
        KnowledgeBaseItemsState(
            articles,
            getKnowledgeBaseSortedList(sortType.value, articles)
        )
    )

    val list: StateFlow<KnowledgeBaseUiState> = listState
    /**
     * Same flow as list under a second name.
     */
    val uiState: StateFlow<KnowledgeBaseUiState> = listState

    internal val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState
    // Search is offered once the list holds items.
    val isSearchEnabled: StateFlow<Boolean> = loadingState

    // Bottom sheet to show
    internal val documentClicks = MutableSharedFlow<KnowledgeBaseBottomSheet>()
    val documentClickEvents: SharedFlow<KnowledgeBaseBottomSheet> = documentClicks
    /**
     * Both names expose documentClicks; with no replay, an emission made while nothing collects is
     * not delivered later.
     */
    val bottomSheet: SharedFlow<KnowledgeBaseBottomSheet> = documentClicks

    // Requests to pick a sort type
    private val fileDownloads = MutableSharedFlow<Unit>()
    /**
     * Fires once for each onSortTypeClick.
     */
    val fileDownloadEvents: SharedFlow<Unit> = fileDownloads

    internal val messages = MutableSharedFlow<Boolean>()
    val messageEvents: SharedFlow<Boolean> = messages
    // Requests to open the search screen
    val openSearch: SharedFlow<Boolean> = messages


    /**
     * Aliases fileDownloadEvents, so it also fires on each sort-type click.
     */
    val paginator: SharedFlow<Unit> = fileDownloadEvents

    /**
     * Shares viewModelScope, so the helper's coroutines are cancelled when the view model is
     * cleared.
     */
    val itemClickHelper = KnowledgeBaseItemClickHelper(
        viewModelScope,
        getKnowledgeBaseDocumentUrlUseCase,
        getKnowledgeBaseNinjaDocInfoUseCase,
        getFileUseCase,
        coroutineDispatcher,
        snackbarManager
    )

    /**
     * Loading starts as soon as the view model is constructed.
     */
    init {
        viewModelScope.launch {
            loadKnowledgeBaseItems()
        }
    }

    fun onSearchButtonClick() {
        viewModelScope.launch { emitTrueCollector() }
    }

    fun onRefreshButtonClick() {
        viewModelScope.launch { loadKnowledgeBaseItems() }
    }

    /**
     * emit suspends until current collectors receive the event, inside the launched coroutine
     * rather than on the caller.
     */
    fun onSortTypeClick() {
        viewModelScope.launch { fileDownloads.emit(Unit) }
    }

    fun hideBottomSheet() {
        viewModelScope.launch { hideBottomSheetCollector() }
    }

    /**
     * Calling with the current type or null changes nothing; calling with type B while the state
     * holds items sets B and re-sorts; in any other state only the type is recorded.
     */
    fun onSortTypeChanged(sortType: KnowledgeBaseSortType?) {
        if (sortType == null || sortType == sortTypeState.value) return
        sortTypeState.value = sortType
        val state = listState.value
        if (state is KnowledgeBaseItemsState) {
            // copy keeps the raw list and replaces just the sorted list built from it.
            listState.value = state.copy(
                knowledgeBaseSortedItemList = getKnowledgeBaseSortedList(sortType, state.knowledgeBaseItemList)
            )
        }
    }
}
