/*
 * Opens the add-ticket screen for one device by appending its id as a query argument, so id 42
 * yields the route plus ?DEVICE_ID_ARG=42.
 */
package app.navigation.graphs

import androidx.navigation.NavHostController
import com.solvira.ticketing.ticket.navigation.TicketRoute

class OpenAddTicketForDevice(private val navController: NavHostController) : Function1<Int, Unit> {
    override fun invoke(deviceId: Int) {
        navController.navigate(route = TicketRoute.AddTicket.route + "?DEVICE_ID_ARG=" + deviceId)
    }
    
}
