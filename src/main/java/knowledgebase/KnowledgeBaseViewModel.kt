package knowledgebase

import app.ui.snackbar.SnackbarManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseItemClickHelper
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseSortedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KnowledgeBaseViewModel(
    private val knowledgeBaseListUseCase: KnowledgeBaseListUseCase,
    getKnowledgeBaseDocumentUrlUseCase: GetKnowledgeBaseDocumentUrlUseCase,
    getKnowledgeBaseNinjaDocInfoUseCase: GetKnowledgeBaseNinjaDocInfoUseCase,
    getFileUseCase: GetFileUseCase,
    coroutineDispatcher: CoroutineDispatcher,
    private val snackbarManager: SnackbarManager
) : ViewModel() {
    private val articles = ArrayList<Any>()

    private val sortTypeState = MutableStateFlow<KnowledgeBaseSortType?>(null)
    val sortType: StateFlow<KnowledgeBaseSortType?> = sortTypeState

    private val listState = MutableStateFlow(
        KnowledgeBaseItemsState(
            articles,
            getKnowledgeBaseSortedList(sortType.value, articles)
        )
    )

    val list: StateFlow<KnowledgeBaseItemsState> = listState

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    private val documentClicks = MutableSharedFlow<Unit>()
    val documentClickEvents: SharedFlow<Unit> = documentClicks

    private val fileDownloads = MutableSharedFlow<Unit>()
    val fileDownloadEvents: SharedFlow<Unit> = fileDownloads

    internal val messages = MutableSharedFlow<Boolean>()
    val messageEvents: SharedFlow<Boolean> = messages


      val paginator: Paginator<Unit, Unit, String> = Paginator(viewModelScope = viewModelScope, context = documentClickEvents)

    private val itemClickHelper = KnowledgeBaseItemClickHelper(
        viewModelScope,
        getKnowledgeBaseDocumentUrlUseCase,
        getKnowledgeBaseNinjaDocInfoUseCase,
        getFileUseCase,
        coroutineDispatcher,
        snackbarManager
    )

    init {
        viewModelScope.launch {
            LoadKnowledgeBaseItems(this@KnowledgeBaseViewModel)
        }
    }
}
