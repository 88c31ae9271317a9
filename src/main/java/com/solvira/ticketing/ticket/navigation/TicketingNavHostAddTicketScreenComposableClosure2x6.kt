/*
 * Opens the screen behind SEVERITY_ROUTE and passes the selected ScanPhase as its encoded
 * SEVERITY_ARG query argument.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import support.ticket.model.ScanPhase

internal class TicketingNavHostAddTicketScreenComposableClosure2x6(private val navController: NavController) :
        Function1<ScanPhase?, Unit> {
    override fun invoke(selectedScanPhase: ScanPhase?) {
        // A null ScanPhase reaches the route as the literal text null.
        val encodedScanPhase = selectedScanPhase?.encodeNavArg()
        navController.navigate("SEVERITY_ROUTE?SEVERITY_ARG=$encodedScanPhase")
    }
}
