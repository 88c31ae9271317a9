package app.sync3

import user.update.ConnectionStateHolder

/**
 * Suspending wrapper so refresh can run as a coroutine body.
 */
suspend fun ConnectionStateHolder.producerCoroutine() {
  refresh()
}
