package interceptors

import user.update.ConnectionStateHolder

/** Gives the access token of the signed-in user to the service's auth interceptor; [kind] tells the services apart. */
class SessionTokenProvider(private val userSessionUseCase: ConnectionStateHolder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = userSessionUseCase.getAccessToken()
}
