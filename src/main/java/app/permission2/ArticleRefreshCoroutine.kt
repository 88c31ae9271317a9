/*
 * Emits a denied event if background location was requested; otherwise marks background access
 * granted.
 */
package app.permission2

suspend fun ArticleRefreshCoroutine(viewModel: ArticleListViewModel) {
    if (viewModel.backgroundRequested.value ) {
        viewModel.deniedEvents.emit(true)
    } else {
        viewModel.backgroundGrantedState.value = true
    }
}
