package app.mdm.session

import com.solvira.mdm.data.model.cyvonia.MDMCyvoNiaSessionRequestDto
import com.solvira.mdm.domain.model.MDMCyvoNiaSessionConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CyvoNiaSessionService(
    private val repository: ApiClient,
    private val dataSource: TokenSource,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun requestPortalSession(token: String): Result<MDMCyvoNiaSessionConfig> = withContext(dispatcher) {
        try {
            val session = dataSource.getToken()
            val response = repository.requestPortalSession(
                request = MDMCyvoNiaSessionRequestDto(byte = token),
                session = session,
            )
            Result.success(
                MDMCyvoNiaSessionConfig(
                    user = response.user,
                    key = response.key,
                    settings = response.settings,
                    salt = response.salt,
                    rp = response.rp,
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
