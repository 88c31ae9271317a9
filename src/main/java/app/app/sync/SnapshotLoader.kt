package app.sync

import auth.api.AuthApi
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import user.update.UploadState
import user.update.UserSession
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Loads the current connection snapshot on a background dispatcher.
 */
class SnapshotLoader(
    val stateStore: ConnectionStateHolder,
    val sources: UploadFlags,
    val settings: AuthApi
) {
    private val dispatcher = Dispatchers.Default

    /**
     * Publishes the snapshot to the state holder and marks it valid.
     *
     * @return the outcome of reading and publishing the snapshot.
     */
    suspend fun load(): Result<Unit> = withContext(dispatcher) {
        runCatching {

            // Read each field once from the underlying suspending sources
            val sessionKey = sources.sessionKeyFlow.first()
            val id       = sources.idFlow.first()
            val uuidStr  = sources.uuidFlow.first()
            val firstName = sources.firstNameFlow.first()
            val email    = sources.emailFlow.first()
            val ticketing = sources.ticketingEnabledFlow.first()
            val features = sources.featuresFlow.first()
            val userType = sources.userTypeFlow.first()
            val ssoAccess = sources.ssoAccessTokenFlow.first()
            val ssoRefresh = sources.ssoRefreshTokenFlow.first()
            val knowledgeBase = sources.knowledgeBaseEnabledFlow.first()
            val ninjaRemote = sources.ninjaRemoteEnabledFlow.first()

            // Parse the UUID string; empty or malformed values become null
            val uuid = if (uuidStr.isEmpty()) null else {
                runCatching { UUID.fromString(uuidStr) }.getOrNull()
            }

            stateStore.sessionState.value = UserSession(
                sessionKey = sessionKey,
                id = id,
                uuid = uuid,
                firstName = firstName,
                email = email,
                hasTicketingEnabled = ticketing,
                features = features,
                userType = userType,
                ssoAccessToken = ssoAccess,
                ssoRefreshToken = ssoRefresh,
                hasKnowledgeBaseEnabled = knowledgeBase,
                hasNinjaRemoteEnabled = ninjaRemote
            )

            stateStore.setStatus(UploadState.VALID)
        }
    }
}
