// Stands in for the remote-support portal's WAMP router and the technician's side of a session: jawampa's router
// (ws.wamp.jawampa, a served package) on a local WebSocket, and a jawampa client that calls the procedure the app
// registers, as the technician's console does.
package stubs.wamp

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import ws.wamp.jawampa.WampClient
import ws.wamp.jawampa.WampClientBuilder
import ws.wamp.jawampa.WampRouter
import ws.wamp.jawampa.WampRouterBuilder
import ws.wamp.jawampa.transport.netty.NettyWampClientConnectorProvider
import ws.wamp.jawampa.transport.netty.SimpleWampWebsocketListener
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.TimeUnit

/** A WAMP router with one [realm] on a free local port; [url] is what the portal's registration hands the app. */
class WampRouterStub(val realm: String = "support") : AutoCloseable {
    val port: Int = ServerSocket(0).use { it.localPort }
    val url: String = "ws://127.0.0.1:$port/ws"
    private val router: WampRouter = WampRouterBuilder().addRealm(realm).build()
    private val listener = SimpleWampWebsocketListener(router, URI.create(url), null)

    fun start(): WampRouterStub {
        listener.start()
        return this
    }

    /** The technician's console joined to the same realm. */
    fun technician(): Technician = Technician(url, realm)

    override fun close() {
        listener.stop()
        router.close().toBlocking().lastOrDefault(null)
    }
}

/** The technician's side: joins the router and invokes the procedure the app registered for its session. */
class Technician(url: String, realm: String) : AutoCloseable {
    private val client: WampClient = WampClientBuilder()
        .withConnectorProvider(NettyWampClientConnectorProvider())
        .withUri(url)
        .withRealm(realm)
        .withNrReconnects(0)
        .build()

    init {
        client.open()
        client.statusChanged().filter { it is WampClient.ConnectedState }.first().timeout(10, TimeUnit.SECONDS).toBlocking().single()
    }

    /** Calls [procedure] with [args] and [kwargs]; answers the reply's positional and keyword arguments. */
    fun invoke(procedure: String, args: ArrayNode?, kwargs: ObjectNode?): Pair<ArrayNode?, ObjectNode?> {
        val reply = client.call(procedure, args, kwargs).timeout(10, TimeUnit.SECONDS).toBlocking().single()
        return reply.arguments() to reply.keywordArguments()
    }

    /** Calls [procedure] without waiting for the reply, for a caller that must keep the app's looper running. */
    fun call(procedure: String, args: ArrayNode?, kwargs: ObjectNode?): java.util.concurrent.Future<ws.wamp.jawampa.Reply> =
        client.call(procedure, args, kwargs).timeout(30, TimeUnit.SECONDS).toBlocking().toFuture()

    fun mapper() = com.fasterxml.jackson.databind.ObjectMapper()

    override fun close() {
        client.close().toBlocking().lastOrDefault(null)
    }
}
