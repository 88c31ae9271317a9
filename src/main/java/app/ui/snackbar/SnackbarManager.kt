package app.ui.snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide queue of snackbar messages: view models post to it, the main scaffold collects [events] and shows them.
 * Without a message the host shows the title of the status alone.
 */
class SnackbarManager(private val scope: CoroutineScope) {
    val events = MutableSharedFlow<SnackbarData>(extraBufferCapacity = 16)

    fun show(data: SnackbarData) {
        scope.launch { events.emit(data) }
    }

    fun show(
        titleRes: Int? = null,
        messageRes: Int? = null,
        messageArgs: Array<String>? = null,
        status: SnackbarStatus = if (messageRes == null) SnackbarStatus.ERROR else SnackbarStatus.SUCCESS,
    ) = show(SnackbarData(titleRes, messageRes, messageArgs, status, null))

    fun showMessage(titleRes: Int? = null, messageRes: Int? = null, messageArgs: Array<String>? = null) =
        show(titleRes, messageRes, messageArgs)

    fun showSnackbar(messageRes: Int) = show(messageRes = messageRes)

    fun showError() = show(status = SnackbarStatus.ERROR)

    fun showErrorMessage() = showError()

    fun showDefaultMessage() = showError()

    /** No connection: the action opens the network settings. */
    fun showWithAction(action: () -> Unit) = show(SnackbarData(null, null, null, SnackbarStatus.WARNING, action))

    fun showAction(action: () -> Unit) = showWithAction(action)

    fun showNetworkError(action: () -> Unit) = showWithAction(action)

    fun showNoConnection(action: () -> Unit) = showWithAction(action)

    fun addMessage(titleRes: Int, messageRes: Int) = show(titleRes, messageRes, null, SnackbarStatus.INFO)
}
