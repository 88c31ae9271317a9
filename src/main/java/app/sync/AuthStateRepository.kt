/*
 * Moves the auth-state request onto Dispatchers.Default and delegates it to a new AuthStateCall,
 * which reaches the API through this repository.
 */
package app.sync

import auth.api.AuthApi
import auth.session.AuthenticateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthStateRepository(val api: AuthApi) {

    suspend fun fetchAuthState(token: String): Result<AuthenticateState> =
        withContext(Dispatchers.Default) {
            AuthStateCall(token, this@AuthStateRepository).execute()
        }
}
