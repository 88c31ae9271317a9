package app.mfa

import com.solvira.commons.mfa.data.model.MfaTypeDto
import mfa.MfaSwitchRepository

/** Switches the MFA method of a pending login; the answer tells the method now used and those available. */
class MfaSwitchUseCase(private val repository: MfaSwitchRepository) {
    suspend operator fun invoke(loginToken: String, type: MfaType): Result<MfaConfiguration> = runCatching {
        val response = repository.switchMfa(
            loginToken,
            when (type) {
                MfaType.SMS -> MfaTypeDto.SMSOTP
                MfaType.AUTHENTICATOR_APP -> MfaTypeDto.TOTP
                MfaType.U2F_TOKEN -> MfaTypeDto.U2F_TOKEN
            }
        )
        MfaConfiguration(
            mfaType = when (response.mfaType) {
                MfaTypeDto.SMSOTP -> MfaType.SMS
                MfaTypeDto.TOTP -> MfaType.AUTHENTICATOR_APP
                MfaTypeDto.U2F_TOKEN -> MfaType.U2F_TOKEN
                else -> type
            },
            isSmsConfigured = response.availableMfa?.smsOtp != null,
            isAuthenticatorAppConfigured = response.availableMfa?.tOtp == true,
            isHardwareKeyConfigured = response.availableMfa?.u2fToken == true,
            smsFourLastDigits = response.availableMfa?.smsOtp,
            credentialsRequest = response.credsRequest
        )
    }
}
