/*
 * Registers the severity picker destination, which takes an optional encoded ScanPhase as the
 * current selection. A chosen severity is passed to setBackResult under SEVERITY_BACK_ARG and then
 * the screen navigates up, while the back icon only navigates up and returns no result.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import support.ticket.model.ScanPhase
import ui.SeveritySelectionScreen
import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.setBackResult

const val SEVERITY_ROUTE = "SEVERITY_ROUTE"
const val SEVERITY_ARG = "SEVERITY_ARG"
const val SEVERITY_BACK_ARG = "SEVERITY_BACK_ARG"

fun NavGraphBuilder.selectSeverityNavigation(
    navController: NavHostController
) {

    // The argument is a nullable query parameter, so the route also matches when the caller gives
    // no current severity.
    composable(
        route = "$SEVERITY_ROUTE?$SEVERITY_ARG={$SEVERITY_ARG}",
        arguments = listOf(
            navArgument(SEVERITY_ARG) { type = NavType.StringType; nullable = true }
        )
    ) {backStackEntry ->
        val severity: ScanPhase? = backStackEntry.getEncodedNavArg(SEVERITY_ARG)

        // The back result is set before navigateUp so that it is stored before this destination is
        // left.
        SeveritySelectionScreen(
            onClickIcon = { navController.navigateUp() },
            selectedSeverity = severity,
            onSeveritySelected = { selectedSeverity ->
                navController.setBackResult(SEVERITY_BACK_ARG, selectedSeverity)
                navController.navigateUp()
            }
        )
    }
}
