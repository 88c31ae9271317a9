/*
 * Holds the state of a password-change form and runs the change request. The text inputs and
 * visibility toggles are state flows, and derived flows compute field errors and whether the form
 * can be submitted. submitPasswordUpdate reads the current and new inputs and reports progress
 * through loading. It then routes the outcome by error kind and the connected flag: a failure page
 * or network snackbar, an MFA event, an error snackbar, or success. The connected and error fields
 * are plain vars shared with callers, and connected defaults to false, so snackbars are used
 * unless a caller sets it.
 */
package app.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.parseMfaInfoFromError
import app.ui.components.isConnectionError
import app.R
import app.flows.toStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.mfa.MfaInfoRequested
import app.settings2.PasswordRepository
import app.ui.snackbar.SnackbarManager
import app.ui.snackbar.SnackbarStatus

class KnowledgeBaseRepository(
    private val updatePasswordUseCase: PasswordRepository,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {

    /**
     * Starts as finished, so nothing appears to be loading until a submit begins.
     */
    private val loadingState = MutableStateFlow<UpdatePasswordLoadingState>(UpdatePasswordFinished)
    val loading = loadingState.asStateFlow()

    /**
     * Each submit that gets past the connection check overwrites this with the parsed MFA info or
     * null; a connection error leaves the previous value in place.
     */
    var error: MfaInfoRequested? = null
    /**
     * Chooses full pages (true) or snackbars (false) for the outcomes in submitPasswordUpdate.
     */
    var connected: Boolean = false

    private val events = MutableSharedFlow<UpdatePasswordUiEvent>()
    val eventsView: SharedFlow<UpdatePasswordUiEvent> = events

    private val busy = MutableStateFlow(false)
    val busyView: StateFlow<Boolean> = busy

    val newPasswordInput = MutableStateFlow("")
    val newPasswordState: StateFlow<String> = newPasswordInput

    val currentPasswordInput = MutableStateFlow("")
    val currentPasswordState: StateFlow<String> = currentPasswordInput

    private val confirmPassword = MutableStateFlow("")
    val confirmPasswordState: StateFlow<String> = confirmPassword

    /**
     * True when the current password is empty or only whitespace.
     */
    val currentPasswordError = currentPasswordState.map { it.isBlank() }
        .toStateFlow(viewModelScope, false)

    /**
     * Flags any mismatch, including an empty confirmation: new "abc" with confirm "" gives true.
     */
    val confirmError = combine(newPasswordState, confirmPasswordState) { new, confirm ->
        new != confirm
    }.toStateFlow(viewModelScope, false)

    /**
     * For example, current "old1", new "new1" and confirm "new1" give true, while a new password
     * equal to the current one gives false. A blank new password cannot pass, because it must
     * equal the confirmation and the confirmation must be non-blank.
     */
    val canSubmit = combine(newPasswordState, currentPasswordState, confirmPasswordState) { newPass, currentPass, confirmPass ->
        newPass != currentPass && newPass == confirmPass && currentPass.isNotBlank() && confirmPass.isNotBlank()
    }
    .toStateFlow(viewModelScope, false)

    val currentPasswordVisible = MutableStateFlow(false)
    val currentPasswordVisibleView: StateFlow<Boolean> = currentPasswordVisible

    val newPasswordVisible = MutableStateFlow(false)
    val newPasswordVisibleView: StateFlow<Boolean> = newPasswordVisible

    val confirmPasswordVisible = MutableStateFlow(false)
    val confirmPasswordVisibleView: StateFlow<Boolean> = confirmPasswordVisible

    // Drives the completion page
    private val passwordChanged = MutableStateFlow(false)
    val passwordChangedView: StateFlow<Boolean> = passwordChanged

    // Drives the failure page when the change failed on a connection error
    private val passwordChangeFailed = MutableStateFlow(false)
    val passwordChangeFailedView: StateFlow<Boolean> = passwordChangeFailed

    /**
     * Clears busy on every edit before storing the new text.
     */
    fun onNewPasswordChanged(new: String) {
        busy.value = false
        newPasswordInput.value = new
    }

    fun updateConfirmPasswordInput(confirm: String) {
        confirmPassword.value = confirm
    }

    /**
     * Passed as the snackbar action on a connection error while disconnected, so it runs when that
     * action is used.
     */
    fun onOpenNetworkSettingsClicked() {
        viewModelScope.launch(block = EmitVisibleCoroutine(this))
    }

    fun submitPasswordUpdate() {
        viewModelScope.launch {
            // Loading is emitted before the request so the UI reflects the call in progress.
            loadingState.emit(UpdatePasswordLoading)
            val result = updatePasswordUseCase.changePassword(
                currentPassword = currentPasswordState.value,
                newPassword = newPasswordState.value,
                authToken = null,
                organizationId = null,
            )
            // Null on success, and every branch below depends on it.
            val e = result.exceptionOrNull()

            // Treat offline/unreachable as a special case before any generic error handling
            if (e != null && isConnectionError(e)) {
                // Cancelled rather than finished marks a request that did not complete; error and
                // errorEvents are not touched on this path.
                loadingState.emit(UpdatePasswordCancelled)
                if (connected) {
                    passwordChangeFailed.value = true
                } else {
                    // Show a snackbar with a network settings action
                    snackbarManager.showWithAction(::onOpenNetworkSettingsClicked)
                }
                return@launch
            }

            loadingState.emit(UpdatePasswordFinished)
            // A non-null result means MFA info was found; it is kept in error and announced on
            // errorEvents. Any other failure (a refused current password) is reported as one.
            val mfaError = parseMfaInfoFromError(e)
            error = mfaError
            when {
                mfaError != null -> {
                    errorEvents.emit(true)
                }
                // Failures without MFA info show a generic error snackbar.
                e != null -> snackbarManager.show(messageRes = R.string.password_update_failed, status = SnackbarStatus.ERROR)
                else -> if (connected) {
                    passwordChanged.value = true
                } else {
                    snackbarManager.showMessage(messageRes = R.string.app_ui_mobile_compose_argon_screen_passwordchangedsuccess)
                }
            }
        }
    }

    /**
     * Declared after submitPasswordUpdate but only read when that method runs, which is after
     * construction has initialized it.
     */
    private val errorEvents = MutableSharedFlow<Boolean>()

    /**
     * Exposed as a mutable flow with no read-only view, unlike the other event flows.
     */
    val visibleEvents = MutableSharedFlow<Boolean>()
    val errorEventsView: SharedFlow<Boolean> = errorEvents
}
