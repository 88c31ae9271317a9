/*
 * Runs a refresh by clearing the worker's session, and does nothing else.
 */
package app.refresh

import user.update.ConnectionStateHolder

class RefreshJob(private val worker: ConnectionStateHolder) {
    suspend fun run() {
        worker.clearSession()
    }
}
