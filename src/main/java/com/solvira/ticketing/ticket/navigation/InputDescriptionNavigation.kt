/*
 * Registers the description-editing destination in the navigation graph as a full-screen
 * composable on mobile devices and as a dialog on all others. Both branches register the same
 * route pattern with one string argument, so callers build a single route string whatever the
 * device. Both hand the edited text to setBackResult under DESCRIPTION_BACK_ARG before popping
 * back.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.solvira.commons.navigation.getEncodedNavArg
import device.DeviceType
import device.isMobileDevice
import ticketui.inputDescription
import ticketui.inputDescriptionScreen
import com.solvira.commons.navigation.setBackResult

const val INPUT_DESCRIPTION_ROUTE = "INPUT_DESCRIPTION_ROUTE"
const val DESCRIPTION_ARG = "DESCRIPTION_ARG"
const val DESCRIPTION_BACK_ARG = "DESCRIPTION_BACK_ARG"

fun NavGraphBuilder.inputDescriptionNavigation(navController: NavController, deviceType: DeviceType) {
    // Mobile devices get a full screen, other devices a dialog
    if (deviceType.isMobileDevice()) {
        val args = listOf(
            navArgument(DESCRIPTION_ARG) {
                type = NavType.StringType
            }
        )
        // A caller passes the text as a query parameter, as in
        // INPUT_DESCRIPTION_ROUTE?DESCRIPTION_ARG=<text>. Unlike the device and priority
        // arguments, this one is not marked nullable.
        composable(route = "$INPUT_DESCRIPTION_ROUTE?$DESCRIPTION_ARG={$DESCRIPTION_ARG}", args) { backStackEntry ->
            val description = backStackEntry.getEncodedNavArg<String>(DESCRIPTION_ARG)
            inputDescriptionScreen(
                description = description,
            ) { editedDevice ->
                navController.setBackResult(DESCRIPTION_BACK_ARG, editedDevice)
                // setBackResult is called before navigateUp pops this entry, so it runs while this
                // destination is still on the back stack.
                navController.navigateUp()
            }
        }
    } else {
        val args = listOf(
            navArgument(DESCRIPTION_ARG) {
                type = NavType.StringType
            }
        )
        dialog(route = "$INPUT_DESCRIPTION_ROUTE?$DESCRIPTION_ARG={$DESCRIPTION_ARG}", args) { backStackEntry ->
            val description = backStackEntry.getEncodedNavArg<String>(DESCRIPTION_ARG)
            // Only the dialog form gets a navigate callback, which navigates up without setting a
            // result.
            inputDescription(
                navigate = { navController.navigateUp() },
                description = description,
            ) { editedDevice ->
                navController.setBackResult(DESCRIPTION_BACK_ARG, editedDevice)
                navController.navigateUp()
            }
        }
    }
}
