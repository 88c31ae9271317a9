/*
 * Acts as a four-argument composable body whose kind selects one of ten behaviours. Kinds 0, 2, 4,
 * 5 and the fallback are navigation destinations: they take an AnimatedContentScope, a back stack
 * entry, the composer and an int, decode arguments or results where needed, and call a screen with
 * callbacks built on the navigation controller. Kinds 1, 3, 6, 7 and 8 are list item bodies: they
 * take an item or scope, an index, the composer and change flags, skip when nothing changed, and
 * otherwise draw the source element at that index with the handler.
 */
package app.navhost

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.attachments.UriItemContent
import app.attachments.actions.UriItemHandler
import app.device.DeviceAttribute
import app.device.name.DeviceNameScreenHelper
import app.dispatch.Dispatcher
import app.dispatch.ItemDispatcher
import app.documents.DocumentDetail
import app.mdm.MdmDeviceScreens
import app.mfa.MfaConfiguration
import app.mfa.ui.MfaScreens
import app.navigation.NavigationLambda
import app.navigation.NavigationLambda as NavControllerAction
import app.navigation3.ComposeUtils
import app.navigation3.NavArgUtils
import json.NavArgOptions
import app.sms.SmsFilterItem
import app.ui.compose.ComposableContent
import app.ui.compose4.NavArgStrings
import app.ui.compose4.NavRouteUtils
import app.support2.ErrorStateContent
import app.ui.compose4.ComposeHelpers
import app.ui.screens.ScreenHost
import app.workflow.WorkflowItemStatus
import com.google.common.util.concurrent.d_2
import com.solvira.login.login.navigation.LoginNavHostLoginNavHostInvokeInlinedGetEncodedNavArgClosure3x5x1
import com.solvira.mdm.dashboard.navigation.MDMDashboardNavHostMdmDashboardNavHostInvokeInlinedGetEncodedNavArgClosure1x3x1
import mdm.device.MdmDeviceItem

/**
 * source and handler hold a different type for each kind and are cast inside invoke, so a kind
 * paired with the wrong objects fails with ClassCastException only when the lambda is invoked.
 */
