/*
 * Holds the current user session and upload status in state flows that callers read and write
 * directly. Stored user data is reached through the held UploadFlags. The token and feature checks
 * read the latest session value each time, and clearSession resets the stored record before the
 * in-memory state.
 */
package user.update

import app.ui.compose4.ComposeHelpers
import com.solvira.proto.StoredUser
import model.UploadOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConnectionStateHolder(val userDataStore: UploadFlags) {
    private val defaultDispatcher = Dispatchers.Default

    val sessionState = MutableStateFlow<UserSession?>(null)

    /**
     * session and status are the same mutable flows, not read-only views, so outside code can
     * assign them as well.
     */
    val session = sessionState
    val statusState = MutableStateFlow<UploadState?>(UploadState.UNDEFINED)
    val status = statusState

    var initialized = false

    // Support contact of the user's organization, kept once the dashboard has loaded it.
    var supportEmail: String? = null
    var supportPhone: String? = null
    private var cachedAccessToken: String? = null
    private var cachedRefreshToken: String? = null

    // Native sessions authenticate with the session key, all others with the SSO access token.
    fun getAccessToken(): String? {
        // With no session, the comparison is false and the else branch yields null.
        return if (sessionState.value?.userType == UploadOptions.NATIVE) {
            sessionState.value?.sessionKey
        } else {
            sessionState.value?.ssoAccessToken
        }
    }

    fun isKnowledgeBaseEnabled(): Boolean = ComposeHelpers.booleanOrFalse(sessionState.value?.hasKnowledgeBaseEnabled)

    fun isTicketingEnabled(): Boolean = ComposeHelpers.booleanOrFalse(sessionState.value?.hasTicketingEnabled)

    suspend fun clearSession() = withContext(defaultDispatcher) {
        // The stored record is rewritten first; if that update throws, session and status keep
        // their current values.
        userDataStore.dataStore.updateData(ClearUserFieldStep(2, null) as suspend (StoredUser) -> StoredUser)
        sessionState.value = null
        setStatus(UploadState.UNDEFINED)
    }

    fun setStatus(uploadState: UploadState) {
        statusState.value = uploadState
    }

    /**
     * Starts as true until setSessionTimeoutActive changes it.
     */
    private val sessionTimeoutActiveState = MutableStateFlow(true)
    val sessionTimeoutActive: StateFlow<Boolean> = sessionTimeoutActiveState

    fun setSessionTimeoutActive(active: Boolean) {
        sessionTimeoutActiveState.value = active
    }
}
