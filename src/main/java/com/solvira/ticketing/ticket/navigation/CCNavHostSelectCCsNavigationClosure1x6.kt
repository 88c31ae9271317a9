package com.solvira.ticketing.ticket.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ccselect.SelectCCsScreen
import navarg.decodeNavArg

internal class CCNavHostSelectCCsNavigationClosure1x6(private val navController: NavController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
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
