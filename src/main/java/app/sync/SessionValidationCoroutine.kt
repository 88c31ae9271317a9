/*
 * Verifies the first emitted session key with the remote service, loading on a positive expiration
 * and otherwise marking the status invalid.
 */
package app.sync

import kotlinx.coroutines.flow.first
import user.update.UploadState

suspend fun validateSession(sessionManager: SnapshotLoader): Result<Boolean> = try {
    // A null key throws here, so the catch returns it as a failure.
    val token = sessionManager.sources.sessionKeyFlow.first()!!
    val attributes = sessionManager.settings.service.verifySession(token)
    Result.success(
        if (attributes.expiration > 0f) {
            sessionManager.load()
            true
        } else {
            sessionManager.stateStore.setStatus(UploadState.INVALID)
            false
        }
    )
} catch (e: Exception) {
    Result.failure(e)
}
