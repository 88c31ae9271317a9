/*
 * Returns a handler that opens the add-ticket route with the chosen device id as a query argument.
 */
package app.support2

import androidx.navigation.NavHostController
import com.solvira.ticketing.ticket.navigation.TicketRoute

/**
 * For deviceId 42, the route becomes the add-ticket route followed by "?DEVICE_ID_ARG=42".
 */
internal fun AddTicketWithDeviceLambda(navController: NavHostController): (Int) -> Unit = { deviceId: Int ->
    navController.navigate(
        TicketRoute.AddTicket.route + "?DEVICE_ID_ARG=$deviceId"
    )
}
