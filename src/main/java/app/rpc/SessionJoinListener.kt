/*
 * On join, logs the session ID, marks the client CONNECTED, resets its attempts and stops its
 * connect job, in that order.
 */
package app.rpc

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession
import io.crossbar.autobahn.wamp.types.SessionDetails

internal class SessionJoinListener(val client: WampClient) : ISession.OnJoinListener {

    override fun onJoin(session: Session?, details: SessionDetails?) {
        WampClient.log("Session joined for ID: ${session!!.id}")
        client.setState(WampErrorState.CONNECTED)
        client.resetAttempts()
        client.stopConnectJob()
    }
}
