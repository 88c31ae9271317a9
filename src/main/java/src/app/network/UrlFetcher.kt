/*
 * Retrofit service fetching any given URL and returning its raw body.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetcher {
  @GET
  suspend fun fetch(@Url url: String): ResponseBody
}
