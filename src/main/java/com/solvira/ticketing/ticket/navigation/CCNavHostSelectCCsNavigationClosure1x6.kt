/*
 * Acts as the composable body of the select-CCs destination. It decodes the entry's CCS_ARG string
 * into a CCNavArgList, joins its email and technician lists (a null list counts as empty), and
 * passes the result to SelectCCsScreen with two callbacks bound to the nav controller.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ccselect.SelectCCsScreen
import app.navigation3.NavArgUtils.decodeNavArg

internal class CCNavHostSelectCCsNavigationClosure1x6(private val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // CCS_ARG must decode to a CCNavArgList, because the non-null cast throws for any other
        // result.
        val encodedList = decodeNavArg(
            navBackStackEntry.arguments?.getString("CCS_ARG"),
            CCNavHostSelectCCsNavigationInvokeInlinedGetEncodedNavArgClosure1x6x1().type
        ) as CCNavArgList

        // Email and technician CCs are shown together in a single list
        val emailList = (encodedList.emailList ?: emptyList()) + (encodedList.technicianList ?: emptyList())

        SelectCCsScreen(
            CCNavHostSelectCCsNavigationClosure1x6x1(navController),
            CCNavHostSelectCCsNavigationClosure1x6x2(navController),
            emailList,
            null
        )
    }
}
