package app.login

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class LgDebugTest {
    @Test
    fun tls() {
        val backend = Backend(tls = true).start()
        System.setProperty("javax.net.ssl.trustStore", backend.trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(backend.clientContext().socketFactory)
        println("LGDBG platform " + okhttp3.internal.platform.Platform.get().javaClass + " providers " + java.security.Security.getProviders().map { it.name })
        try {
            val r = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.baseUrl + "mobile/verify").build()).execute()
            println("LGDBG okhttp " + r.code)
        } catch (e: Throwable) { println("LGDBG okhttp fail"); e.printStackTrace(System.out) }
        try {
            val c = URL(backend.baseUrl + "mobile/verify").openConnection() as HttpsURLConnection
            println("LGDBG urlconn " + c.responseCode)
        } catch (e: Throwable) { println("LGDBG urlconn fail"); e.printStackTrace(System.out) }
        backend.stop()
    }
}
