/*
 * Renders a settings destination's composable content, choosing the screen by caseIndex and
 * feeding it values read from the back stack entry or from a navigation result. The MFA cases (0,
 * 2, 4, 7) read a token, the SMS digits and an MfaConfiguration from string arguments and pass
 * navigateUp plus TransitionHolder callbacks. The plain update cases (1, 3, 5, 6) collect the
 * MFA_SUCCESS_ARG result, turn it into a nullable Boolean, and pass an MfaRouteLambda or
 * MfaRouteBuilder callback. One navController, given at construction, is shared by every callback
 * built here, and any other index shows a closable screen.
 */
package app.navigation3

import W.X_2
import W.p_2
import app.common.ComposeHelpers
import app.ui.compose4.NavRouteUtils
import app.compose.helpers.ComposeHelpersKt
import app.divider.DividerHelper
import app.email.StringResources
import app.executor2.EmailUtils
import app.form.picker.ViewModelActionRef
import app.mfa.MfaConfiguration
import json.NavArgOptions
import app.navhost.FunctionReference
import app.navhost.MfaRouteLambda
import app.password.PasswordScreens
import app.reference.NavControllerReference
import app.screens.ScreenHost
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x2
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x3
import com.solvira.settings.navigation.SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure8x1
import com.solvira.settings.navigation.SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure8x1
import com.solvira.settings.navigation.SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure8x1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import l2.B_2
import l2.l_2

