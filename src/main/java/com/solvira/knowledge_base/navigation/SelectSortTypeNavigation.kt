/*
 * Registers the sort type picker destination, built the same way as the modified type picker. The
 * current KnowledgeBaseSortType arrives encoded in an optional query argument and is decoded for
 * SortTypeDropdown. A new choice is stored under SORT_TYPE_BACK_ARG before the dropdown pops
 * itself, and dismissing it pops with no result.
 */
package com.solvira.knowledge_base.navigation

import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.setBackResult
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NavGraphBuilder
import sortpicker.SortTypeDropdown

/**
 * The route and argument names must match what callers navigate with, and the back key must match
 * what the previous screen reads.
 */
const val SORT_TYPE_ROUTE = "SORT_TYPE_ROUTE"
const val SORT_TYPE_ARG = "SORT_TYPE_ARG"
const val SORT_TYPE_BACK_ARG = "SORT_TYPE_BACK_ARG"

fun NavGraphBuilder.selectSortTypeNavigation(
    navController: NavHostController
) {
    val routeArguments = listOf(
        navArgument(SORT_TYPE_ARG) {
            // Nullable, so the picker can open with no prior sort type, and arguments then yields
            // null here.
            nullable = true
            type = NavType.StringType
        }
    )
    // The argument is appended as a query, for example SORT_TYPE_ROUTE?SORT_TYPE_ARG= plus the
    // encoded value.
    composable(
        route = "${SORT_TYPE_ROUTE}?${SORT_TYPE_ARG}={${SORT_TYPE_ARG}}",
        arguments = routeArguments,
        content = {
            val selectedEncoded = it.arguments?.getString(SORT_TYPE_ARG)
            val selected = selectedEncoded.getEncodedNavArg<KnowledgeBaseSortType>()
            SortTypeDropdown(
                onBack = { navController.navigateUp() },
                selected = selected,
                onChange = { newSelected ->
                    // Hand the chosen sort type back to the previous screen before leaving
                    navController.setBackResult(
                        key = SORT_TYPE_BACK_ARG,
                        value = newSelected
                    )
                    navController.navigateUp()
                }
            )
        }
    )
}
