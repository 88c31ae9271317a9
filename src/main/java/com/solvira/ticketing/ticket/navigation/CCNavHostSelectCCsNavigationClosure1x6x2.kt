/*
 * Callback that stores the given email under CC_EMAIL_BACK_ARG, then pops the back stack, handing
 * the email back.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.navigation.NavHostController
import com.solvira.commons.navigation.backStackValue

internal class CCNavHostSelectCCsNavigationClosure1x6x2(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(email: String) {
        navController.backStackValue("CC_EMAIL_BACK_ARG", email)
        navController.popBackStack()
    }
}
