package app.navigation2

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.feedback.SettingsScreen
import app.mfa.MfaConfiguration
import app.mfa.password.PasswordMfaViewModel
import app.mfa2.SwitchMfaViewModel
import app.navigation3.NavArgUtils
import app.navigation3.NavigationAction
import app.routes.ComposeUtils
import app.account.UpdateEmailViewModel
import app.settings.account.AccountMfaScreen
import app.settings.account.UpdateEmailScreen
import app.settings.account.UpdateNameScreen
import app.settings.account.UpdatePasswordScreen
import app.settings.account.UpdatePhoneScreen
import app.phoneupdate.UpdatePhoneViewModel
import app.ui.compose4.NavRouteUtils
import com.google.gson.Gson
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x1
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x2
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x3
import com.solvira.settings.navigation.SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import com.solvira.settings.navigation.SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import com.solvira.settings.navigation.SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import device.DeviceType
import device.isMobile
import java.lang.reflect.Type
import updatename.UpdateNameViewModel

/**
 * The destinations of "settings_graph" (MultiLambda kind 16): the settings screen ("settings"), the name, e-mail
 * and password changes and their MFA steps. Every update route is a full destination on phones and an overlay
 * otherwise; an MFA step hands its result back to the update route under MFA_SUCCESS_ARG, and an update that went
 * through hands HAS_UPDATED_INFO_ARG back to the settings.
 */
internal object SettingsGraph {

    private const val MFA_ARGS =
        "MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}"

    fun addDestinations(builder: NavGraphBuilder, navController: NavHostController, padding: PaddingValues, deviceType: DeviceType) {
        val compact = deviceType.isMobile
        fun route(route: String, arguments: List<NamedNavArgument>, content: @Composable (NavBackStackEntry) -> Unit) {
            if (compact) {
                builder.composable(route, arguments) { entry: NavBackStackEntry -> Box(Modifier.padding(padding)) { content(entry) } }
            } else {
                builder.dialog(route, arguments) { entry -> Surface { content(entry) } }
            }
        }

        builder.composable("settings") { _: NavBackStackEntry ->
            Box(Modifier.padding(padding)) {
                SettingsScreen(
                    onUpdateName = { name -> navController.navigate("settings_update_name/" + Uri.encode(name)) },
                    onUpdateEmail = { email -> navController.navigate("settings_update_email/" + Uri.encode(email)) },
                    onUpdatePhone = { navController.navigate("settings_update_phone") },
                    onUpdatePassword = NavigationAction(navController, 4),
                    onOpenLogs = NavigationAction(navController, 5),
                    onLoggedOut = NavigationAction(navController, 14),
                )
            }
        }

        route("settings_update_name/{NAME_ARG}", listOf(stringArgument("NAME_ARG"))) { entry ->
            UpdateNameScreen(
                onBack = { navController.navigateUp() },
                name = entry.arguments?.getString("NAME_ARG").orEmpty(),
                onUpdated = { onUpdateInfoSuccessfully(navController) },
                mfaSuccess = mfaSuccess(entry),
                onMfaRequested = { token, digits, configuration, name ->
                    navController.navigate(
                        "settings_update_name_mfa?" + mfaParams(token, digits, configuration) +
                            "&MFA_UPDATE_NAME_ARG=" + Uri.encode(name)
                    )
                },
            )
        }

        route(
            "settings_update_name_mfa?$MFA_ARGS&MFA_UPDATE_NAME_ARG={MFA_UPDATE_NAME_ARG}",
            mfaArguments() + nullableArgument("MFA_UPDATE_NAME_ARG"),
        ) { entry ->
            val viewModel: UpdateNameViewModel = hiltViewModel()
            viewModel.name = entry.arguments?.getString("MFA_UPDATE_NAME_ARG")
            MfaStep(navController, entry, SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type, viewModel, NavigationAction(navController, 8))
        }

        route("settings_update_email/{EMAIL_ARG}", listOf(stringArgument("EMAIL_ARG"))) { entry ->
            UpdateEmailScreen(
                onBack = { navController.navigateUp() },
                email = entry.arguments?.getString("EMAIL_ARG").orEmpty(),
                onUpdated = { onUpdateInfoSuccessfully(navController) },
                mfaSuccess = mfaSuccess(entry),
                onMfaRequested = { token, digits, configuration, email ->
                    navController.navigate(
                        "settings_update_email_mfa?" + mfaParams(token, digits, configuration) +
                            "&MFA_UPDATE_EMAIL_ARG=" + Uri.encode(email)
                    )
                },
            )
        }

        route(
            "settings_update_email_mfa?$MFA_ARGS&MFA_UPDATE_EMAIL_ARG={MFA_UPDATE_EMAIL_ARG}",
            mfaArguments() + nullableArgument("MFA_UPDATE_EMAIL_ARG"),
        ) { entry ->
            val viewModel: UpdateEmailViewModel = hiltViewModel()
            viewModel.pendingEmail = entry.arguments?.getString("MFA_UPDATE_EMAIL_ARG")
            MfaStep(navController, entry, SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type, viewModel, NavigationAction(navController, 6))
        }

        route("settings_update_phone", emptyList()) { entry ->
            UpdatePhoneScreen(
                onBack = { navController.navigateUp() },
                onUpdated = { onUpdateInfoSuccessfully(navController) },
                mfaSuccess = mfaSuccess(entry),
                onMfaRequested = { token, digits, configuration, phone ->
                    navController.navigate(
                        "settings_update_phone_mfa?" + mfaParams(token, digits, configuration) +
                            "&MFA_UPDATE_PHONE_NUMBER_ARG=" + Uri.encode(phone)
                    )
                },
            )
        }

        route(
            "settings_update_phone_mfa?$MFA_ARGS&MFA_UPDATE_PHONE_NUMBER_ARG={MFA_UPDATE_PHONE_NUMBER_ARG}",
            mfaArguments() + nullableArgument("MFA_UPDATE_PHONE_NUMBER_ARG"),
        ) { entry ->
            val viewModel: UpdatePhoneViewModel = hiltViewModel()
            viewModel.phoneNumber = entry.arguments?.getString("MFA_UPDATE_PHONE_NUMBER_ARG")
            MfaStep(navController, entry, SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type, viewModel, NavigationAction(navController, 7))
        }

        route("settings_update_password", emptyList()) { entry ->
            UpdatePasswordScreen(
                onBack = { navController.navigateUp() },
                onUpdated = { onUpdateInfoSuccessfully(navController) },
                mfaSuccess = mfaSuccess(entry),
                onMfaRequested = { token, digits, configuration, oldPassword, newPassword ->
                    navController.navigate(
                        "settings_update_password_mfa?" + mfaParams(token, digits, configuration) +
                            "&MFA_OLD_PASSWORD_ARG=" + Uri.encode(Gson().toJson(oldPassword)) +
                            "&MFA_NEW_PASSWORD_ARG=" + Uri.encode(Gson().toJson(newPassword))
                    )
                },
            )
        }

        route(
            "settings_update_password_mfa?$MFA_ARGS&MFA_OLD_PASSWORD_ARG={MFA_OLD_PASSWORD_ARG}&MFA_NEW_PASSWORD_ARG={MFA_NEW_PASSWORD_ARG}",
            mfaArguments() + nullableArgument("MFA_OLD_PASSWORD_ARG") + nullableArgument("MFA_NEW_PASSWORD_ARG"),
        ) { entry ->
            val oldPassword = NavArgUtils.decodeEncodedNavArg(
                entry.arguments?.getString("MFA_OLD_PASSWORD_ARG"),
                SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x2().type,
            ) as String?
            val newPassword = NavArgUtils.decodeEncodedNavArg(
                entry.arguments?.getString("MFA_NEW_PASSWORD_ARG"),
                SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x3().type,
            ) as String?
            val viewModel: PasswordMfaViewModel = hiltViewModel()
            viewModel.oldPassword = oldPassword
            viewModel.newPassword = newPassword
            MfaStep(navController, entry, SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x1().type, viewModel, NavigationAction(navController, 0))
        }
    }

