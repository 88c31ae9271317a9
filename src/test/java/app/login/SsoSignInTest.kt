package app.login

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubs.backend.Backend
import testing.AppStart
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * SSO sign-in through AppAuth against the stand-in identity provider (HTTPS, as AppAuth requires),
 * then the device registration. There is no browser under Robolectric: the test installs one in the package manager
 * and plays its part (opens the authorize URL, signs in as the user), then hands the redirect to Android's routing.
 */
@RunWith(RobolectricTestRunner::class)
class SsoSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun ssoSignInRegistersTheDevice() = ssoApp().use { app ->
        val (started, auth, authorizeUrl) = startSso(app)
        assertTrue("code_challenge=" in authorizeUrl && "login_hint=carol" in authorizeUrl)
        val redirect = browserSignIn(authorizeUrl, "carol@acme.test", "Sso-789")
        // Android routes the redirect to the activity that declares the app's scheme; it hands it to AppAuth's.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.context.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(RedirectUriReceiverActivity::class.java.name, target.name)
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, view).create()
        auth.newIntent(shadowOf(receiver.get()).nextStartedActivity).resume()
        deliverResult(app, started, auth)
        app.waitFor("Hello,")
        assertTrue("POST /oauth/token" in app.backend.requests)
        assertEquals("carol@acme.test", app.backend.registeredDevices.values.single())
    }

    @Test
    fun closingTheBrowserSignsNobodyIn() = ssoApp().use { app ->
        val (started, auth, _) = startSso(app)
        auth.resume() // back from the browser without a redirect: AppAuth reports the cancel
        deliverResult(app, started, auth)
        app.waitFor("Sign in with Acme SSO")
        assertTrue("POST /oauth/token" !in app.backend.requests)
        assertTrue(app.backend.sessionKeys().isEmpty())
    }

    /** The app against an HTTPS backend; the device trusts its certificate and has a browser. */
    private fun ssoApp(): AppStart {
        val backend = Backend(tls = true).start()
        System.setProperty("javax.net.ssl.trustStore", backend.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.clientContext().socketFactory)
        val app = AppStart(compose, backend)
        val pm = shadowOf(app.context.packageManager)
        val browser = ComponentName("test.browser", "test.browser.Browser")
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
            signatures = arrayOf(Signature("0a0b"))
        })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http"); addDataScheme("https")
        })
        return app.launch()
    }

    /** Taps the identity provider's button; AppAuth's activity starts the browser on the authorize URL. */
    private fun startSso(app: AppStart): Triple<ShadowActivity.IntentForResult, ActivityController<AuthorizationManagementActivity>, String> {
        app.type("E-mail", "carol@acme.test")
        app.tap("Sign in with Acme SSO")
        var started: ShadowActivity.IntentForResult? = null
        while (started == null) {
            app.settle(100)
            app.scenario.onActivity { started = shadowOf(it).nextStartedActivityForResult }
        }
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started!!.intent).setup()
        val browser = shadowOf(auth.get()).nextStartedActivity
        assertEquals("test.browser", browser.`package`)
        auth.pause()
        return Triple(started!!, auth, browser.dataString!!)
    }

    /** The browser: the sign-in page, then the sign-in posted; the identity provider answers with the redirect. */
    private fun browserSignIn(url: String, user: String, password: String): String {
        val page = URL(url).openConnection() as HttpsURLConnection
        assertTrue("password" in page.inputStream.bufferedReader().readText())
        val post = URL(url).openConnection() as HttpsURLConnection
        post.requestMethod = "POST"
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write("username=${Uri.encode(user)}&password=${Uri.encode(password)}".toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    /** AppAuth's activity finished with its result: Android hands it to the app's launcher. */
    private fun deliverResult(app: AppStart, started: ShadowActivity.IntentForResult, auth: ActivityController<AuthorizationManagementActivity>) {
        assertTrue(auth.get().isFinishing)
        val result = shadowOf(auth.get())
        app.scenario.onActivity { it.activityResultRegistry.dispatchResult(started.requestCode, result.resultCode, result.resultIntent) }
    }
}
