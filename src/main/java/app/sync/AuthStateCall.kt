/*
 * Asks the auth service for the state tied to a token and maps the reply into an AuthenticateState
 * inside a Result, so errors are returned instead of thrown.
 */
package app.sync

import auth.session.AuthenticateState
import com.solvira.login.login.data.model.AuthenticateStateRequestDto

class AuthStateCall(
    private val token: String,
    private val repository: AuthStateRepository,
) {
    suspend fun execute(): Result<AuthenticateState> = try {
        val dto = AuthenticateStateRequestDto(token)
        val response = repository.api.service.authenticationState(dto)
        // Null text fields become empty strings, and a missing attemptsExceeded counts as false.
        AuthenticateState(
            authState = response.authState.orEmpty(),
            idpName = response.idpName.orEmpty(),
            attemptsExceeded = response.attemptsExceeded == true,
        ).let { Result.success(it) }
    } catch (throwable: Exception) {
        Result.failure(throwable)
    }
}
