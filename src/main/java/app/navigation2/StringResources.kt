package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.device.dashboard.DeviceDashboardScreen
import app.navhost.NavigationLambda
import app.navigation.graphs.OpenAddTicketForDevice
import app.navigation.NavArgumentLambda
import devicelist.ui.DeviceListScreen

/** Opens the ticket form for a device of the device graph (the device dashboard's create-ticket button). */
typealias DashboardCallback = OpenAddTicketForDevice

/** The device graph ("device_graph", the dashboard's Devices tile): the device list and a device's dashboard. */
object StringResources {

    fun addDestinations(builder: NavGraphBuilder, navController: NavHostController, onCreateTicket: (Int) -> Unit) {
        val openDevice = NavigationLambda(navController, 0)
        builder.navigation("device_list", "device_graph") {
            composable("device_list") {
                DeviceListScreen({ device -> openDevice.invoke(device) })
            }
            composable("device_dashboard?DEVICE_ARG={DEVICE_ARG}", listOf(navArgument("DEVICE_ARG", NavArgumentLambda.nullableArgument))) {
                DeviceDashboardScreen(onCreateTicket, { navController.popBackStack() })
            }
        }
    }
}
