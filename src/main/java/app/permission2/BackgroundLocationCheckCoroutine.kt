/*
 * First emits false on denied events. On Android 10+ without ACCESS_BACKGROUND_LOCATION granted,
 * it then shows the permission-required snackbar and emits a dismiss event. Below Android 10,
 * where that permission does not exist, and whenever it is granted, it marks background access
 * granted.
 */
package app.permission2

import app.R

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

suspend fun BackgroundLocationCheckCoroutine(viewModel: ArticleListViewModel) {
    viewModel.deniedEvents.emit(false)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(
            viewModel.permissionHelper.context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        viewModel.snackbarManager.showSnackbar(R.string.ws_location_permission_required)
        viewModel.dismissEvents.emit(true)
    } else {
        viewModel.backgroundGrantedState.value = true
    }
}
