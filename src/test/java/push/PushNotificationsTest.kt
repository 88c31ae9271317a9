package push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.FirebaseApp
import com.solvira.notification.NFirebaseMessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import testing.AppStart

/** The channel and permission, the push token the app stores at start, pushes and token refreshes. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun AppStart.storedToken(): String? = runBlocking { graph.devicePreferences.get().deviceTokenFlow.first() }

    private fun AppStart.awaitToken(different: String? = null): String {
        val end = System.currentTimeMillis() + 10_000
        while ((storedToken() == null || storedToken() == different) && System.currentTimeMillis() < end) settle(100)
        return storedToken()!!
    }

    /** The intent as the SDK hands it to the created service (what its executor runs for a delivered event). */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(NFirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startCreatesTheChannelAndStoresTheIssuedToken() {
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStart(compose).launch().use { app ->
            val token = app.awaitToken()
            val issued = FirebaseApp.getInstance().get(FirebaseInstanceIdInternal::class.java).token
            assertEquals(issued, token)
            val manager = app.context.getSystemService(NotificationManager::class.java)!!
            assertNotNull(manager.getNotificationChannel("assist_notifications"))
            app.signIn("alice@acme.test", "Secret-123")
            app.waitFor("Hello, Alice")
        }
    }

    @Test
    fun aPushShowsANotificationOnTheChannel() {
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStart(compose).launch().use { app ->
            deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-1").putExtra("gcm.n.e", "1")
                .putExtra("from", "assist").putExtra("gcm.notification.title", "Ticket updated")
                .putExtra("gcm.notification.body", "A technician replied"))
            val shadow = Shadows.shadowOf(app.context.getSystemService(NotificationManager::class.java)!!)
            val end = System.currentTimeMillis() + 10_000
            while (shadow.allNotifications.isEmpty() && System.currentTimeMillis() < end) app.settle(100)
            val notification = shadow.allNotifications.single()
            assertEquals("assist_notifications", notification.channelId)
            assertEquals("Ticket updated", notification.extras.getString("android.title"))
        }
    }

    @Test
    fun aRefreshedTokenReplacesTheStoredOne() {
        AppStart(compose).launch().use { app ->
            val first = app.awaitToken()
            deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "refreshed-token"))
            assertEquals("refreshed-token", app.awaitToken(different = first))
        }
    }

    @Test
    fun aFailedTokenFetchKeepsTheStoredToken() {
        AppStart(compose).launch().use { app ->
            val first = app.awaitToken()
            runBlocking { app.graph.notificationChannelHelper.get().fetchToken(Tasks.forException(RuntimeException("offline"))) }
            assertEquals(first, app.storedToken())
        }
    }
}
