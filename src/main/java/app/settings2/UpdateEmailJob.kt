/*
 * Sends one email-change request built from the new address, passes password as the token and otp
 * as the MFA code, and turns any Exception into a failed Result.
 */
package app.settings2

import com.solvira.settings.data.model.UpdateEmailRequestDto

class UpdateEmailJob(
    private val email: String,
    private val emailUpdater: EmailUpdater,
    private val password: String?,
    private val otp: String?
) {
    suspend fun execute(): Result<Unit> {
        return try {
            val request = UpdateEmailRequestDto(
                newEmail = email
            )
            emailUpdater.api.api.updateEmail(
                newEmail = request,
                token = password,
                mfaCode = otp
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
