/*
 * Decides where the user goes after an MDM check. runVerificationFlow fetches the enrollment
 * status, and only an enrolled device moves on to checkMdmEnrollment, which reads the stored
 * session key and, if one is present, validates the session in a background coroutine. Each
 * outcome is announced as a true value on one of several one-shot event flows, and each flow is
 * exposed read-only under another name.
 */
package mdm.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.TicketFetcher
import app.sync.SnapshotLoader
import app.sync.validateSession
import extensions.orDefault
import extensions.orFalse
import featureflag.CheckFeatureFlagUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation.NavigationUseCase
import user.update.ConnectionStateHolder

class MdmEnrollmentViewModel(val isDeviceMDMEnrolledUseCase: TicketFetcher,
                             val verifySessionUseCase: SnapshotLoader,
                             val sessionUseCase: ConnectionStateHolder,
                             val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
                             val navigationUseCase: NavigationUseCase)
    : ViewModel() {
    /**
     * These flows have no replay, so an event sent while nothing collects is lost, and screens
     * must subscribe before these methods run.
     */
    private val verificationEvents = MutableSharedFlow<Boolean>();
    val sessionExpiredEvents: SharedFlow<Boolean> = verificationEvents
    private val mdmNotEnrolledEvents = MutableSharedFlow<Boolean>();
    val sessionInvalidEvents: SharedFlow<Boolean> = mdmNotEnrolledEvents
    private val sessionInvalidEvents1 = MutableSharedFlow<Boolean>();
    val sessionVerifiedEvents: SharedFlow<Boolean> = sessionInvalidEvents1
    public var lastSessionId: String = "";
    private val sessionOpenEvents = MutableSharedFlow<Boolean>();
    val dashboardEvents: SharedFlow<Boolean> = sessionOpenEvents
    val sessionClosedEvents = MutableSharedFlow<Boolean>();
    val settingsEvents: SharedFlow<Boolean> = sessionClosedEvents

    suspend fun runVerificationFlow() {
        val result = this.isDeviceMDMEnrolledUseCase.fetch()
        val deviceIsEnrolled = result.getOrNull()

        if (result.isSuccess) {
            if (deviceIsEnrolled.orFalse()) {
                checkMdmEnrollment()
            } else {
                this.verificationEvents.emit(true)
            }
        } else {
            // a failed enrollment check is reported like a missing enrollment
            this.verificationEvents.emit(true)
        }
    }

    suspend fun checkMdmEnrollment() {
        // A null or empty first session key counts as not signed in and ends in
        // sessionInvalidEvents.
        val isAuthenticated = !this.sessionUseCase.userDataStore.sessionKeyFlow.first().isNullOrEmpty()

        if (isAuthenticated) {
            // Launching here lets the method return before validation finishes, and the key is
            // read again inside the coroutine.
            viewModelScope.launch {
                val sessionId = sessionUseCase.userDataStore.sessionKeyFlow.first()
                lastSessionId = sessionId.orDefault(null)

                val result = validateSession(verifySessionUseCase)
                val isLastSessionIdValid = result.getOrNull()

                // A confirmed valid session goes to sessionVerifiedEvents, while an invalid
                // session or a failed check both go to dashboardEvents.
                if (result.isSuccess) {
                    if (isLastSessionIdValid.orFalse()) {
                        sessionInvalidEvents1.emit(true)
                    } else {
                        sessionOpenEvents.emit(true)
                    }
                } else {
                    sessionOpenEvents.emit(true)
                }
            }
        } else {
            mdmNotEnrolledEvents.emit(true)
        }
    }
}
