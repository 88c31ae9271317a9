/*
 * Opens the CC selection screen. It converts the current CC items to their nav-argument form,
 * encodes that list and adds it to the route as CCS_ARG.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem

internal class TicketingNavHostAddTicketScreenComposableClosure2x7(private val navController: NavController) : Function1<List<CCItem>, Unit> {
    override fun invoke(ccList: List<CCItem>) {
        // The conversion runs before encoding, so what gets serialised is the toCCNavArgList
        // result, not the CCItem objects. An empty list is still converted and encoded.
        navController.navigate("${CCRoute.SelectCC.route}?CCS_ARG=${ccList.toCCNavArgList().encodeNavArg()}")
    }
}
