package app.navhost

import app.device2.DeviceItem
import app.executor2.EmailUtils
import app.helpers.ComposeChangeHelpers
import app.ui.compose4.ComposeHelpers
import kotlin.jvm.internal.Lambda
import l2.B_2
import l2.F_2
import l2.o_2
import org.json.JSONObject

class NavigationLambda(
    val navController: B_2,
    val routeId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when(routeId) {
            0 -> o_2.q(
                navController,
                "device_dashboard?DEVICE_ARG=" + EmailUtils.toArg(argument as DeviceItem),
                null,
                6
            )
            1 -> {
                    val deviceName = argument as String
                    o_2.q(
                        navController,
                        "device_name?DEVICE_NAME_ARG=" + deviceName,
                        null,
                        6
                    )
                }
            2 -> {
                val parameter = argument as String
                o_2.q(navController, "settings_update_name/" + parameter, null, 6)
            }
            3 -> {
                val phone = argument as String
                o_2.q(
                    navController,
                    "settings_update_phone?PHONE_ARG=" + phone,
                    null,
                    6
                )
            }
            4 -> o_2.q(navController, "settings_update_email/" + (argument as String), null, 6)
            5 -> o_2.q(
                navController,
                "device_dashboard?DEVICE_ARG=" + EmailUtils.toArg(argument as DeviceItem),
                null,
                6
            )
            6 -> ComposeHelpers.setDestinationLabel(argument as F_2, navController)
            7 -> ComposeHelpers.setDestinationLabel(argument as F_2, navController)
            8 -> ComposeHelpers.setDestinationLabel(argument as F_2, navController)
            // Route 8 of this lambda configures the options of the login navigation
            9 -> navController.o(
                "login_graph?LOGIN_EMAIL_ARG=" + (argument as String),
                NavigationLambda(navController, 8)
            )
            10 -> ComposeHelpers.setDestinationLabel(argument as F_2, navController)
            11 -> ComposeHelpers.setDestinationLabel(argument as F_2, navController)
            12 -> o_2.q(
                navController,
                ComposeChangeHelpers.buildRoute(
                    "remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG=",
                    EmailUtils.toArg(argument as JSONObject),
                    "&REMOTE_PORTAL_EXTERNAL_SESSION_ARG=true"
                ),
                null,
                6
            )
            else -> o_2.q(
                navController,
                "device_dashboard?DEVICE_ARG=" + EmailUtils.toArg(argument as DeviceItem),
                null,
                6
            )
        }
    }
}
