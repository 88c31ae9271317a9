package galbedor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pages.PageRepository
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The CC picker: the technicians loaded from [pageRepository] and the e-mails added by hand, each
 * selectable, filtered by the search text.
 */
class GalbeDorViewModel(val pageRepository: PageRepository) : ViewModel() {
    var sourceItems: List<CCItem> = emptyList()
    val selectableItems: MutableList<SelectableCCItem> = mutableListOf()
    val refreshTrigger = MutableSharedFlow<CcUiState>(replay = 1)
    val query = MutableStateFlow("")
    val closeRequested = MutableStateFlow(false)
    private var version = 0

    init {
        viewModelScope.launch { LoadTechniciansAction(this@GalbeDorViewModel)() }
    }

    /** Emits the items matching [search] (the current search text when null). */
    suspend fun updateState(search: String?) {
        val text = search ?: query.value
        val items = selectableItems.filter {
            text.isBlank() || it.ccItem.title.contains(text, ignoreCase = true) ||
                it.ccItem.description?.contains(text, ignoreCase = true) == true
        }
        version++
        refreshTrigger.emit(Idle(items, version))
    }

    fun updateSearch(text: String) {
        query.value = text
        viewModelScope.launch { updateState(text) }
    }

    fun onItemClick(item: SelectableCCItem) {
        viewModelScope.launch { ToggleCcItemSelection(this@GalbeDorViewModel, item)() }
    }

    fun onDoneButtonClick() {
        closeRequested.value = true
    }
}
