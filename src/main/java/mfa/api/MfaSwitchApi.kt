/*
 * Retrofit service declaring one suspending POST to mobile/switch-mfa-login, which sends the
 * request DTO as the body and returns the decoded response DTO.
 */
package mfa.api

import com.solvira.commons.mfa.data.model.MfaSwitchOrResendCodeRequestDto
import com.solvira.commons.mfa.data.model.MfaSwitchOrResendCodeResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface MfaSwitchApi {
    @POST("mobile/switch-mfa-login")
    suspend fun switchMfaLogin(
        @Body request: MfaSwitchOrResendCodeRequestDto,
    ): MfaSwitchOrResendCodeResponseDto
}
