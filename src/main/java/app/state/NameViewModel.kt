/*
 * Saves a user-typed name through the settings repository and turns the result into UI signals.
 * checkAndUpdateName takes the current name input and sets the loading state. On success it
 * returns to idle, fires a settings event and shows a saved snackbar. On failure it picks a path
 * from three checks: whether the error is a connection error, whether it carries MFA info, and the
 * networkAvailable flag. The outcome is a state flag, a one-shot event or a snackbar. Callers
 * should set networkAvailable before saving, because it is read only when a failure arrives.
 */
package app.state

import app.R
import app.mfa.MfaInfoRequested
import app.settings2.UserSettingsRepository
import app.ui.snackbar.SnackbarManager
import app.ui.components.isConnectionError
import auth.parseMfaInfoFromError
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NameViewModel(
    private val updateNameUseCase: UserSettingsRepository,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    private val _nameState = MutableStateFlow<StateBase>(IdleState)
    val name: StateFlow<StateBase> = _nameState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the value, and
     * a value emitted with no collectors is lost.
     */
    internal val events = MutableSharedFlow<Boolean>()
    val eventFlow: SharedFlow<Boolean> = events

    private val nameInput = MutableStateFlow("")
    val nameInputFlow = nameInput

    /**
     * The input starts as "", which maps to false. Eager sharing keeps this up to date from
     * construction, even before anyone collects it.
     */
    val nameUiState = nameInputFlow.map { it.isNotBlank() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val snackbarState = MutableStateFlow(false)
    val snackbarStatus = snackbarState

    /**
     * Rewritten on every non-connection failure, so it becomes null when the error has no MFA
     * info. Observers should read it after dismissEventFlow fires.
     */
    var pendingDialog: MfaInfoRequested? = null
    private val dismissEvents = MutableSharedFlow<Boolean>()
    val dismissEventFlow: SharedFlow<Boolean> = dismissEvents

    private val settingsState = MutableStateFlow(false)
    val settingsStatus = settingsState

    private val settingsEvents = MutableSharedFlow<Boolean>()
    val settingsEventFlow: SharedFlow<Boolean> = settingsEvents

    @JvmField
    var networkAvailable = false

    /**
     * Passed to the snackbar action as a function reference, so tapping the action emits true on
     * eventFlow.
     */
    fun onOpenNetworkSettingsClicked() {
        viewModelScope.launch {
            emitTrueSuspend()
        }
    }

    fun checkAndUpdateName() {
        viewModelScope.launch {
            _nameState.emit(LoadingState)
            // Uses the input value at the moment the coroutine runs. Later typing does not change
            // this request.
            val result = updateNameUseCase.updateName(nameInput.value, null, null)
            result.fold(
                onSuccess = {
                    _nameState.emit(IdleState)
                    settingsEvents.emit(true)
                    snackbarManager.showSnackbar(messageRes = R.string.settings_saved)
                },
                onFailure = { error ->
                    if (isConnectionError(error)) {
                        _nameState.emit(NoConnectionState)
                        // For a connection error, an available network raises the settings flag.
                        // Otherwise the user gets an action that leads to network settings.
                        if (networkAvailable) {
                            settingsState.value = true
                        } else {
                            snackbarManager.showAction(::onOpenNetworkSettingsClicked)
                        }
                    } else {
                        _nameState.emit(IdleState)
                        // If MFA info parses, the dismiss event takes priority over either
                        // snackbar path.
                        pendingDialog = parseMfaInfoFromError(error)
                        if (pendingDialog != null) {
                            dismissEvents.emit(true)
                        } else if (networkAvailable) {
                            snackbarState.value = true
                        } else {
                            snackbarManager.showMessage(messageRes = R.string.device_name_save_network_error)
                        }
                    }
                }
            )
        }
    }
}
