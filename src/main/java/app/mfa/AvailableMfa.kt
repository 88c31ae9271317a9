/*
 * Lists the second-factor options offered: an SMS OTP value as text, plus TOTP and U2F flags.
 */
package app.mfa

data class AvailableMfa(
    val smsOtp: String,
    val tOtp: Boolean,
    val u2fToken: Boolean,
)
