/*
 * Navigates into the ticket graph's route, wrapped as a no-argument callback that holds its
 * NavHostController.
 */
package app.navigation.graphs

import androidx.navigation.NavHostController
import com.solvira.ticketing.ticket.navigation.TicketRoute

class OpenTicketGraph(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = TicketRoute.Graph.route)
    }
    
}
