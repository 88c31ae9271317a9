/*
 * Callback that stores null under CC_EMAIL_BACK_ARG, then pops the back stack, so no email is
 * returned.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavHostController
import com.solvira.commons.navigation.backStackValue

internal class CCNavHostSelectCCsNavigationClosure1x6x1(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.backStackValue("CC_EMAIL_BACK_ARG", null)
        navController.popBackStack()
    }
}
