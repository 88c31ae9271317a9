package app.settings2

import com.solvira.settings.data.model.UpdateEmailRequestDto

class UpdateEmailJob(
    private val email: String,
    private val emailUpdater: EmailUpdater,
    private val password: String,
    private val otp: String
) {
    suspend fun execute(): Result<Unit> {
        return try {
            val request = UpdateEmailRequestDto(
                email = email
            )
            emailUpdater.api.api.updateEmail(
                request = request,
                password = password,
                otp = otp
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
