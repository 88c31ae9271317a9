/*
 * Holds the API, client id, device info, session and token stores, and build config. LoginCall
 * reads these back through its repository reference. Each login runs on Dispatchers.Default with a
 * new LoginCall.
 */
package app.sync

import app.device3.DeviceStore
import auth.api.AuthApi
import auth.session.Login
import config.CommonBuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.update.ConnectionStateHolder
import user.update.UploadFlags

class LoginRepository(
    val api: AuthApi,
    val clientId: String,
    val deviceInfo: DeviceStore,
    val sessionStore: ConnectionStateHolder,
    val tokenStore: UploadFlags,
    val config: CommonBuildConfig
) {
    suspend fun login(
        username: String,
        password: String,
        persistSession: Boolean
    ): Result<Login> = withContext(Dispatchers.Default) {
        LoginCall(
            repository = this@LoginRepository,
            username = username,
            password = password,
            persistSession = persistSession,
        ).execute()
    }
}
