/*
 * Registers the ticket type picker destination, which reads two optional encoded query arguments:
 * the list of FormType choices and the current selection. A picked type goes to setBackResult
 * under TICKET_TYPE_BACK_ARG before navigating up, while the back icon navigates up with no
 * result.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import screens.TicketTypeSelectionScreen
import support.ticket.model.FormType
import androidx.navigation.NavHostController
import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.setBackResult

const val TICKET_TYPE_ROUTE = "TICKET_TYPE_ROUTE"
const val TICKET_TYPE_LIST_ARG = "TICKET_TYPE_LIST_ARG"
const val TICKET_TYPE_ARG = "TICKET_TYPE_ARG"
const val TICKET_TYPE_BACK_ARG = "TICKET_TYPE_BACK_ARG"

fun NavGraphBuilder.selectTicketTypeNavigation(
    navController: NavHostController
) {

    // Both arguments are nullable query parameters joined by &, so a caller can send only the
    // list, only the selection, or neither and still match this route.
    composable(
        route = "$TICKET_TYPE_ROUTE?$TICKET_TYPE_LIST_ARG={$TICKET_TYPE_LIST_ARG}&$TICKET_TYPE_ARG={$TICKET_TYPE_ARG}",
        arguments = listOf(
            navArgument(TICKET_TYPE_LIST_ARG) { type = NavType.StringType; nullable = true },
            navArgument(TICKET_TYPE_ARG) { type = NavType.StringType; nullable = true }
        )
    ) {backStackEntry ->
        val ticketTypes: List<FormType>? = backStackEntry.getEncodedNavArg(TICKET_TYPE_LIST_ARG)

        // The list and the selection are decoded separately, and nothing here checks that the
        // selection is one of the listed types.
        val ticketType: FormType? = backStackEntry.getEncodedNavArg(TICKET_TYPE_ARG)

        // setBackResult runs before navigateUp so that the result is stored under
        // TICKET_TYPE_BACK_ARG before this destination is left.
        TicketTypeSelectionScreen(
            onClickIcon = { navController.navigateUp() },
            selectedTicketType = ticketType,
            ticketTypes = ticketTypes,
            onTicketTypeSelected = { selectedTicketType ->
                navController.setBackResult(TICKET_TYPE_BACK_ARG, selectedTicketType)
                navController.navigateUp()
            }
        )
    }
}
