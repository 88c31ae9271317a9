/*
 * Resets the granted event, shows the permission-required snackbar unless granted is true (null
 * counts as denied), then always emits dismiss.
 */
package app.permission2

import app.R

suspend fun LocationPermissionResultCoroutine(viewModel: ArticleListViewModel, granted: Boolean?) {
    viewModel.resetGrantedState()
    if (granted != true) {
        viewModel.snackbarManager.showSnackbar(R.string.ws_location_permission_required)
    }
    viewModel.dismissEvents.emit(true)
}
