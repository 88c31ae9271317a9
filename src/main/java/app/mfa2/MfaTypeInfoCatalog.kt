package app.mfa2

import app.R
import app.mfa.MfaType
import app.mfa.MfaTypeInfo

/** What the MFA screens show for each method; a security key takes no code. */
object MfaTypeInfoCatalog {
    val sms = MfaTypeInfo(
        MfaType.SMS,
        R.drawable.ic_phone,
        R.string.mfa_type_sms_title,
        R.string.mfa_code_label,
        R.string.mfa_type_sms_code_hint,
        true
    )
    val app = MfaTypeInfo(
        MfaType.AUTHENTICATOR_APP,
        R.drawable.ic_mfa_option,
        R.string.mfa_type_app_title,
        R.string.mfa_code_label,
        R.string.mfa_type_app_code_hint,
        false
    )
    val u2f = MfaTypeInfo(
        MfaType.U2F_TOKEN,
        R.drawable.ic_mfa_option,
        R.string.mfa_type_u2f_title,
        null,
        null,
        false
    )
}
