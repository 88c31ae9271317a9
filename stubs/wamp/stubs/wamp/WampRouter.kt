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
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOutboundHandlerAdapter
import io.netty.channel.ChannelPromise
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpResponse
import io.netty.handler.codec.http.HttpServerCodec
import ws.wamp.jawampa.WampSerialization
import ws.wamp.jawampa.transport.netty.WampServerWebsocketHandler
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** A WAMP router with one [realm] on a free local port; [url] is what the portal's registration hands the app. */
class WampRouterStub(val realm: String = "support") : AutoCloseable {
    val port: Int = ServerSocket(0).use { it.localPort }
    val url: String = "ws://127.0.0.1:$port/ws"
    private val router: WampRouter = WampRouterBuilder().addRealm(realm).build()
    private val group = NioEventLoopGroup(1)

    /**
     * jawampa's WebSocket endpoint (JSON) in netty's pipeline, with the handshake's header names written as WAMP
     * routers write them: netty writes them in lower case, and Autobahn reads "Sec-WebSocket-Protocol" by its exact
     * name (without it the client has no serializer and never says HELLO).
     */
    fun start(): WampRouterStub {
        ServerBootstrap().group(group).channel(NioServerSocketChannel::class.java).childHandler(object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                ch.pipeline().addLast(HttpServerCodec(), object : ChannelOutboundHandlerAdapter() {
                    override fun write(ctx: ChannelHandlerContext, msg: Any, promise: ChannelPromise) {
                        if (msg is HttpResponse) msg.headers().get("sec-websocket-protocol")?.let {
                            msg.headers().remove("sec-websocket-protocol").set("Sec-WebSocket-Protocol", it)
                        }
                        ctx.write(msg, promise)
                    }
                }, HttpObjectAggregator(1 shl 16), WampServerWebsocketHandler("/ws", router, listOf(WampSerialization.Json)))
            }
        }).bind("127.0.0.1", port).sync()
        return this
    }

    /** The technician's console joined to the same realm. */
    fun technician(): Technician = Technician(url, realm)

    override fun close() {
        router.close().toBlocking().lastOrDefault(null)
        group.shutdownGracefully()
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
