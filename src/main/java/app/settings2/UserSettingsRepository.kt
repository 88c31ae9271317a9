/*
 * Sends an updated name to the remote auth service and then copies the new first name into the
 * session held by the store, returning a Result.
 */
package app.settings2

import com.solvira.settings.data.model.UpdateNameRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteAuthApi
import user.update.ConnectionStateHolder

class UserSettingsRepository(
    private val api: RemoteAuthApi,
    private val store: ConnectionStateHolder,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun updateName(
        name: String,
        authToken: String?,
        organizationId: String?
    ): Result<Unit> = withContext(defaultDispatcher) {
        try {
            // The trimmed name splits at its first space: "Ada Mae Lovelace" gives first "Ada" and
            // last "Mae Lovelace", and a single word gives that word as first with an empty last
            // name.
            val trimmed = name.trim()
            val first = trimmed.substringBefore(" ")
            val last = trimmed.substringAfter(" ", "")

            val dto = UpdateNameRequestDto(
                firstName = first,
                lastName = last
            )
            api.service.updateName(
                newName = dto,
                token = authToken,
                mfaCode = organizationId
            )
            // Reached only when updateName returns without throwing, so a failed request leaves
            // the session unchanged; a null session stays null.
            store.session.value = store.session.value?.copy(firstName = first)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
