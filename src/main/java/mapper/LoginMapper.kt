package mapper

import app.mfa.MfaConfiguration
import app.mfa.MfaType
import auth.session.Login
import auth.session.SessionAppUser
import auth.session.UploadStatus
import com.solvira.commons.mfa.data.model.AvailableMfaDto
import com.solvira.commons.mfa.data.model.MfaTypeDto
import com.solvira.login.login.data.model.LoginResponseDto
import com.solvira.login.login.data.model.LoginResultDto
import com.solvira.login.login.data.model.SessionAppUserDto

/**
 * The answer of a login, an MFA login, a security-key login or an SSO device registration: the
 * outcome, the session key or MFA login token, the MFA methods and the signed-in user.
 */
fun LoginResponseDto.toLogin(): Login = Login(
    status = when (resultCode) {
        LoginResultDto.SUCCESS -> UploadStatus.SUCCESS
        LoginResultDto.MFA_REQUIRED -> UploadStatus.MFA_REQUIRED
        null -> UploadStatus.UNKNOWN
    },
    sessionKey = sessionKey,
    loginToken = loginToken,
    mfaConfiguration = toMfaConfiguration(mfaType, availableMfa, credsRequest),
    sessionAppUser = sessionAppUser?.toSessionAppUser()
)

/** The MFA step a login or an account change asks for: its method, the methods set up and the FIDO request. */
fun toMfaConfiguration(mfaType: MfaTypeDto?, availableMfa: AvailableMfaDto?, credsRequest: String?) = MfaConfiguration(
    mfaType = when (mfaType) {
        MfaTypeDto.TOTP -> MfaType.AUTHENTICATOR_APP
        MfaTypeDto.U2F_TOKEN -> MfaType.U2F_TOKEN
        else -> MfaType.SMS
    },
    isSmsConfigured = availableMfa?.smsOtp != null,
    isAuthenticatorAppConfigured = availableMfa?.tOtp == true,
    isHardwareKeyConfigured = availableMfa?.u2fToken == true,
    smsFourLastDigits = availableMfa?.smsOtp,
    credentialsRequest = credsRequest
)

/** The apps enabled for the user come as names; a name matches whatever its case. */
private fun SessionAppUserDto.toSessionAppUser(): SessionAppUser = SessionAppUser(
    id = id ?: 0,
    uuid = uuid,
    firstName = firstName.orEmpty(),
    userType = userType,
    ticketingEnabled = enabledApps.orEmpty().any { it.equals("TICKETING", ignoreCase = true) },
    knowledgeBaseEnabled = enabledApps.orEmpty().any { it.equals("KNOWLEDGE_BASE", ignoreCase = true) },
    ninjaRemoteEnabled = enabledApps.orEmpty().any { it.equals("NINJA_REMOTE", ignoreCase = true) },
    features = ArrayList(features.orEmpty())
)
