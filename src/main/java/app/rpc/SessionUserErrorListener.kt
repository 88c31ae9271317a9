/*
 * Logs each user error message reported by the session through the client's error log and leaves
 * the state unchanged.
 */
package app.rpc

import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession

internal class SessionUserErrorListener(val client: WampClient): ISession.OnUserErrorListener
{
    override fun onUserError(session: Session?, message: String?) {
            WampClient.logError("User error: $message")
    }
}
