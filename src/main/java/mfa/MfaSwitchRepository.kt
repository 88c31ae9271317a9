package mfa

import com.solvira.commons.mfa.data.model.MfaSwitchOrResendCodeRequestDto
import com.solvira.commons.mfa.data.model.MfaSwitchOrResendCodeResponseDto
import com.solvira.commons.mfa.data.model.MfaTypeDto
import mfa.api.MfaSwitchApi

class MfaSwitchRepository(private val api: MfaSwitchApi) {
    suspend fun switchMfa(loginToken: String, mfaType: MfaTypeDto): MfaSwitchOrResendCodeResponseDto =
        api.switchMfaLogin(MfaSwitchOrResendCodeRequestDto(loginToken, mfaType))
}
