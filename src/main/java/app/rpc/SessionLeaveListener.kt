/*
 * Logs the leaving session's ID with the close reason and message, which print as null when
 * details are absent, then sets the state to LEAVING before cleanup runs.
 */
package app.rpc

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession
import io.crossbar.autobahn.wamp.types.CloseDetails

internal class SessionLeaveListener(private val client: WampClient) : ISession.OnLeaveListener {

    override fun onLeave(session: Session?, details: CloseDetails?) {
        WampClient.log("Session leaved for ID: ${session!!.id}\n\t" +
                "Reason: ${details?.reason}\n\t" +
                "Message: ${details?.message}")
        client.setState(WampErrorState.LEAVING)
        client.cleanup()
    }
}
