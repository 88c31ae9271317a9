/*
 * Backs an email-change screen: the UI writes the typed address into emailFlow, reads
 * filteredEmail for its validity and calls updateEmail to submit it. updateEmail moves uiStateFlow
 * from Loading back to CredentialStore or on to ConnectionError, and reports each outcome through
 * one-shot SharedFlows, snackbars and the pendingUpdate field. The SharedFlows have no replay, so
 * only collectors subscribed when a value is emitted receive it.
 */
package app.emailupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.mfa.MfaInfoRequested
import app.ui.components.isConnectionError
import auth.parseMfaInfoFromError
import app.settings2.EmailUpdater
import app.validation.Validators
import app.ui.snackbar.SnackbarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EmailUpdateViewModel @Inject constructor(
    private val updateEmailUseCase: EmailUpdater,
    private val snackbarManager: SnackbarManager
) : ViewModel() {
    private val uiState = MutableStateFlow<EmailUpdateStates>(EmailUpdateStates.CredentialStore)
    val uiStateFlow: StateFlow<EmailUpdateStates> = uiState.asStateFlow()
    // One-time event fired when the network settings should be opened
    private val events = MutableSharedFlow<Boolean>()
    val eventFlow = events
    private val emailState = MutableStateFlow("")
    val emailFlow = emailState
    /**
     * Reassigned on each non-connection failure of updateEmail; it is non-null only when
     * parseMfaInfoFromError found MFA details in that error.
     */
    var pendingUpdate: MfaInfoRequested? = null
    /**
     * Collected eagerly in viewModelScope, so its value follows every email edit even with no UI
     * collector; it reads false until the first mapping runs.
     */
    val filteredEmail = emailFlow.map { Validators.isEmail(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState
    private val submitState = MutableStateFlow(false)
    val submitFlow = submitState
    private val showErrorEvents = MutableSharedFlow<Boolean>()
    val showErrorFlow: SharedFlow<Boolean> = showErrorEvents
    private val networkEvents = MutableSharedFlow<Boolean>()
    val networkFlow: SharedFlow<Boolean> = networkEvents
    private var isConnected = false

   fun onOpenNetworkSettingsClicked() {
       viewModelScope.launch {
           // With no replay or buffer, a click made while nothing collects eventFlow is dropped.
           events.emit(true)
       }
   }

    fun updateEmail(){
        viewModelScope.launch {
            uiState.emit(EmailUpdateStates.Loading)
            // Reads emailState once when the coroutine starts, so edits made while the request
            // runs are not sent.
            val result = updateEmailUseCase.updateEmail(emailState.value, null, null)
            result.onSuccess {
                uiState.emit(EmailUpdateStates.CredentialStore)
                networkEvents.emit(true)
                snackbarManager.showMessage(R.string.email_updated_successfully)
            }
                .onFailure {
                    // For connection failures, the state stays ConnectionError; if isConnected is
                    // true, submitFlow is set, otherwise a snackbar action calls
                    // onOpenNetworkSettingsClicked.
                    if (isConnectionError(it)) {
                        uiState.emit(EmailUpdateStates.ConnectionError)
                        if (isConnected) {
                            submitState.value = true
                        } else {
                            snackbarManager.showAction(
                                action = ::onOpenNetworkSettingsClicked
                            )
                        }
                        return@launch
                    } else {
                        uiState.emit(EmailUpdateStates.CredentialStore)
                        // For other failures, an error that carries MFA info is kept here and
                        // signalled on showErrorFlow; otherwise, depending on isConnected,
                        // loadingFlow is set or the api_failed message is shown.
                        pendingUpdate = parseMfaInfoFromError(it)
                        if (pendingUpdate != null) {
                            showErrorEvents.emit(true)
                        } else {
                            if (isConnected) {
                                loadingState.value = true
                            } else {
                                snackbarManager.showMessage(R.string.api_failed)
                            }
                        }
                        return@launch
                    }
            }

        }
    }
}
