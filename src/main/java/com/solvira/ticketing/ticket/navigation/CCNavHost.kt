/*
 * Builds the nested navigation graph for picking CC recipients. It has a select destination and an
 * add destination, which is always a dialog. The select destination is a full composable screen
 * when the device supports CC, and otherwise a dialog showing SearchScreen. Items travel forward
 * as a CCNavArgList encoded into the CCS_ARG route argument. Results travel back as back-stack
 * values: CCS_BACK_ARG holds the chosen list, or null on back, and CC_EMAIL_BACK_ARG holds a
 * single email string. getCCListArgBack reads the CCS_BACK_ARG value on the caller's side and
 * flattens it into one CCItem list.
 */
package com.solvira.ticketing.ticket.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvira.commons.navigation.backStackValue
import com.solvira.commons.navigation.encodeNavArg
import com.solvira.commons.navigation.getBackStackValue
import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.stringArg
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import device.DeviceType
import device.supportsCc

/**
 * The same key is written as a string literal by the callback classes in this package, so the two
 * spellings must stay identical.
 */
private const val CC_EMAIL_BACK_ARG = "CC_EMAIL_BACK_ARG"

const val CCS_ARG = "CCS_ARG"
const val CCS_BACK_ARG = "CCS_BACK_ARG"

@Composable
fun getCCListArgBack(navController: NavHostController): List<CCItem>? {
    // Collected as state so the caller recomposes when a result arrives; the value is null when
    // nothing is stored.
    val ccListJson = navController.getBackStackValue(CCS_BACK_ARG)?.collectAsState()?.value
    val ssl = object : TypeToken<CCNavArgList>() {}.type
    // Gson returns null for a null JSON string, so an empty back-stack value yields null rather
    // than an exception.
    val ccNavArgList = Gson().fromJson<CCNavArgList?>(ccListJson, ssl)
    // Technicians come before emails here, so one technician and two emails give a three-item list
    // with the technician first.
    return ccNavArgList?.let {
        (it.technicianList.orEmpty() + it.emailList.orEmpty())
    }
}


fun NavGraphBuilder.selectCCsNavigation(navController: NavHostController, deviceType: DeviceType) {
    navigation(
        startDestination = CCRoute.SelectCC.route,
        route = CCRoute.Graph.route,
    ) {
        if (deviceType.supportsCc()) {
            composable(
                route = "${CCRoute.SelectCC.route}?$CCS_ARG={$CCS_ARG}",
                arguments = listOf(
                    navArgument(CCS_ARG) { type = NavType.StringType },
                )
            ) {
                // Holds the single email returned from the add dialog, passed to the screen as
                // emailCc.
                val emailList = navController.getBackStackValue(CC_EMAIL_BACK_ARG).stringArg()
                val argList = it.getEncodedNavArg<CCNavArgList>(CCS_ARG)
                // Emails are listed before technicians here, the reverse of the order in
                // getCCListArgBack.
                val argCC = ((argList.emailList.orEmpty()) +
                        (argList.technicianList.orEmpty()))

                // onBack stores null and onSelectCC stores the split list under CCS_BACK_ARG, each
                // before popping. onManageItem opens AddCC with the current items encoded.
                CCSelectionScreen(
                    onBack = {
                        navController.backStackValue(CCS_BACK_ARG, null)
                        navController.popBackStack()
                    },
                    onManageItem = {
                        val ccArg = it.toCCNavArgList()
                        navController.navigate(
                            "${CCRoute.AddCC.route}?$CCS_ARG=${ccArg.encodeNavArg()}"
                        )
                    },
                    onSelectCC = {
                        navController.backStackValue(
                            CCS_BACK_ARG, it.toCCNavArgList()
                        )
                        navController.popBackStack()
                    },
                    emailList = argCC,
                    emailCc = emailList,
                    null,
                )
            }
        } else {
            // The dialog branch wires the same route, arguments and callbacks as the composable
            // branch, so any change to one must be mirrored in the other.
            dialog(
                route = "${CCRoute.SelectCC.route}?$CCS_ARG={$CCS_ARG}",
                arguments = listOf(
                    navArgument(CCS_ARG) { type = NavType.StringType },
                )
            ) {
                val emailList = navController.getBackStackValue(CC_EMAIL_BACK_ARG).stringArg()
                val argList = it.getEncodedNavArg<CCNavArgList>(CCS_ARG)
                val argCC = ((argList.emailList.orEmpty()) +
                        (argList.technicianList.orEmpty()))

                SearchScreen(
                    onBack = {
                        navController.backStackValue(CCS_BACK_ARG, null)
                        navController.popBackStack()
                    },
                    onManageItem = {
                        val ccArg = it.toCCNavArgList()
                        navController.navigate(
                            "${CCRoute.AddCC.route}?$CCS_ARG=${ccArg.encodeNavArg()}"
                        )
                    },
                    onSelectCC = {
                        navController.backStackValue(
                            CCS_BACK_ARG, it.toCCNavArgList()
                        )
                        navController.popBackStack()
                    },
                    emailList = argCC,
                    emailCc = emailList,
                    null,
                )
            }
        }
        // Takes the same encoded CCS_ARG list as the select destination.
        dialog(
            route = "${CCRoute.AddCC.route}?$CCS_ARG={$CCS_ARG}",
            arguments = listOf(
                navArgument(CCS_ARG) { type = NavType.StringType },
            ),
            content = { CCNavHostSelectCCsNavigationClosure1x6(navController).invoke(it) },
        )
    }
}

/**
 * Splits a mixed list by subtype; a null list gives two null lists. For example, [Email a, Tech t,
 * Email b] gives technicians [t] and emails [a, b]; any other subtype is dropped.
 */
fun List<CCItem>?.toCCNavArgList(): CCNavArgList {
    return CCNavArgList(
        this?.filterIsInstance<CCItem.TechnicianCCItem>(),
        this?.filterIsInstance<CCItem.EmailCCItem>()
    )
}
