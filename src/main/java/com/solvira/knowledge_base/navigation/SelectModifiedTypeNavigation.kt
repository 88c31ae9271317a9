package com.solvira.knowledge_base.navigation

import backresult.setBackResult
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import modifiedpicker.ModifiedTypeScreen
import navargs.navArgument
import navcompose.composable
import navhost.AppNavHostController
import navhost.NavTypes
import navhost.TransitionController

const val MODIFIED_TYPE_ROUTE = "MODIFIED_TYPE_ROUTE"
const val MODIFIED_TYPE_ARG = "MODIFIED_TYPE_ARG"
const val MODIFIED_TYPE_BACK_ARG = "MODIFIED_TYPE_BACK_ARG"

fun TransitionController.selectModifiedTypeNavigation(
    navController: AppNavHostController
) {
    val routeArguments = listOf(
        navArgument(MODIFIED_TYPE_ARG) {
            nullable = true
            type = NavTypes.StringType
        }
    )
    composable(
        route = "${MODIFIED_TYPE_ROUTE}?${MODIFIED_TYPE_ARG}={${MODIFIED_TYPE_ARG}}",
        arguments = routeArguments,
        content = {
            val selectedEncoded = it.arguments?.getString(MODIFIED_TYPE_ARG)
            val selected = selectedEncoded.getEncodedNavArg<KnowledgeBaseModifiedType>()
            ModifiedTypeScreen(
                onBack = { navController.navigateUp() },
                selected = selected,
                onChange = { newSelected ->
                    // Hand the chosen type back to the previous screen before leaving
                    navController.setBackResult(
                        key = MODIFIED_TYPE_BACK_ARG,
                        value = newSelected
                    )
                    navController.navigateUp()
                }
            )
        }
    )
}
