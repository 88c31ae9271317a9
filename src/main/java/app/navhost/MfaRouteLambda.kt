/*
 * Maps an integer destination id onto one four-argument invoke that either renders a screen or
 * builds an MFA route and navigates to it. Screen branches take the navigation scope, back-stack
 * entry, composer and a number. They read strings from the entry's argument bundle and decode JSON
 * or encoded values through NavArgJsonParser and NavArgUtils, then hand navigation callbacks to
 * the screen. Route branches 4, 6, 8, 10, 13 and 15 take a token, optional SMS digits, an
 * MfaConfiguration and a value, and join them into a query route. Info-screen branches 5, 9 and 14
 * create a new instance of this class with a route id, so the screen's MFA callback comes back
 * into this class.
 */
package app.navhost

import android.net.Uri
import animation.NavScope
import attachmentmodel.AttachmentData
import com.google.common.util.concurrent.d_2
import com.solvira.attachment.navigation.AttachmentDetailNavigationAttachmentDetailsNavigationItemTypeClosure5x1
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x1
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x2
import com.solvira.settings.navigation.SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x3
import com.solvira.settings.navigation.SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import com.solvira.settings.navigation.SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import com.solvira.settings.navigation.SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure6x1
import composeruntime.ComposeContext
import composeruntime.FlowStates
import app.navigation3.NavArgUtils
import devicename.DeviceNameScreen
import functions.ComposableContent
import json.NavArgJsonParser
import json.NavArgOptions
import kotlin.jvm.internal.Lambda
import mfa.ComposeUtils
import app.mfa.MfaConfiguration
import navigation.AppNavHostController
import navigation.RouteEntry
import app.ui.compose4.ComposeHelpers
import app.ui.compose4.NavRouteUtils
import phone.StringResources
import app.executor2.EmailUtils
import screens.ScreenHost
import app.navigation3.NavigationAction
import settingsnav.NavigationHandler
import settingsnav.onUpdateInfoNavigateUp
import settingsnav.onUpdateInfoSuccessfully
import settingsscreen.SettingsScreenHost

/**
 * Screen content and MFA route callbacks for the settings and attachment destinations,
 * selected by [destinationId].
 */
