/*
 * Registers a dialog destination for choosing a ticket priority, which can be preselected through
 * the route's PRIORITY_ARG. The chosen value goes to setBackResult under PRIORITY_BACK_ARG before
 * the dialog is popped, while the navigate callback only pops.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.solvira.commons.navigation.getEncodedNavArg
import support.ticket.model.Priority
import priorityui.selectPriorityScreen
import com.solvira.commons.navigation.setBackResult

const val PRIORITY_ROUTE = "PRIORITY_ROUTE"
const val PRIORITY_ARG = "PRIORITY_ARG"
const val PRIORITY_BACK_ARG = "PRIORITY_BACK_ARG"

fun NavGraphBuilder.selectPriorityNavigation(navController: NavController) {
    val args = listOf(
        navArgument(PRIORITY_ARG) {
            type = NavType.StringType
            nullable = true
        }
    )
    dialog(route = "$PRIORITY_ROUTE?$PRIORITY_ARG={$PRIORITY_ARG}", args) { backStackEntry ->
        val selectedPriority: Priority? = backStackEntry.getEncodedNavArg(PRIORITY_ARG)
        selectPriorityScreen(
            navigate = { navController.navigateUp() },
            selectedPriority = selectedPriority
        ) { editedDevice ->
            navController.setBackResult(PRIORITY_BACK_ARG, editedDevice)
            navController.navigateUp()
        }
    }
}
