package interceptors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.update.ConnectionStateHolder

/** Run when a service answers 401: the session has expired, so it is cleared; [kind] tells the services apart. */
class SessionExpiryHandler(
    private val appScope: CoroutineScope,
    private val userSessionUseCase: ConnectionStateHolder,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = appScope.launch { userSessionUseCase.clearSession() }
}
