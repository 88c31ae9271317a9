package app.mfa

/**
 * Describes a user's MFA setup: the chosen type, which methods are configured, an optional
 * last-four SMS digits and an optional credentials request.
 */
data class MfaConfiguration(
    val mfaType: MfaType,
    val isSmsConfigured: Boolean,
    val isAuthenticatorAppConfigured: Boolean,
    val isHardwareKeyConfigured: Boolean,
    val smsFourLastDigits: String?,
    val credentialsRequest: String?
)
