/*
 * Wraps a single suspend call that refreshes the shared connection state holder's session.
 */
package app.session

import user.update.ConnectionStateHolder

class RefreshSessionJob(
    private val session: ConnectionStateHolder
) {
    suspend fun execute() {
        session.refresh()
    }
}
