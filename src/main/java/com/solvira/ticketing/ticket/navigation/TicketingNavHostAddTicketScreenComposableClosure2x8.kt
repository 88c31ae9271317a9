/*
 * Opens the custom-field input screen for one TicketCustomField. The field is encoded and placed
 * as a path segment of the route.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavController
import com.solvira.commons.navigation.encodeNavArg
import support.ticket.model.TicketCustomField

internal class TicketingNavHostAddTicketScreenComposableClosure2x8(private val navController: NavController) :
        Function1<TicketCustomField, Unit> {
    override fun invoke(selectedCustomField: TicketCustomField) {
        // The field is non-null and is a path segment, not an optional query argument, so every
        // navigation to this route carries a value.
        val encodedCustomField = selectedCustomField.encodeNavArg()
        navController.navigate("CUSTOM_FIELD_INPUT_ROUTE/$encodedCustomField")
    }
}