    /** The result an update route's MFA step handed back (MFA_SUCCESS_ARG), if any. */
    @Composable
    private fun mfaSuccess(entry: NavBackStackEntry): Boolean? {
        val success by entry.savedStateHandle.getStateFlow<String?>("MFA_SUCCESS_ARG", null).collectAsState()
        return success?.toBooleanStrictOrNull()
    }

    /**
     * An MFA step: the account's MFA configuration (MFA_CONFIGURATION_COMMON_ARG, decoded as [configurationType]),
     * the login token and SMS digits of the route, on the MFA screen of [viewModel]; [onSuccess] once it went through.
     */
    @Composable
    private fun MfaStep(
        navController: NavHostController,
        entry: NavBackStackEntry,
        configurationType: Type,
        viewModel: SwitchMfaViewModel,
        onSuccess: () -> Unit,
    ) {
        val configuration = NavArgUtils.decodeEncodedNavArg(
            entry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG"),
            configurationType,
        ) as MfaConfiguration?
        AccountMfaScreen(
            onBack = { navController.navigateUp() },
            onSuccess = onSuccess,
            token = entry.arguments?.getString("MFA_TOKEN_COMMON_ARG"),
            smsFourLastDigits = entry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"),
            configuration = configuration,
            viewModel = viewModel,
        )
    }

    /** An update went through: the settings below learn it (HAS_UPDATED_INFO_ARG) and show again. */
    private fun onUpdateInfoSuccessfully(navController: NavHostController) {
        NavRouteUtils.setBooleanArg(navController, xtKey = "HAS_UPDATED_INFO_ARG", xtValue = true)
        navController.popBackStack()
    }

    private fun mfaParams(token: String, digits: String?, configuration: MfaConfiguration): String =
        ComposeUtils.tokenParam(token) + "&" + ComposeUtils.smsDigitsParam(digits) + "&" +
            ComposeUtils.configurationParam(configuration)

    private fun stringArgument(name: String): NamedNavArgument = navArgument(name) { type = NavType.StringType }

    private fun nullableArgument(name: String): NamedNavArgument = navArgument(name) {
        type = NavType.StringType
        nullable = true
    }

    private fun mfaArguments(): List<NamedNavArgument> = listOf(
        nullableArgument("MFA_TOKEN_COMMON_ARG"),
        nullableArgument("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"),
        nullableArgument("MFA_CONFIGURATION_COMMON_ARG"),
    )
}
