/*
 * Turns five loosely typed callback arguments into a route string and hands it to the
 * NavHostController, with caseIndex, fixed at construction, deciding which route is built. Cases 0
 * and 1 build settings_update_password_mfa from a token, SMS digits, an MfaConfiguration and two
 * passwords. Every other index builds login_mfa_screen from an email, digits, a keep-signed-in
 * flag and a configuration.
 */
package app.navigation3

import android.net.Uri
import app.executor2.EmailUtils
import app.mfa.MfaConfiguration
import app.routes.ComposeUtils
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/** Builds the MFA route selected by [caseIndex] from its arguments and navigates to it. */
class MfaRouteBuilder(val navController: NavHostController, val caseIndex: Int) : Lambda<Unit>(5), Function5<Any?, String?, Any?, Any?, Any?, Unit> {
    /**
     * Argument positions differ by case: for 0 and 1, first is the token and second the SMS
     * digits, but for the login route first is the email and second the token. A wrong runtime
     * type in any slot throws ClassCastException before navigate is reached.
     */
    override fun invoke(first: Any?, second: String?, third: Any?, fourth: Any?, fifth: Any?) {
        when (caseIndex) {
            0 -> {
                val token = first as String
                val mfaConfiguration = third as MfaConfiguration
                val oldPassword = fourth as String
                val newPassword = fifth as String
                // Both passwords pass through EmailUtils.encodeArg before being concatenated into
                // the query.
                val encodedOld = EmailUtils.encodeArg(oldPassword)
                val encodedNew = EmailUtils.encodeArg(newPassword)
                val route = "settings_update_password_mfa?" + ComposeUtils.tokenParam(token) + "&" + ComposeUtils.smsDigitsParam(second) + "&" + ComposeUtils.configurationParam(mfaConfiguration) + "&MFA_OLD_PASSWORD_ARG=" + encodedOld + "&MFA_NEW_PASSWORD_ARG=" + encodedNew
                navController.navigate(route)
            }
            // Builds the same route as case 0; MfaUpdateScreenLambda passes index 1 from its
            // update-password screen.
            1 -> {
                val token = first as String
                val mfaConfiguration = third as MfaConfiguration
                val oldPassword = fourth as String
                val newPassword = fifth as String
                val encodedOld = EmailUtils.encodeArg(oldPassword)
                val encodedNew = EmailUtils.encodeArg(newPassword)
                val route = "settings_update_password_mfa?" + ComposeUtils.tokenParam(token) + "&" + ComposeUtils.smsDigitsParam(second) + "&" + ComposeUtils.configurationParam(mfaConfiguration) + "&MFA_OLD_PASSWORD_ARG=" + encodedOld + "&MFA_NEW_PASSWORD_ARG=" + encodedNew
                navController.navigate(route)
            }
            else -> {
                val email = first as String
                val smsDigits = third as String?
                val keepSignedIn = fourth as Boolean
                val mfaConfiguration = fifth as MfaConfiguration
                // Here the token is the nullable second argument, so a null token throws
                // NullPointerException and nothing is navigated.
                val token = second!!
                val route = "login_mfa_screen?" + ComposeUtils.tokenParam(token) + "&" + ComposeUtils.smsDigitsParam(smsDigits) + "&" + ComposeUtils.configurationParam(mfaConfiguration) + "&MFA_LOGIN_EMAIL_ARG=" + Uri.encode(email) + "&MFA_LOGIN_KEEP_SIGNED_IN_ARG=" + keepSignedIn
                navController.navigate(route)
            }
        }
    }
}
