/*
 * Emits false on the view model's denied events flow.
 */
package app.permission2

suspend fun ArticleLoadCoroutine(viewModel: ArticleListViewModel) {
    viewModel.deniedEvents.emit(false)
}
