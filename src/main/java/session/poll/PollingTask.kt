/*
 * Each execute clears the session held by the given ConnectionStateHolder.
 */
package session.poll

import user.update.ConnectionStateHolder

class PollingTask(private val source: ConnectionStateHolder) {

    suspend fun execute() {
        source.clearSession()
    }
}
