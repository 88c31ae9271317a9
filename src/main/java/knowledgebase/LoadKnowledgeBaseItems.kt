/*
 * Loads the folder's items by emitting loading, fetching one page, then emitting an error state,
 * an empty list or the sorted items.
 */
package knowledgebase

import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseSortedList
import app.ui.components.isConnectionError

/**
 * Loads items and sorts them in the assigned state
 */
suspend fun KnowledgeBaseViewModel.loadKnowledgeBaseItems() {
    listState.emit(LoadingState)
    // The same articles object becomes knowledgeBaseItemList in each emitted state, so it is
    // changed in place.
    articles.clear()
    val result = knowledgeBaseListUseCase.loadPageList(folderId)
    val items = result.getOrNull()
    if (items == null) {
        // Only a connection failure shows the offline view with a retry snackbar; other failures
        // show the just-cleared, empty list with an error message.
        if (result.isFailure && isConnectionError(result.exceptionOrNull())) {
            listState.emit(ErrorState)
            loadingState.emit(false)
            snackbarManager.showNoConnection { onRefreshButtonClick() }
        } else {
            listState.emit(
                KnowledgeBaseItemsState(
                    knowledgeBaseItemList = articles,
                    knowledgeBaseSortedItemList = getKnowledgeBaseSortedList(
                        sortType.value, articles
                    ),
                )
            )
            loadingState.emit(false)
            snackbarManager.showErrorMessage()
        }
        return
    }

    articles.clear()
    articles.addAll(items)

    listState.emit(
        KnowledgeBaseItemsState(
            knowledgeBaseItemList = articles,
            knowledgeBaseSortedItemList = getKnowledgeBaseSortedList(
                sortType.value, items
            ),
        )
    )
    // True only when at least one item was returned.
    loadingState.emit(items.isNotEmpty())
}
