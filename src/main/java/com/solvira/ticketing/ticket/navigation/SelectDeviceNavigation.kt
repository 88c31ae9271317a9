/*
 * Registers a dialog destination for choosing a device, fed by an optional device list and an
 * optional current selection in the route's query arguments. The chosen device goes to
 * setBackResult under DEVICE_BACK_ARG before the dialog is popped, while the navigate callback
 * only pops.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.solvira.commons.navigation.getEncodedNavArg
import app.device2.DeviceItem
import ticketui.selectDeviceScreen
import com.solvira.commons.navigation.setBackResult

const val DEVICE_ROUTE = "DEVICE_ROUTE"
const val DEVICE_ARG = "DEVICE_ARG"
const val DEVICE_LIST_ARG = "DEVICE_LIST_ARG"
const val DEVICE_BACK_ARG = "DEVICE_BACK_ARG"

fun NavGraphBuilder.selectDeviceNavigation(navController: NavController) {
    val args = listOf(
        navArgument(DEVICE_LIST_ARG) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(DEVICE_ARG) {
            type = NavType.StringType
            nullable = true
        }
    )
    // Both arguments are declared nullable, so a caller may leave either out, as in
    // DEVICE_ROUTE?DEVICE_LIST_ARG=<list>.
    dialog(route = "$DEVICE_ROUTE?$DEVICE_LIST_ARG={$DEVICE_LIST_ARG}&$DEVICE_ARG={$DEVICE_ARG}", args) { backStackEntry ->
        val deviceList: List<DeviceItem>? = backStackEntry.getEncodedNavArg(DEVICE_LIST_ARG)
        val selectedDevice: DeviceItem? = backStackEntry.getEncodedNavArg(DEVICE_ARG)
        selectDeviceScreen(
            navigate = { navController.navigateUp() },
            selectedDevice = selectedDevice,
            deviceList = deviceList
        ) { editedDevice ->
            navController.setBackResult(DEVICE_BACK_ARG, editedDevice)
            navController.navigateUp()
        }
    }
}