class NavRouteLambda(
    private val kind: Int,
    private val source: Any,
    private val handler: Any
) : Function4<Any, Any, Any, Any, Unit> {

    /**
     * Builds the kind 0 lambda, storing the controller as source and the action as handler.
     */
    constructor(navController: NavHostController, action: Function1<*, *>) : this(0, navController, action)

    /**
     * p1 to p4 arrive in the caller's parameter order. The list kinds read p4 as the change
     * bitmask, while the destination kinds only cast it to Number.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Unit {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val navController = source as NavHostController
                // Hands the back-navigation screen a bound reference to this controller's
                // navigateUp and a NavigationAction on the same controller, with 0 as the final
                // flags.
                ScreenHost.backNavScreen(
                    navController::navigateUp,
                    NavigationAction(navController, 1),
                    handler as Function1<*, *>,
                    null,
                    composer,
                    0
                )
            }

            1 -> {
                val name = p1 as DeviceAttribute
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitmask = (p4 as Number).toInt()
                // Skip when neither the scope nor the index changed
                var effective = bitmask
                // Worked example: with bitmask 0 and name and index unchanged, effective is 2 or
                // 16 = 18. Since 18 and 0x93 is 18, not 146, the body runs. With caller flags of
                // 128 the result is 146, the only value that can skip. If the caller already set 2
                // or 4, the changed check is not made.
                if (bitmask and 6 == 0) {
                    effective = (if (composer.changed(name)) 4 else 2) or bitmask
                }
                if (bitmask and 0x30 == 0) {
                    effective = effective or if (composer.changed(index)) 32 else 16
                }
                if ((effective and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must lie inside the source list and its element must be a
                    // WorkflowItemStatus; otherwise the get or the cast throws.
                    val item = (source as List<*>)[index] as WorkflowItemStatus
                    ComposeHelpers.resolveDescriptor(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                        item,
                        handler as Dispatcher,
                        composer,
                        6,
                        0
                    )
                }
            }

            2 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The start and end group calls must stay paired around the decode, because the
                // decoder takes the composer and runs inside that group.
                composer.startReplaceableGroup(1029623481)
                // When the entry has no arguments bundle, or the bundle lacks the key, the decoder
                // receives null.
                val arguments = backStackEntry.arguments
                // The closure's type supplies the declared type to decode into, and the result is
                // cast to a nullable MdmDeviceItem.
                val deviceItem = NavArgUtils.decodeNavArg(
                    arguments?.getString("MDM_DEVICE_ITEM_ARG"),
                    MDMDashboardNavHostMdmDashboardNavHostInvokeInlinedGetEncodedNavArgClosure1x3x1().type,
                    composer,
                    false
                ) as MdmDeviceItem?
                composer.endReplaceableGroup()
                val navController = source as NavController
                // The device screen gets navigateUp on this controller, the handler as its
                // NavigationLambda, the decoded item and a NavigationLambda built on the
                // controller with 2.
                MdmDeviceScreens.deviceScreen(
                    navController::navigateUp,
                    handler as NavigationLambda,
                    deviceItem,
                    NavControllerAction(navController, 2),
                    null,
                    composer,
                    0
                )
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitmask = (p4 as Number).toInt()
                var effective = bitmask
                // Uses the same flag logic as kind 1, but the first changed check is made on the
                // LazyItemScope instead of on an item value.
                if (bitmask and 6 == 0) {
                    effective = (if (composer.changed(scope)) 4 else 2) or bitmask
                }
                if (bitmask and 0x30 == 0) {
                    effective = effective or if (composer.changed(index)) 32 else 16
                }
                if ((effective and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Elements of source must be DocumentDetail. The handler is passed on as a
                    // two-argument function with fixed flags 8.
                    val note = (source as List<*>)[index] as DocumentDetail
                    ErrorStateContent.item(
                        note,
                        handler as Function2<*, *, *>,
                        composer,
                        8
                    )
                }
            }

            4 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                composer.startReplaceableGroup(-492818814)
                val navController = source as NavHostController
                // resultFlow can return null. In that case nothing is collected, and the state,
                // its value and the parsed flag are all null.
                val hasUpdatedInfoRaw = NavRouteUtils.resultFlow(navController, "HAS_UPDATED_INFO_ARG")
                val hasUpdatedInfo = if (hasUpdatedInfoRaw == null) null else ComposeUtils.collectAsState(
                    hasUpdatedInfoRaw,
                    composer,
                    8
                )
                val infoValue = hasUpdatedInfo?.value as String?
                val options = NavArgOptions()
                options.lenient = true
                // The string is decoded into a boxed Boolean, so a null result passes through the
                // nullable cast instead of failing.
                val parsedInfo = NavArgUtils.decodeNavArgAs(
                    options,
                    infoValue,
                    Boolean::class.javaObjectType,
                    composer,
                    false
                ) as Boolean?
                composer.endReplaceableGroup()
                // Consume the result so it is not delivered again
                navController.currentBackStackEntry?.savedStateHandle?.set<Any>("HAS_UPDATED_INFO_ARG", null)
                // The updated-info screen receives the parsed flag, three NavigationAction and two
                // NavigationLambda callbacks, each built on this controller with its own number,
                // and the handler as its ComposableContent.
                ScreenHost.updatedInfoScreen(
                    navController::navigateUp,
                    parsedInfo,
                    NavigationAction(navController, 2),
                    NavigationAction(navController, 3),
                    NavigationAction(navController, 4),
                    NavigationLambda(navController, 4),
                    NavigationLambda(navController, 5),
                    null,
                    null,
                    handler as ComposableContent,
                    composer,
                    0
                )
            }

            5 -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // Here the roles swap: handler is the NavController and source is the
                // ComposableContent.
                val action = NavControllerAction(handler as NavController, 5)
                d_2.I(
                    source as ComposableContent,
                    action,
                    null,
                    composer,
                    0
                )
            }

            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitmask = (p4 as Number).toInt()
                var effective = bitmask
                if (bitmask and 6 == 0) {
                    effective = (if (composer.changed(scope)) 4 else 2) or bitmask
                }
                if (bitmask and 0x30 == 0) {
                    effective = effective or if (composer.changed(index)) 32 else 16
                }
                if ((effective and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 6 and 7 draw the same SmsFilterItem row, and kind 6 accepts any List
                    // as source.
                    val item = (source as List<*>)[index] as SmsFilterItem
                    DeviceNameScreenHelper.filterRow(
                        item,
                        handler as ItemDispatcher,
                        composer,
                        0
                    )
                }
            }

            7 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitmask = (p4 as Number).toInt()
                var effective = bitmask
                if (bitmask and 6 == 0) {
                    effective = (if (composer.changed(scope)) 4 else 2) or bitmask
                }
                if (bitmask and 0x30 == 0) {
                    effective = effective or if (composer.changed(index)) 32 else 16
                }
                if ((effective and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 7 requires source to be an ArrayList, so any other List type throws
                    // ClassCastException even though the row drawn is the same.
                    val item = (source as ArrayList<*>)[index] as SmsFilterItem
                    DeviceNameScreenHelper.filterRow(
                        item,
                        handler as ItemDispatcher,
                        composer,
                        0
                    )
                }
            }

            8 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val bitmask = (p4 as Number).toInt()
                var effective = bitmask
                if (bitmask and 6 == 0) {
                    effective = (if (composer.changed(scope)) 4 else 2) or bitmask
                }
                if (bitmask and 0x30 == 0) {
                    effective = effective or if (composer.changed(index)) 32 else 16
                }
                if ((effective and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first argument is false only for index 0. The flags keep bits 1 to 6 of
                    // effective, shift them left by 3 and keep bits 7 to 9, which moves the
                    // index's 16 or 32 to 128 or 256, and then add 0x40. For example, effective 34
                    // gives 256 or 64 = 320.
                    UriItemContent.uriRow(
                        index != 0,
                        (source as List<*>)[index] as Uri,
                        index,
                        handler as UriItemHandler,
                        composer,
                        (effective and 0x7E) shl 3 and 0x380 or 0x40
                    )
                }
            }

            else -> {
                val scope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The token and last-four digits are read as strings from the entry's arguments. A
                // missing bundle or key passes null to the decoder, along with the null second
                // argument.
                val token = NavArgStrings.decode(
                    backStackEntry.arguments?.getString("MFA_TOKEN_COMMON_ARG"),
                    null
                )
                val phone = NavArgStrings.decode(
                    backStackEntry.arguments?.getString("MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG"),
                    null
                )
                composer.startReplaceableGroup(1029623481)
                // The configuration is decoded inside its own replaceable group, with the type
                // taken from the login closure and the result cast to a nullable MfaConfiguration.
                val config = NavArgUtils.decodeNavArg(
                    backStackEntry.arguments?.getString("MFA_CONFIGURATION_COMMON_ARG"),
                    LoginNavHostLoginNavHostInvokeInlinedGetEncodedNavArgClosure3x5x1().type,
                    composer,
                    false
                ) as MfaConfiguration?
                composer.endReplaceableGroup()
                val navController = source as NavHostController
                // The verification screen gets navigateUp on this controller, the handler as its
                // NavigationLambda, and the decoded token, digits and configuration.
                MfaScreens.verificationScreen(
                    navController::navigateUp,
                    handler as NavigationLambda,
                    token,
                    phone,
                    config,
                    null,
                    composer,
                    0
                )
            }
        }
    }
}