class MfaRouteLambda(
    @JvmField val navController: AppNavHostController,
    @JvmField val destinationId: Int
) : Lambda<Any?>(4), ComposableContent {
    /**
     * The meaning of p1..p4 depends on destinationId. Screen branches cast them to (NavScope,
     * RouteEntry, ComposeContext, Number), and route branches cast them to (String, String?,
     * MfaConfiguration, String). Passing the other shape for an id fails at the first cast with a
     * ClassCastException. Any id outside 0..17 reaches the else branch and shows the settings
     * screen.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (destinationId) {
            0 -> {
                // All screen branches start with the same four casts, so a wrong argument type
                // fails here before any bundle is read. The number in p4 is only checked to be a
                // Number and plays no part in what is shown.
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // The root MFA routes screen gets navigateUp for back and a RouteAction with id 0
                // as its second callback.
                SettingsScreenHost.showMfaRoutes(
                    navController::navigateUp,
                    RouteAction(navController, 0),
                    null,
                    composer,
                    0
                )
                return Unit
            }

            1 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                val arguments = entry.arguments
                // A missing bundle or missing DEVICE_NAME_ARG key gives null before
                // firstNonNullOrEmpty is applied, with null as the second choice.
                val deviceName = NavRouteUtils.firstNonNullOrEmpty(arguments?.getString("DEVICE_NAME_ARG"), null)
                DeviceNameScreen.showDeviceName(
                    navController::navigateUp,
                    deviceName,
                    composer,
                    0
                )
                return Unit
            }

            2 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // The attachment arrives as a JSON string, not a parcelable. The type from the
                // closure on the next line tells NavArgJsonParser to build an AttachmentData from
                // it.
                val attachmentJson = entry.arguments?.getString("ATTACHMENT_ARG")
                val type = AttachmentDetailNavigationAttachmentDetailsNavigationItemTypeClosure5x1().type
                val attachmentData = NavArgJsonParser().parse(attachmentJson, type) as AttachmentData?
                val initials = entry.arguments?.getString("INITIALS_ARG") ?: ""
                val name = entry.arguments?.getString("FULL_NAME_ARG") ?: ""
                // Initials, full name and formatted date each fall back to an empty string when
                // the bundle or key is absent, so the screen always receives non-null text for
                // these three.
                val timeStamp = entry.arguments?.getString("FORMATTED_DATE_TIME_ARG") ?: ""
                // If the parser returns null, the !! on attachmentData throws a
                // NullPointerException here and nothing is drawn. This screen closes with
                // popBackStack rather than navigateUp.
                d_2.j(
                    navController::popBackStack,
                    initials,
                    name,
                    timeStamp,
                    attachmentData!!,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            3 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // Token and the four last SMS digits are read from the common MFA keys, which the
                // email, name and phone MFA branches also read.
                val token = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_TOKEN_COMMON_ARG"), null
                )
                val digits = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null
                )
                composer.beginGroup(1029623481)
                // The configuration is an encoded argument. It is decoded with the current
                // composer and the closure's type into a nullable MfaConfiguration, so a missing
                // key can reach the screen as null.
                val configJson = entry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG")
                val config = NavArgUtils.decodeEncodedNavArg(
                    configJson,
                    SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x1().type,
                    composer,
                    false
                ) as MfaConfiguration?
                composer.beginGroup(1029623481)
                // Old and new passwords take the same encoded-argument path as the configuration,
                // each with its own type closure. The decoded string is then passed through
                // firstNonNullOrEmpty.
                val oldPasswordJson = entry.arguments?.getString("MFA_OLD_PASSWORD_ARG")
                val oldPassword = NavRouteUtils.firstNonNullOrEmpty(
                    NavArgUtils.decodeEncodedNavArg(
                        oldPasswordJson,
                        SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x2().type,
                        composer,
                        false
                    ) as String?,
                    null
                )
                composer.beginGroup(1029623481)
                val newPasswordJson = entry.arguments?.getString("MFA_NEW_PASSWORD_ARG")
                val newPassword = NavRouteUtils.firstNonNullOrEmpty(
                    NavArgUtils.decodeEncodedNavArg(
                        newPasswordJson,
                        SettingsNavHostMfaUpdatePasswordComposablesInvokeInlinedGetEncodedNavArgClosure3x3().type,
                        composer,
                        false
                    ) as String?,
                    null
                )
                // The password screen gets navigateUp plus two NavigationAction callbacks with ids
                // 0 and 1. Note that newPassword is passed before oldPassword, so edits here must
                // keep the order d_2.L expects.
                d_2.L(
                    navController::navigateUp,
                    NavigationAction(navController, 0),
                    NavigationAction(navController, 1),
                    token,
                    digits,
                    config,
                    newPassword,
                    oldPassword,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            4 -> {
                // This route builder is the callback that branch 5 hands to the update-email info
                // screen, so its four arguments come from that screen rather than from a
                // back-stack entry.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val email = p4 as String
                // Each of the three encode helpers yields one query fragment. The fragments are
                // joined with '&' after the question mark, in token, digits, configuration order.
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                val route = "settings_update_email_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_EMAIL_ARG=$email"
                navController.navigate(route)
                return Unit
            }

            5 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                composer.beginGroup(-492818814)
                // The controller is searched for a saved-state flow keyed MFA_SUCCESS_ARG. When
                // none is found, successState and success both stay null and nothing is collected.
                val successFlow = ComposeHelpers.findSavedStateFlow(navController, "MFA_SUCCESS_ARG")
                // Collecting through the composer gives a Compose state, so a value later stored
                // under that key reaches this screen as a new string.
                val successState = if (successFlow == null) null else FlowStates.collectAsComposeState(successFlow, composer, 8)
                val successJson = successState?.value as String?
                val options = NavArgOptions()
                // Lenient decoding is switched on before the stored string is turned into a
                // nullable Boolean. A null string yields a null success, which the screen receives
                // unchanged.
                options.lenient = true
                val success = NavArgUtils.decodeNavArg(
                    options,
                    successJson,
                    Boolean::class.javaObjectType,
                    composer,
                    false
                ) as Boolean?
                val email = entry.arguments?.getString("EMAIL_ARG") ?: ""
                // This email info screen receives id 4 of this class as its MFA callback. When it
                // reports token, digits, configuration and email, branch 4 builds and opens the
                // MFA email route.
                SettingsScreenHost.showUpdateInfo(
                    navController::onUpdateInfoNavigateUp,
                    email,
                    navController::onUpdateInfoSuccessfully,
                    success,
                    MfaRouteLambda(navController, 4),
                    null,
                    composer,
                    0
                )
                return Unit
            }

            6 -> {
                // Builds the same settings_update_email_mfa route as branch 4, with the same
                // fragment order and with the email appended raw.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val email = p4 as String
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                val route = "settings_update_email_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_EMAIL_ARG=$email"
                navController.navigate(route)
                return Unit
            }

            7 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // Reads back what the email route carries: token, digits and configuration under
                // the common keys, and the address under MFA_UPDATE_EMAIL_ARG.
                val token = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_TOKEN_COMMON_ARG"), null
                )
                val digits = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null
                )
                composer.beginGroup(1029623481)
                val configJson = entry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG")
                val config = NavArgUtils.decodeEncodedNavArg(
                    configJson,
                    SettingsNavHostUpdateEmailComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type,
                    composer,
                    false
                ) as MfaConfiguration?
                val emailArg = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_UPDATE_EMAIL_ARG"), null
                )
                // The email MFA screen gets navigateUp for back and a NavigationAction with id 6
                // as its next step.
                ComposeHelpers.showUpdateEmail(
                    navController::navigateUp,
                    NavigationAction(navController, 6),
                    token,
                    digits,
                    config,
                    emailArg,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            8 -> {
                // Branch 9 hands id 8 to the name info screen, so this is the name route that
                // screen triggers.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val name = p4 as String
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                // The name passes through Uri.encode, so a space or '&' cannot break the query.
                // For example, Ann Lee becomes Ann%20Lee.
                val route = "settings_update_name_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_NAME_ARG=${Uri.encode(name)}"
                navController.navigate(route)
                return Unit
            }

            9 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                composer.beginGroup(-492818814)
                // Same success lookup as branch 5: a missing flow gives a null success, and
                // otherwise the stored string is decoded leniently to a Boolean.
                val successFlow = ComposeHelpers.findSavedStateFlow(navController, "MFA_SUCCESS_ARG")
                val successState = if (successFlow == null) null else FlowStates.collectAsComposeState(successFlow, composer, 8)
                val successJson = successState?.value as String?
                val options = NavArgOptions()
                options.lenient = true
                val success = NavArgUtils.decodeNavArg(
                    options,
                    successJson,
                    Boolean::class.javaObjectType,
                    composer,
                    false
                ) as Boolean?
                val name = entry.arguments?.getString("NAME_ARG") ?: ""
                // The name info screen gets the NAME_ARG text, or an empty string when it is
                // absent, plus id 8 of this class as its MFA route callback.
                ScreenHost.showUpdateInfo(
                    navController::onUpdateInfoNavigateUp,
                    name,
                    navController::onUpdateInfoSuccessfully,
                    success,
                    MfaRouteLambda(navController, 8),
                    null,
                    composer,
                    0
                )
                return Unit
            }

            10 -> {
                // Builds the same name route as branch 8, except that the name is appended as-is.
                // Ann Lee therefore goes into the route with its space rather than as Ann%20Lee.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val name = p4 as String
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                val route = "settings_update_name_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_NAME_ARG=$name"
                navController.navigate(route)
                return Unit
            }

            11 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // The name MFA screen reads the same common token, digits and configuration keys,
                // with the name under MFA_UPDATE_NAME_ARG.
                val token = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_TOKEN_COMMON_ARG"), null
                )
                val digits = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null
                )
                composer.beginGroup(1029623481)
                val configJson = entry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG")
                val config = NavArgUtils.decodeEncodedNavArg(
                    configJson,
                    SettingsNavHostUpdateNameComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type,
                    composer,
                    false
                ) as MfaConfiguration?
                val nameArg = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_UPDATE_NAME_ARG"), null
                )
                // The name MFA screen gets navigateUp for back and a NavigationAction with id 8 as
                // its next step.
                EmailUtils.showUpdateName(
                    navController::navigateUp,
                    NavigationAction(navController, 8),
                    token,
                    digits,
                    config,
                    nameArg,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            12 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                composer.beginGroup(-492818814)
                // The device update screen uses the same MFA_SUCCESS_ARG lookup but reads no text
                // argument from the entry. A NavigationHandler with id 0 serves as its MFA
                // callback.
                val successFlow = ComposeHelpers.findSavedStateFlow(navController, "MFA_SUCCESS_ARG")
                val successState = if (successFlow == null) null else FlowStates.collectAsComposeState(successFlow, composer, 8)
                val successJson = successState?.value as String?
                val options = NavArgOptions()
                options.lenient = true
                val success = NavArgUtils.decodeNavArg(
                    options,
                    successJson,
                    Boolean::class.javaObjectType,
                    composer,
                    false
                ) as Boolean?
                DeviceNameScreen.showUpdate(
                    navController::onUpdateInfoNavigateUp,
                    navController::onUpdateInfoSuccessfully,
                    success,
                    NavigationHandler(navController, 0),
                    null,
                    composer,
                    0
                )
                return Unit
            }

            13 -> {
                // Branch 14 hands id 13 to the phone info screen, so this route is the one it
                // opens. The phone is appended without encoding; for 5551234 the route ends in
                // &MFA_UPDATE_PHONE_NUMBER_ARG=5551234.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val phone = p4 as String
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                val route = "settings_update_phone_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_PHONE_NUMBER_ARG=$phone"
                navController.navigate(route)
                return Unit
            }

            14 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                composer.beginGroup(-492818814)
                // Same lenient Boolean decoding of MFA_SUCCESS_ARG as the other info screens, with
                // null when no saved-state flow exists.
                val successFlow = ComposeHelpers.findSavedStateFlow(navController, "MFA_SUCCESS_ARG")
                val successState = if (successFlow == null) null else FlowStates.collectAsComposeState(successFlow, composer, 8)
                val successJson = successState?.value as String?
                val options = NavArgOptions()
                options.lenient = true
                val success = NavArgUtils.decodeNavArg(
                    options,
                    successJson,
                    Boolean::class.javaObjectType,
                    composer,
                    false
                ) as Boolean?
                val phone = entry.arguments?.getString("PHONE_ARG") ?: ""
                // This call takes its arguments in a different order from the other info screens.
                // The int 0 comes first, the route callback with id 13 second, the composer fifth
                // and the phone text last.
                StringResources.showUpdatePhoneInfo(
                    0,
                    MfaRouteLambda(navController, 13),
                    navController::onUpdateInfoNavigateUp,
                    navController::onUpdateInfoSuccessfully,
                    composer,
                    null,
                    success,
                    phone
                )
                return Unit
            }

            15 -> {
                // Builds the same phone route as branch 13, from the same four arguments and with
                // the same raw phone suffix.
                val token = p1 as String
                val digits = p2 as String?
                val config = p3 as MfaConfiguration
                val phone = p4 as String
                val tokenArg = ComposeUtils.encodeTokenArg(token)
                val digitsArg = ComposeUtils.encodeSmsDigitsArg(digits)
                val configArg = ComposeUtils.encodeConfigurationArg(config)
                val route = "settings_update_phone_mfa?$tokenArg&$digitsArg&$configArg&MFA_UPDATE_PHONE_NUMBER_ARG=$phone"
                navController.navigate(route)
                return Unit
            }

            16 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // The phone MFA screen reads the common token and digits keys, decodes the
                // configuration, and takes the number from MFA_UPDATE_PHONE_NUMBER_ARG.
                val token = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_TOKEN_COMMON_ARG"), null
                )
                val digits = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"), null
                )
                composer.beginGroup(1029623481)
                val configJson = entry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG")
                val config = NavArgUtils.decodeEncodedNavArg(
                    configJson,
                    SettingsNavHostUpdatePhoneComposablesInvokeInlinedGetEncodedNavArgClosure6x1().type,
                    composer,
                    false
                ) as MfaConfiguration?
                val phoneArg = NavRouteUtils.firstNonNullOrEmpty(
                    entry.arguments?.getString("MFA_UPDATE_PHONE_NUMBER_ARG"), null
                )
                // The phone MFA screen gets navigateUp for back and a NavigationAction with id 10
                // as its next step.
                ComposeUtils.showUpdatePhone(
                    navController::navigateUp,
                    NavigationAction(navController, 10),
                    token,
                    digits,
                    config,
                    phoneArg,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            17 -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // This screen takes only a back callback, which is navigateUp, and reads nothing
                // from the entry.
                ScreenHost.showScreen(
                    navController::navigateUp,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            else -> {
                val scope = p1 as NavScope
                val entry = p2 as RouteEntry
                val composer = p3 as ComposeContext
                (p4 as Number).toInt()
                // The settings screen receives five callbacks: NavigationActions with ids 14, 15,
                // 16 and 17 and a RouteAction with id 9. Any destinationId not matched above
                // renders this screen.
                ComposeHelpers.showSettingsScreen(
                    NavigationAction(navController, 14),
                    NavigationAction(navController, 15),
                    NavigationAction(navController, 16),
                    RouteAction(navController, 9),
                    NavigationAction(navController, 17),
                    null,
                    composer,
                    0
                )
                return Unit
            }
        }
    }
}
