package app.network2

import config.CommonBuildConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Mdm request interceptor: either adds the app headers to each request, or
 * points each request at the scheme and host of the configured base url.
 */
class MdmRequestInterceptor : Interceptor {

    /**
     * Type 0 pairs with a String user agent and type 1 with a base url source; the casts in
     * intercept rely on this pairing.
     */
    private val type: Int
    private val payload: Any

    constructor(deviceInfoProvider: CommonBuildConfig, userAgent: String) {
        payload = userAgent
        type = 0
    }

    constructor(baseUrlSource: () -> Any?) {
        payload = baseUrlSource
        type = 1
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return when(type) {
            0 -> {
                val userAgent = this.payload
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                // addHeader keeps any header of the same name already on the request.
                requestBuilder.addHeader("App-Version",  "1.3.2")
                requestBuilder.addHeader("Platform", "ANDROID")
                requestBuilder.addHeader("App-Type", "ASSIST_APP")
                requestBuilder.addHeader("User-Agent", userAgent as String)
                return chain.proceed(requestBuilder.build())
            }
            else -> {
                // The base url is read on every request, so a change applies to the next call.
                val originalBaseUrl: String = (payload as () -> Any?).invoke() as String
                var newUrl: HttpUrl? = null
                try {
                    // A malformed base url throws here and leaves newUrl null.
                    newUrl = originalBaseUrl.toHttpUrl()
                } catch (ignored: IllegalArgumentException) {
                }
                val request = chain.request()

                return if (null != newUrl) {
                    // Scheme, host and port are replaced; the request's path and query are kept.
                    val newHttpUrl = request.url.newBuilder().also {
                        it.scheme(newUrl.scheme)
                        it.host(newUrl.toUrl().toURI().host)
                        it.port(newUrl.port)
                    }.build()
                    chain.proceed(request.newBuilder().also { it.url(newHttpUrl) }.build())
                } else {
                    // The request is never sent; the caller gets a local 400 with an empty body.
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_2)
                        .message("Invalid base url")
                        .code(400)
                        .body("".toResponseBody(null))
                        .build()
                }
            }
        }
    }
}
