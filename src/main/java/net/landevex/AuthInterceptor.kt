/*
 * OkHttp interceptor whose behaviour depends on type. With type 0, it moves the request to the
 * scheme, host and port of the URL string the provider returns. With type 1, it adds a Bearer
 * Authorization header from the provider's token. With any other value, it sends the request
 * unchanged and calls the provider after a 401 response.
 */
package net.landevex

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.net.MalformedURLException
import java.net.URL

class AuthInterceptor(private val type: Int, private val tokenProvider: (() -> String?)?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val authRequest = if(type == 0){
            // A null provider, a null result or an unparseable URL string leaves the request
            // unchanged.
            val httpUrl = tokenProvider?.invoke()?.toHttpUrlOrNull()
            if(httpUrl != null){
                val builder = originalRequest.url.newBuilder()
                builder.scheme(httpUrl.scheme)
                val url = try {
                    // A failed conversion is rethrown as RuntimeException, which escapes
                    // intercept.
                    URL(httpUrl.toString())
                } catch (exception: MalformedURLException) {
                    throw RuntimeException(exception)
                }
                val url_uri = url.toURI()
                val urlHost = url_uri.host
                builder.host(urlHost)
                // The path and query of the original URL are kept. For example, a provider URL
                // with scheme http and port 8080 turns an https request into http on port 8080.
                builder.port(httpUrl.port)
                val httpUrl1 = builder.build()
                originalRequest.newBuilder()
                    .url(httpUrl1)
                    .build()
            } else originalRequest

        }
        else if(type == 1 && tokenProvider != null) {

            val token = tokenProvider.invoke()
            if (token != null) {
                originalRequest.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            } else originalRequest
        } else if (type == 1) {
            originalRequest
        } else {
            // The provider's return value after a 401 is ignored, and the response is returned
            // here, so the proceed at the end never runs.
            val response = chain.proceed(chain.request())
            // Handle 401 Unauthorized errors
            if (response.code == 401 && tokenProvider != null) {
                tokenProvider.invoke()
            }
            return response
        }

        return chain.proceed(authRequest)

    }

}
