/*
 * Declares Retrofit endpoints for mobile sign-in as suspend calls that return parsed response
 * DTOs. They cover password login, session verification, an authentication-state query, device
 * registration, MFA login and U2F login. Four of the six return LoginResponseDto. Session
 * verification and device registration also send a caller-supplied value in the Authorization
 * header.
 */
package login.api

import com.solvira.commons.mfa.data.model.MfaLoginRequestDto
import com.solvira.login.login.data.model.AuthenticateStateRequestDto
import com.solvira.login.login.data.model.AuthenticateStateResponseDto
import com.solvira.login.login.data.model.LoginRequestDto
import com.solvira.login.login.data.model.LoginResponseDto
import com.solvira.login.login.data.model.MobileU2FLoginRequestDto
import com.solvira.login.login.data.model.RegisterDeviceRequestDto
import com.solvira.login.login.data.model.SessionAttributesResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MobileAuthApi {
    @POST("mobile/login")
    suspend fun login(@Body request: LoginRequestDto): LoginResponseDto

    /**
     * Retrofit sends the header value exactly as given, so any scheme prefix must already be part
     * of the string.
     */
    @GET("mobile/verify")
    suspend fun verifySession(@Header("Authorization") sessionKey: String): SessionAttributesResponseDto

    @POST("mobile/authentication-state")
    suspend fun authenticationState(@Body request: AuthenticateStateRequestDto): AuthenticateStateResponseDto

    @POST("mobile/device-register")
    suspend fun registerDevice(@Header("Authorization") accessToken: String, @Body request: RegisterDeviceRequestDto): LoginResponseDto

    @POST("mobile/mfalogin")
    suspend fun mfaLogin(@Body request: MfaLoginRequestDto): LoginResponseDto

    @POST("mobile/u2f-login")
    suspend fun u2fLogin(@Body request: MobileU2FLoginRequestDto): LoginResponseDto
}
