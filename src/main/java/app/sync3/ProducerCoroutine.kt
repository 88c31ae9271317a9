package app.sync3

import user.update.ConnectionStateHolder

/**
 * Suspending wrapper so clearing the session can run as a coroutine body.
 */
suspend fun ConnectionStateHolder.producerCoroutine() {
  clearSession()
}
