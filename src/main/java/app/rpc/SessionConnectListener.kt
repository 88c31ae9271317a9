/*
 * Logs the connected session's ID; a null session throws a NullPointerException from the !!
 * operator.
 */
package app.rpc

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession

internal class SessionConnectListener(val client: WampClient): ISession.OnConnectListener
{
    override fun onConnect(session: Session?) {
        WampClient.log("Session connected for ID: ${session!!.id}")
    }
}
