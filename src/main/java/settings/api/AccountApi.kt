/*
 * Retrofit interface of suspend calls for the end user's account. They fetch the account, change
 * email, password, phone or name, unregister the device, log out and revoke a token. Each change
 * sends a request DTO as the JSON body, with token and mfacode as query parameters; Retrofit omits
 * a query parameter whose value is null. Only getAccount and updatePassword return a body.
 * revokeToken is form-encoded, sending token_type_hint and token as fields and client_id as a
 * query parameter. Paths are relative and resolve against the Retrofit base URL.
 */
package settings.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.solvira.settings.data.model.DeviceUnregisterRequestDto
import com.solvira.settings.data.model.UpdateEmailRequestDto
import com.solvira.settings.data.model.UpdateNameRequestDto
import com.solvira.settings.data.model.UpdatePasswordRequestDto
import com.solvira.settings.data.model.UpdatePasswordResponseDto
import com.solvira.settings.data.model.UpdatePhoneNumberRequestDto
import com.solvira.settings.data.model.UserInfoDto

internal interface AccountApi {

    @GET("mobile/end-user/account")
    suspend fun getAccount(): UserInfoDto

    @PATCH("mobile/end-user/account/change-email")
    suspend fun updateEmail(
        @Body newEmail: UpdateEmailRequestDto,
        @Query("token") token: String?,
        @Query("mfacode") mfaCode: String?,
    )

    @PATCH("mobile/end-user/account/change-password")
    suspend fun updatePassword(
        @Body newPassword: UpdatePasswordRequestDto,
        @Query("token") token: String?,
        @Query("mfacode") mfaCode: String?,
    ): UpdatePasswordResponseDto

    /**
     * Unlike the other account changes, mfaCode is non-null here, so the mfacode parameter is
     * always sent.
     */
    @PATCH("mobile/end-user/account/change-phone")
    suspend fun updatePhoneNumber(
        @Body newPhone: UpdatePhoneNumberRequestDto,
        @Query("token") token: String?,
        @Query("mfacode") mfaCode: String,
    )

    @PUT("mobile/end-user/account")
    suspend fun updateName(
        @Body newName: UpdateNameRequestDto,
        @Query("token") token: String?,
        @Query("mfacode") mfaCode: String?,
    )

    @POST("mobile/device-unregister")
    suspend fun unregisterDevice(
        @Body request: DeviceUnregisterRequestDto,
    )

    @POST("mobile/logout")
    suspend fun logout()

    @FormUrlEncoded
    @POST("oauth/revoke")
    suspend fun revokeToken(
        @Field("token_type_hint") tokenType: String,
        @Field("token") token: String,
        @Query("client_id") clientId: String,
    )
}
