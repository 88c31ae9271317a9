/*
 * Registers a picker destination for the knowledge base modified type. A caller may pass the
 * current selection as an encoded string in an optional query argument, which the content decodes
 * into a KnowledgeBaseModifiedType for ModifiedTypeScreen. Choosing a value stores it under
 * MODIFIED_TYPE_BACK_ARG and pops back, while the back action pops without storing a result.
 */
package com.solvira.knowledge_base.navigation

import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.setBackResult
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import modifiedpicker.ModifiedTypeScreen
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NavGraphBuilder

/**
 * Callers must use these same strings to build the route and to read the returned value.
 */
const val MODIFIED_TYPE_ROUTE = "MODIFIED_TYPE_ROUTE"
const val MODIFIED_TYPE_ARG = "MODIFIED_TYPE_ARG"
const val MODIFIED_TYPE_BACK_ARG = "MODIFIED_TYPE_BACK_ARG"

fun NavGraphBuilder.selectModifiedTypeNavigation(
    navController: NavHostController
) {
    val routeArguments = listOf(
        navArgument(MODIFIED_TYPE_ARG) {
            // Being nullable in a query-style route lets callers open the screen as plain
            // MODIFIED_TYPE_ROUTE, and the argument is then null.
            nullable = true
            type = NavType.StringType
        }
    )
    // A caller fills the placeholder as MODIFIED_TYPE_ROUTE?MODIFIED_TYPE_ARG= followed by the
    // encoded selection.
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
