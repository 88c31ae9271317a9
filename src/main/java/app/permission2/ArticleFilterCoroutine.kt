package app.permission2

/**
 * Emits true on retryEvents and changes no other state.
 */
suspend fun ArticleFilterCoroutine(viewModel: ArticleListViewModel) {
    viewModel.retryEvents.emit(true)
}
