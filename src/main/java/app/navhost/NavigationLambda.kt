/*
 * A one-argument lambda bound to a NavHostController that, depending on routeId, either navigates
 * to a route built from its argument or configures a NavOptionsBuilder. The argument must match
 * the id's expected type (DeviceItem, String, JSONObject or NavOptionsBuilder), otherwise the cast
 * throws ClassCastException.
 */
package app.navhost

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.device2.DeviceItem
import app.executor2.EmailUtils
import app.navigation3.DefaultNavigationConfig
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class NavigationLambda(
    val navController: NavHostController,
    val routeId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        when(routeId) {
            // Ids 0 and 5, and any id not listed here, build the same dashboard route from the
            // device.
            0 -> navController.navigate("device_dashboard?DEVICE_ARG=" + EmailUtils.encodeArg(argument as DeviceItem))
            1 -> {
                    val deviceName = argument as String
                    // Uri.encode percent-escapes characters such as spaces, & and ?, so the name
                    // stays a single query value. Ids 3 and 9 do the same, while ids 2 and 4
                    // append their string to the path exactly as given.
                    navController.navigate("device_name?DEVICE_NAME_ARG=" + Uri.encode(deviceName))
                }
            2 -> {
                val parameter = argument as String
                navController.navigate("settings_update_name/" + parameter)
            }
            3 -> {
                val phone = argument as String
                navController.navigate("settings_update_phone?PHONE_ARG=" + Uri.encode(phone))
            }
            4 -> navController.navigate("settings_update_email/" + (argument as String))
            5 -> navController.navigate("device_dashboard?DEVICE_ARG=" + EmailUtils.encodeArg(argument as DeviceItem))
            // Ids 6, 7, 8, 10 and 11 apply the options from
            // DefaultNavigationConfig.fromPreviousDestination to the builder they receive.
            6 -> DefaultNavigationConfig.fromPreviousDestination(navController).invoke(argument as NavOptionsBuilder)
            7 -> DefaultNavigationConfig.fromPreviousDestination(navController).invoke(argument as NavOptionsBuilder)
            8 -> DefaultNavigationConfig.fromPreviousDestination(navController).invoke(argument as NavOptionsBuilder)
            // Route 8 of this lambda configures the options of the login navigation
            9 -> navController.navigate(
                "login_graph?LOGIN_EMAIL_ARG=" + Uri.encode(argument as String),
                NavigationLambda(navController, 8)
            )
            10 -> DefaultNavigationConfig.fromPreviousDestination(navController).invoke(argument as NavOptionsBuilder)
            11 -> DefaultNavigationConfig.fromPreviousDestination(navController).invoke(argument as NavOptionsBuilder)
            // The JSON object is serialized and escaped into a single query value, and the
            // external-session flag is always sent as true.
            12 -> navController.navigate("remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG=" +
                    Uri.encode((argument as JSONObject).toString()) +
                    "&REMOTE_PORTAL_EXTERNAL_SESSION_ARG=true")
            else -> navController.navigate("device_dashboard?DEVICE_ARG=" + EmailUtils.encodeArg(argument as DeviceItem))
        }
    }
}
