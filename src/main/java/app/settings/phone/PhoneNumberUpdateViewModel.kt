package app.settings.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.mfa.MfaInfoRequested
import app.settings2.PhoneRepository
import app.ui.components.isConnectionError
import app.ui.snackbar.SnackbarManager
import auth.parseMfaInfoFromError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The first step of a phone number change: the number typed, sent without MFA credentials. When the server asks
 * for an MFA step, its answer is kept in [pendingMfa] and announced on [mfaEvents]; a change that went through is
 * announced on [updatedEvents].
 */
class PhoneNumberUpdateViewModel(
    val phoneNumberUpdater: PhoneRepository,
    val snackbarManager: SnackbarManager
) : ViewModel() {
    val phoneInput = MutableStateFlow("")
    val loading = MutableStateFlow(false)
    var pendingMfa: MfaInfoRequested? = null
    val mfaEvents = MutableSharedFlow<Boolean>()
    val updatedEvents = MutableSharedFlow<Boolean>()

    fun updatePhoneNumber() {
        viewModelScope.launch {
            loading.value = true
            val result = phoneNumberUpdater.changePhoneNumber(phoneInput.value.trim(), null, "")
            loading.value = false
            result.onSuccess {
                updatedEvents.emit(true)
                snackbarManager.showMessage(messageRes = R.string.settings_saved)
            }.onFailure { error ->
                pendingMfa = parseMfaInfoFromError(error)
                when {
                    pendingMfa != null -> mfaEvents.emit(true)
                    isConnectionError(error) -> snackbarManager.showNoConnection(::updatePhoneNumber)
                    else -> snackbarManager.showMessage(messageRes = R.string.phone_update_failed)
                }
            }
        }
    }
}
