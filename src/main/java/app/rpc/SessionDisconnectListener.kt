/*
 * Logs the disconnected session's ID, then sets the client's state to DISCONNECTED whether or not
 * the close was clean.
 */
package app.rpc

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession

internal class SessionDisconnectListener(private val client: WampClient) : ISession.OnDisconnectListener {
    override fun onDisconnect(session: Session?, wasClean: Boolean) {
        WampClient.log("Session disconnected for ID: ${session!!.id}")
        client.setState(WampErrorState.DISCONNECTED)
    }
}