/** Content of the settings update destinations; [caseIndex] selects the screen. */
class MfaUpdateScreenLambda(val navController: B_2, val caseIndex: Int) : Lambda<Unit>(3), Function3<l_2, W.l_2?, Int, Unit> {
    /**
     * Every branch except the fallback casts composer to p_2, so a composer of another type throws
     * ClassCastException there; num is not read.
     */
    override fun invoke(navBackStackEntry: l_2, composer: W.l_2?, num: Int) {
        when (caseIndex) {
            0 -> {
                // Each value is the string stored under its key, or null when c() returns null,
                // passed through ComposeHelpers.firstNonNullOrEmpty with null as the second
                // argument.
                val token = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_TOKEN_COMMON_ARG"), null)
                val smsDigits = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null)
                val composerImpl = composer as p_2
                composerImpl.U(1029623481)
                // The configuration string goes to X_2.i together with the type from a fresh
                // closure instance, and the result is cast to MfaConfiguration?, so a null result
                // reaches the screen as null instead of failing the cast.
                val mfaConfiguration = X_2.i(navBackStackEntry.c()?.getString("MFA_CONFIGURATION_COMMON_ARG"), SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type, composerImpl, false) as MfaConfiguration?
                composerImpl.U(1029623481)
                // Both passwords take the same X_2.i path with their own closure types, then
                // firstNonNullOrEmpty; their keys match the MFA_OLD_PASSWORD_ARG and
                // MFA_NEW_PASSWORD_ARG parameters that MfaRouteBuilder cases 0 and 1 append.
                val oldPassword = ComposeHelpers.firstNonNullOrEmpty(X_2.i(navBackStackEntry.c()?.getString("MFA_OLD_PASSWORD_ARG"), SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x2().type, composerImpl, false) as String?, null)
                composerImpl.U(1029623481)
                val newPassword = ComposeHelpers.firstNonNullOrEmpty(X_2.i(navBackStackEntry.c()?.getString("MFA_NEW_PASSWORD_ARG"), SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure6x3().type, composerImpl, false) as String?, null)
                // Receives navigateUp as a function reference, TransitionHolder callbacks with
                // indexes 2 and 3, then the read values in the order token, digits, configuration,
                // old password, new password.
                com.google.common.util.concurrent.c_2.x(FunctionReference(0, navController, B_2::class.java, "navigateUp", "navigateUp()Z", 8, 11), TransitionHolder(navController, 2), TransitionHolder(navController, 3), token, smsDigits, mfaConfiguration, oldPassword, newPassword, null, composerImpl, 0)
            }
            // Update-email screen: the success flag comes from the MFA_SUCCESS_ARG result, the
            // current email from the entry.
            1 -> {
                val composerImpl = composer as p_2
                composerImpl.U(-492818814)
                val resultFlow = NavRouteUtils.getResultFlow(navController, "MFA_SUCCESS_ARG")
                // When getResultFlow returns null no state is collected, so str stays null and is
                // still passed on to X_2.j.
                val state = if (resultFlow == null) null else W.d_2.w(resultFlow, composerImpl, 8)
                val str = state?.value as String?
                val navArgOptions = NavArgOptions()
                navArgOptions.lenient = true
                // Boolean::class.javaObjectType is the boxed java.lang.Boolean, which lets the
                // result be cast to Boolean? and reach the screen as null; lenient is set on the
                // options before this call.
                val bool = X_2.j(navArgOptions, str, Boolean::class.javaObjectType, composerImpl, false) as Boolean?
                val email = navBackStackEntry.c()?.getString("EMAIL_ARG") ?: ""
                // Navigating up and reporting success both go through SettingsNavActions with the
                // same navController, differing only in the method referenced.
                val onNavigateUp = NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoNavigateUp", "onUpdateInfoNavigateUp(Landroidx/navigation/NavHostController;)V", 1, 16)
                StringResources.updateEmailScreen(onNavigateUp, email, NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoSuccessfully", "onUpdateInfoSuccessfully(Landroidx/navigation/NavHostController;)V", 1, 17), bool, MfaRouteLambda(navController, 6), null, composerImpl, 0)
            }
            // Reads token, digits and configuration as case 0 does, but the extra value is the new
            // email from MFA_UPDATE_EMAIL_ARG and a single TransitionHolder (index 7) is passed.
            2 -> {
                val token = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_TOKEN_COMMON_ARG"), null)
                val smsDigits = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null)
                val composerImpl = composer as p_2
                composerImpl.U(1029623481)
                val mfaConfiguration = X_2.i(navBackStackEntry.c()?.getString("MFA_CONFIGURATION_COMMON_ARG"), SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure8x1().type, composerImpl, false) as MfaConfiguration?
                val email = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_UPDATE_EMAIL_ARG"), null)
                EmailUtils.updateEmailMfaScreen(FunctionReference(0, navController, B_2::class.java, "navigateUp", "navigateUp()Z", 8, 14), TransitionHolder(navController, 7), token, smsDigits, mfaConfiguration, email, null, composerImpl, 0)
            }
            // Same result-flag handling as case 1, for the update-name screen.
            3 -> {
                val composerImpl = composer as p_2
                composerImpl.U(-492818814)
                val resultFlow = NavRouteUtils.getResultFlow(navController, "MFA_SUCCESS_ARG")
                val state = if (resultFlow == null) null else W.d_2.w(resultFlow, composerImpl, 8)
                val str = state?.value as String?
                val navArgOptions = NavArgOptions()
                navArgOptions.lenient = true
                val bool = X_2.j(navArgOptions, str, Boolean::class.javaObjectType, composerImpl, false) as Boolean?
                val name = navBackStackEntry.c()?.getString("NAME_ARG") ?: ""
                val onNavigateUp = NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoNavigateUp", "onUpdateInfoNavigateUp(Landroidx/navigation/NavHostController;)V", 1, 20)
                ComposeHelpersKt.updateNameScreen(onNavigateUp, name, NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoSuccessfully", "onUpdateInfoSuccessfully(Landroidx/navigation/NavHostController;)V", 1, 21), bool, MfaRouteLambda(navController, 10), null, composerImpl, 0)
            }
            // MFA variant of the name update: same reading as case 2, with the new name from
            // MFA_UPDATE_NAME_ARG.
            4 -> {
                val token = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_TOKEN_COMMON_ARG"), null)
                val smsDigits = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null)
                val composerImpl = composer as p_2
                composerImpl.U(1029623481)
                val mfaConfiguration = X_2.i(navBackStackEntry.c()?.getString("MFA_CONFIGURATION_COMMON_ARG"), SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure8x1().type, composerImpl, false) as MfaConfiguration?
                val name = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_UPDATE_NAME_ARG"), null)
                ScreenHost.updateNameMfaScreen(FunctionReference(0, navController, B_2::class.java, "navigateUp", "navigateUp()Z", 8, 16), TransitionHolder(navController, 9), token, smsDigits, mfaConfiguration, name, null, composerImpl, 0)
            }
            // Update-password screen: unlike the other update cases it reads no current value from
            // the entry.
            5 -> {
                val composerImpl = composer as p_2
                composerImpl.U(-492818814)
                val resultFlow = NavRouteUtils.getResultFlow(navController, "MFA_SUCCESS_ARG")
                val state = if (resultFlow == null) null else W.d_2.w(resultFlow, composerImpl, 8)
                val str = state?.value as String?
                val navArgOptions = NavArgOptions()
                navArgOptions.lenient = true
                val bool = X_2.j(navArgOptions, str, Boolean::class.javaObjectType, composerImpl, false) as Boolean?
                val onNavigateUp = NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoNavigateUp", "onUpdateInfoNavigateUp(Landroidx/navigation/NavHostController;)V", 1, 24)
                // Its MFA callback is MfaRouteBuilder index 1, which navigates to
                // settings_update_password_mfa carrying the token, digits, configuration and both
                // passwords.
                PasswordScreens.updatePasswordScreen(onNavigateUp, NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoSuccessfully", "onUpdateInfoSuccessfully(Landroidx/navigation/NavHostController;)V", 1, 25), bool, MfaRouteBuilder(navController, 1), null, composerImpl, 0)
            }
            // Update-phone screen, with the same result-flag handling as cases 1, 3 and 5.
            6 -> {
                val composerImpl = composer as p_2
                composerImpl.U(-492818814)
                val resultFlow = NavRouteUtils.getResultFlow(navController, "MFA_SUCCESS_ARG")
                val state = if (resultFlow == null) null else W.d_2.w(resultFlow, composerImpl, 8)
                val str = state?.value as String?
                val navArgOptions = NavArgOptions()
                navArgOptions.lenient = true
                val bool = X_2.j(navArgOptions, str, Boolean::class.javaObjectType, composerImpl, false) as Boolean?
                val phone = navBackStackEntry.c()?.getString("PHONE_ARG") ?: ""
                val onNavigateUp = NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoNavigateUp", "onUpdateInfoNavigateUp(Landroidx/navigation/NavHostController;)V", 1, 28)
                val onSuccess = NavControllerReference(0, navController, SettingsNavActions::class.java, "onUpdateInfoSuccessfully", "onUpdateInfoSuccessfully(Landroidx/navigation/NavHostController;)V", 1, 29)
                // This screen takes its arguments in a different order from the others: the int 0
                // and MFA callback first, then the two SettingsNavActions references, the
                // composer, null, the flag and the phone.
                DividerHelper.updatePhoneScreen(0, MfaRouteLambda(navController, 15), onNavigateUp, onSuccess, composerImpl, null, bool, phone)
            }
            // MFA variant of the phone update: same reading as case 2, with the new number from
            // MFA_UPDATE_PHONE_NUMBER_ARG and TransitionHolder index 11.
            7 -> {
                val token = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_TOKEN_COMMON_ARG"), null)
                val smsDigits = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null)
                val composerImpl = composer as p_2
                composerImpl.U(1029623481)
                val mfaConfiguration = X_2.i(navBackStackEntry.c()?.getString("MFA_CONFIGURATION_COMMON_ARG"), SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure8x1().type, composerImpl, false) as MfaConfiguration?
                val phone = ComposeHelpers.firstNonNullOrEmpty(navBackStackEntry.c()?.getString("MFA_UPDATE_PHONE_NUMBER_ARG"), null)
                ViewModelActionRef.updatePhoneMfaScreen(FunctionReference(0, navController, B_2::class.java, "navigateUp", "navigateUp()Z", 8, 18), TransitionHolder(navController, 11), token, smsDigits, mfaConfiguration, phone, null, composerImpl, 0)
            }
            else -> {
                // Fallback for any other caseIndex, negatives included; composer is passed as
                // received, without the p_2 cast.
                ComposeHelpersKt.closableScreen(FunctionReference(0, navController, B_2::class.java, "navigateUp", "navigateUp()Z", 8, 20), null, composer, 0)
            }
        }
    }
}
