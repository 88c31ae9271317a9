/*
 * Sends a new phone number to the remote auth service on a background dispatcher and reports the
 * outcome as a Result<Unit>.
 */
package app.settings2

import com.solvira.settings.data.model.UpdatePhoneNumberRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteAuthApi

class PhoneRepository(
    private val api: RemoteAuthApi,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun changePhoneNumber(
        phoneNumber: String,
        authToken: String?,
        organizationId: String
    ): Result<Unit> = withContext(defaultDispatcher) {
        try {
            val request = UpdatePhoneNumberRequestDto(newPhone = phoneNumber)
            // The service's return value is ignored, so success means only that this call returned
            // without throwing.
            api.service.updatePhoneNumber(
                newPhone = request,
                token = authToken,
                mfaCode = organizationId
            )
            Result.success(Unit)
        } catch (e: Exception) {
            // Any Exception from the request or the call becomes Result.failure.
            Result.failure(e)
        }
    }

}
