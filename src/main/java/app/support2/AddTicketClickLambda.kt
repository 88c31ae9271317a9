/*
 * Returns a click handler that opens the add-ticket route on the given nav controller.
 */
package app.support2

import androidx.navigation.NavHostController
import com.solvira.ticketing.ticket.navigation.TicketRoute

internal fun AddTicketClickLambda(navController: NavHostController): () -> Unit = {
    navController.navigate(TicketRoute.AddTicket.route)
}
