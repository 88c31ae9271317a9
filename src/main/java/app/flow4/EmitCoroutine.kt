/*
 * Hands the snackbar data to the manager's events through the suspending emit.
 */
package app.flow4

import app.ui.snackbar.SnackbarData
import app.ui.snackbar.SnackbarManager

suspend fun SnackbarManager.emitCoroutine(collector: SnackbarData) {
  events.emit(collector)
}
