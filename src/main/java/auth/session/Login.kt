/*
 * Immutable login result; sessionKey, loginToken and sessionAppUser may each be null.
 */
package auth.session

import app.mfa.MfaConfiguration

data class Login(
    val status: UploadStatus,
    val sessionKey: String?,
    val loginToken: String?,
    val mfaConfiguration: MfaConfiguration,
    val sessionAppUser: SessionAppUser?
)
