package app.network2

import com.solvira.mdm.dashboard.data.model.MDMDeviceDetailsResponseDto
import com.solvira.mdm.data.model.location.LocationDto
import com.solvira.mdm.data.model.login.MDMLoginRequestDto
import com.solvira.mdm.data.model.login.MDMLoginResponseDto
import com.solvira.mdm.data.model.registration.RegistrationRequestDto
import com.solvira.mdm.data.model.registration.RegistrationResponseDto
import com.solvira.mdm.data.model.cyvonia.MDMCyvoNiaSessionRequestDto
import com.solvira.mdm.data.model.cyvonia.MDMCyvoNiaSessionResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Mdm Network Service.
 */
interface MdmApi {

    /**
     * Mdm Get Portal Session.
     */
    @POST("mdm/ninja-remote")
    suspend fun startCyvoNiaSession(
        @Body request: MDMCyvoNiaSessionRequestDto,
        @Header("Cookie") authenticationCookie: String,
    ): MDMCyvoNiaSessionResponseDto

    /**
     * Mdm Send Geolocation.
     */
    @POST("mdm/geolocation")
    suspend fun sendGeolocation(
        @Body request: List<LocationDto>,
        @Header("Cookie") authenticationCookie: String,
    )

    /**
     * Mdm Register Device.
     */
    @POST("mdm/n1a/register")
    suspend fun registerN1a(
        @Body request: RegistrationRequestDto,
    ): RegistrationResponseDto

    /**
     * Mdm Fetch Device Details.
     */
    @POST("mdm/node/dataspec")
    suspend fun fetchDeviceDetails(
        @Header("Cookie") cookie: String,
    ): MDMDeviceDetailsResponseDto

    /**
     * Mdm Login.
     */
    @POST("mdm/n1a/login")
    suspend fun login(
        @Body request: MDMLoginRequestDto,
    ): MDMLoginResponseDto
}
