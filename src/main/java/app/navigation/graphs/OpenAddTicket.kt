/*
 * Opens the add-ticket screen with no device attached, as a no-argument callback bound to one
 * NavHostController.
 */
package app.navigation.graphs

import androidx.navigation.NavHostController
import com.solvira.ticketing.ticket.navigation.TicketRoute

class OpenAddTicket(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = TicketRoute.AddTicket.route)
    }
    
}
