/*
 * Opens the ticket-type picker for the add-ticket form. It encodes the available form types and
 * the current selection, then passes both as query arguments on the picker route.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import support.ticket.model.FormType

internal class TicketingNavHostAddTicketScreenComposableClosure2x2(private val navController: NavController) :
        Function2<List<FormType>?, FormType?, Unit> {
    override fun invoke(ticketTypeList: List<FormType>?, selectedType: FormType?) {
        val encodedTicketTypeList = ticketTypeList?.encodeNavArg()
        val encodedSelectedTicketType = selectedType?.encodeNavArg()

        // If the list or the selection is null, the safe call gives null, and the string template
        // writes it as the literal text null.
        navController.navigate("TICKET_TYPE_ROUTE?TICKET_TYPE_LIST_ARG=$encodedTicketTypeList&TICKET_TYPE_ARG=$encodedSelectedTicketType")
    }
}
