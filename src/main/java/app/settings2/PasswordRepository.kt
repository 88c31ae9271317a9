/*
 * Changes the account password through the remote auth service on a background dispatcher and
 * reports the outcome as a Result instead of throwing.
 */
package app.settings2

import com.solvira.settings.data.model.UpdatePasswordRequestDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteAuthApi
import app.user.UpdatePasswordResponse
import app.ui.compose4.firstNonNullOrEmpty

class PasswordRepository(
    private val api: RemoteAuthApi,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Runs on defaultDispatcher, which is Dispatchers.IO unless another is injected.
     */
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        authToken: String?,
        organizationId: String?
    ): Result<UpdatePasswordResponse?> = withContext(defaultDispatcher) {
        try {
            val dto = UpdatePasswordRequestDto(
                oldPassword = currentPassword,
                newPassword = newPassword
            )

            // Yields null when the service returns no response or the response has no resultCode;
            // otherwise resultCode goes through firstNonNullOrEmpty into an
            // UpdatePasswordResponse.
            val result = api.service.updatePassword(
                newPassword = dto,
                token = authToken,
                mfaCode = organizationId
            )?.let { response ->
                response.resultCode?.let { resultCode ->
                    UpdatePasswordResponse(
                        resultCode = resultCode.firstNonNullOrEmpty(null)
                    )
                }
            }
            // A null result still counts as success; only an exception thrown by the call or the
            // mapping becomes a failure.
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
