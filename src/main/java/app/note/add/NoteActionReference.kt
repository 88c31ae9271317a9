/*
 * Runs one of several view-model actions, chosen by frame, and returns its result as Any?. Frames
 * 0–3 cast the receiver to AddNoteViewModel and all other frames cast it to LoginViewModel, so a
 * receiver of the wrong type throws ClassCastException. Frames 2 and 3 return values; the rest
 * return Unit. Those Unit frames either launch work in viewModelScope or show a snackbar.
 */
package app.note.add

import androidx.lifecycle.viewModelScope
import app.login.LoginViewModel
import app.login.LoginStep
import app.login.registerDeviceForSso
import app.login.runLoginCheck
import app.R
import kotlinx.coroutines.launch

class NoteActionReference(val frame: Int, private val receiver: Any) : () -> Any? {
    override fun invoke(): Any? {
        when(frame) {
            0 -> {
                (receiver as AddNoteViewModel).updateCanSave()
                return Unit
            }
            1 -> {
                (receiver as AddNoteViewModel).save()
                return Unit
            }
            2 -> {
                val pendingId: Int? = (receiver as AddNoteViewModel).pendingId
                // A pendingId of 5 selects the edit title, while null or 0 selects the add title.
                return if (pendingId != null && pendingId != 0) {
                    R.string.add_note_edit_title
                } else {
                    R.string.add_note_title
                }
            }
            3 -> {
                val pendingId: Int? = (receiver as AddNoteViewModel).pendingId
                // Uses the same test as frame 2, so pendingId 5 yields arrayOf("5") and null or 0
                // yields null.
                return if (pendingId == null || pendingId == 0) null else arrayOf(pendingId.toString())
            }
            4 -> {
                (receiver as LoginViewModel).viewModelScope.launch {
                    receiver.refreshSession()
                }
                return Unit
            }
            5 -> {
                // Re-runs the current login step
                val value: LoginViewModel = (receiver as LoginViewModel)
                // Steps not listed here do nothing, and the action still returns Unit.
                when(value.currentStep) {
                    LoginStep.AUTHENTICATE_STATE -> {
                        value.currentStep = LoginStep.AUTHENTICATE_STATE
                        value.viewModelScope.launch { value.checkToken() }
                    }
                    LoginStep.LOGIN -> {
                        value.currentStep = LoginStep.LOGIN
                        value.viewModelScope.launch { value.checkLogin() }
                    }
                    LoginStep.REGISTER_DEVICE -> {
                        val email = value.pendingEmail
                        // Nothing happens without a pendingEmail, and registration runs only when
                        // ssoResponse is also non-null at launch time.
                        if (email != null) {
                            value.pendingEmail = email
                            value.currentStep = LoginStep.REGISTER_DEVICE
                            value.viewModelScope.launch {
                                value.ssoResponse?.let { registerDeviceForSso(value, it) }
                            }
                        }
                    }
                    LoginStep.VERIFY_SESSION -> {
                        value.currentStep = LoginStep.VERIFY_SESSION
                        value.viewModelScope.launch { value.runLoginCheck() }
                    }
                    else -> {}
                }
                return Unit
            }
            6 -> {
                val value: LoginViewModel = (receiver as LoginViewModel)
                // The awaiting-input flag is cleared before branching, so it is false on both
                // paths.
                value.isAwaitingInput.value = false
                if (value.isVerifyingFlow.value) {
                    value.viewModelScope.launch { value.emitTrue() }
                } else {
                    value.currentStep = LoginStep.LOGIN
                    value.viewModelScope.launch { value.checkLogin() }
                }
                return Unit
            }
            7 -> {
                (receiver as LoginViewModel).viewModelScope.launch {
                    receiver.checkFeatureFlag()
                }
                return Unit
            }
            // Frame 8 and every unlisted frame show a snackbar; each passes a different fixed
            // resource id.
            8 -> {
                (receiver as LoginViewModel).snackbarManager.show(messageRes = 2131821046)
                return Unit
            }
            else -> {
                (receiver as LoginViewModel).snackbarManager.show(messageRes = 2131821047)
                return Unit
            }
        }
    }
}
