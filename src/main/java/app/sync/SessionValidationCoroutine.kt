package app.sync

import kotlinx.coroutines.flow.first
import user.update.UploadState

suspend fun validateSession(sessionManager: SnapshotLoader): Result<Boolean> = try {
    val token = sessionManager.sources.sessionFlow.first()!!
    val header = "Bearer $token"
    val attributes = sessionManager.settings.service.sessionAttributes(header)
    Result.success(
        if (attributes.expiration > 0f) {
            sessionManager.loadSnapshot()
            true
        } else {
            sessionManager.stateStore.setState(UploadState.INVALID)
            false
        }
    )
} catch (e: Exception) {
    Result.failure(e)
}
