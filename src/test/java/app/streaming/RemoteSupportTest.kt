package app.streaming

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import ws.wamp.jawampa.Reply
import java.util.concurrent.Future

/** Issue 22: remote support with the portal's pairing code, the WAMP session and the technician's hand-shake. */
@RunWith(RobolectricTestRunner::class)
class RemoteSupportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @org.junit.Before fun log() { org.robolectric.shadows.ShadowLog.stream = System.out }
    private fun AppStart.see(text: String, ms: Long = 10_000) = try { waitFor(text, ms) } catch (e: IllegalStateException) {
        println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    /** Signs in, opens remote support and registers [code] with the portal. */
    private fun AppStart.enterCode(code: String) {
        signIn("alice@acme.test", "Secret-123")
        tap("Remote support")
        see("Session code")
        type("Session code", code)
        tap("Connect")
    }

    /** The technician's call, with the app's looper kept running until the reply. */
    private fun AppStart.await(reply: Future<Reply>): Reply {
        val end = System.currentTimeMillis() + 20_000
        while (!reply.isDone && System.currentTimeMillis() < end) settle(100)
        return reply.get()
    }

    @Test
    fun aPairingCodeJoinsTheRouterAndTheTechniciansHandShakeIsAnswered() {
        AppStart(compose).launch().use { app ->
            app.enterCode("RS4T-7K2Q-9P")
            app.see("Waiting for the technician", 20_000)
            val procedure = app.backend.portalSessions.getValue("RS4T7K2Q9P")
            app.backend.router!!.technician().use { technician ->
                val m = technician.mapper()
                val args = m.createArrayNode().add("session-1").add("wss://relay.acme.test/rp")
                val kwargs = m.createObjectNode().put("user", "tech-7").put("key", "k-1").put("settings", "{\"quality\":2}")
                    .put("salt", "s-1").put("streamer_version", "5.1").put("ticket", 42)
                val reply = app.await(technician.call(procedure, args, kwargs))
                assertEquals("READY", reply.arguments()[0].asText())
            }
            val data = app.graph.streamingSessionFactory.get().invocationData!!
            assertEquals("wss://relay.acme.test/rp", data.getString("rpUrl"))
            assertEquals("tech-7", data.getString("user"))
            assertEquals("session-1", data.getJSONArray("moreArgs").getString(0))
            assertEquals(42, data.getJSONObject("moreKWArgs").getInt("ticket"))
            assertEquals(2, JSONObject(data.getString("settings")).getInt("quality"))
        }
    }

    @Test
    fun aCodeThePortalDoesNotKnowIsRefused() {
        AppStart(compose).launch().use { app ->
            app.enterCode("ZZZZ-9999-ZZ")
            app.see("The session could not be started")
            assertNull(app.backend.router)
        }
    }

    @Test
    fun anIncompleteHandShakeEndsTheSession() {
        AppStart(compose).launch().use { app ->
            app.enterCode("RS4T7K2Q9P")
            app.see("Waiting for the technician", 20_000)
            val procedure = app.backend.portalSessions.getValue("RS4T7K2Q9P")
            app.backend.router!!.technician().use { technician ->
                val m = technician.mapper()
                val kwargs = m.createObjectNode().put("user", "tech-7")
                runCatching { app.await(technician.call(procedure, m.createArrayNode().add("s").add("wss://r"), kwargs)) }
            }
            app.see("The session could not be started")
            assertNull(app.graph.streamingSessionFactory.get().invocationData)
        }
    }
}
