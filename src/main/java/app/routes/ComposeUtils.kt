package app.routes

import android.net.Uri
import app.mfa.MfaConfiguration
import com.google.gson.Gson

/** Query arguments of the MFA routes: the login token, the last digits of the SMS phone and the MFA configuration. */
object ComposeUtils {

    fun tokenParam(token: String): String = "MFA_TOKEN_COMMON_ARG=" + Uri.encode(token)

    fun smsDigitsParam(smsFourLastDigits: String?): String =
        "MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG=" + Uri.encode(smsFourLastDigits.orEmpty())

    /** The configuration as JSON, read back by the destination with the same encoding. */
    fun configurationParam(configuration: MfaConfiguration): String =
        "MFA_CONFIGURATION_COMMON_ARG=" + Uri.encode(Gson().toJson(configuration))
}
