/*
 * Changes the account email by switching to the Default dispatcher and delegating to
 * UpdateEmailJob, which reaches the api through this instance.
 */
package app.settings2

import remote.RemoteAuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailUpdater(
    internal val api: RemoteAuthApi
) {
    private val dispatcher = Dispatchers.Default

    /**
     * API errors come back as a failed Result, and password and otp pass through as given,
     * possibly null.
     */
    suspend fun updateEmail(
        email: String,
        password: String?,
        otp: String?
    ): Result<Unit> = withContext(dispatcher) {
        UpdateEmailJob(
            email = email,
            emailUpdater = this@EmailUpdater,
            password = password,
            otp = otp
        ).execute()
    }
}
