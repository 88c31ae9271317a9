/*
 * Retrofit interface for end-user device endpoints; every call is a suspend function. The deviceId
 * argument fills the {deviceId} path segment.
 */
package device.enduser

import com.solvira.device.data.model.DeviceNodeDto
import com.solvira.device.data.model.NinjaConnectUrlDto
import com.solvira.device.data.model.OverviewDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EndUserNodeApi {
    @GET("mobile/end-user/nodes")
    suspend fun getDeviceNodes(): List<DeviceNodeDto>

    @GET("mobile/end-user/node/{deviceId}")
    suspend fun getDeviceOverview(@Path("deviceId") deviceId: Int): OverviewDto

    /**
     * A POST to a fixed NINJACONNECT path that returns the connect URL body for the given device.
     */
    @POST("mobile/end-user/node/{deviceId}/remote/NINJACONNECT")
    suspend fun getRemoteConnectUrl(
        @Path("deviceId") deviceId: Int
    ): NinjaConnectUrlDto
}
