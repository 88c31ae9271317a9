package auth

import app.mfa.AvailableMfa
import app.mfa.MfaInfoRequested
import com.google.gson.Gson
import com.solvira.commons.mfa.data.model.MfaInfoDto
import mapper.toMfaConfiguration
import retrofit2.HttpException

/**
 * The MFA challenge a request was refused with: the server answers an action that needs MFA with an error whose
 * body names the login token and the MFA methods. Null for any other error.
 */
fun parseMfaInfoFromError(error: Throwable?): MfaInfoRequested? {
    val body = (error as? HttpException)?.response()?.errorBody()?.string() ?: return null
    val info = runCatching { Gson().fromJson(body, MfaInfoDto::class.java) }.getOrNull() ?: return null
    val loginToken = info.loginToken ?: return null
    if (info.resultCode != "MFA_REQUIRED" || info.mfaType == null) return null
    val availableMfa = info.availableMfa
    return MfaInfoRequested(
        resultCode = info.resultCode,
        loginToken = loginToken,
        mfaType = info.mfaType,
        availableMfa = AvailableMfa(
            smsOtp = availableMfa?.smsOtp.orEmpty(),
            tOtp = availableMfa?.tOtp == true,
            u2fToken = availableMfa?.u2fToken == true,
        ),
        mfaConfiguration = toMfaConfiguration(info.mfaType, availableMfa, info.credsRequest),
    )
}
