/*
 * Registers the knowledge base nested navigation graph, with the home list as its start
 * destination, plus folder, search and the sort, modified and extension picker destinations. Home
 * and folder screens move forward by building query-string routes. The argument names in those
 * routes must match the placeholders declared on the target composable. Folder names and search
 * keywords go through Uri.encode, while item lists and sort types go through the imported encode
 * helper. Both screens read the chosen sort type back from the back stack under
 * SORT_TYPE_BACK_ARG. Back buttons pop through navigateUp on the shared controller.
 */
package com.solvira.knowledge_base.navigation

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import backstack.getBackResult
import com.solvira.commons.navigation.encodeNavArg as encode
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import folder.KnowledgeBaseScreen
import knowledgebase.KnowledgeBaseScreen as KnowledgeBaseContent

/**
 * These keys serve both as query parameter names in built routes and as {placeholder} names in
 * route patterns, so renaming one changes both sides together.
 */
const val KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG = "KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG"
const val KNOWLEDGE_BASE_LIST_ARG = "KNOWLEDGE_BASE_LIST_ARG"
const val KNOWLEDGE_BASE_FOLDER_ID_ARG = "KNOWLEDGE_BASE_FOLDER_ID_ARG"
const val KNOWLEDGE_BASE_FOLDER_NAME_ARG = "KNOWLEDGE_BASE_FOLDER_NAME_ARG"

fun NavGraphBuilder.knowledgeBaseNavHost(
    navController: NavHostController,
    paddingValues: PaddingValues,
) = with(navController) {
    navigation(
        startDestination = KnowledgeBaseRoute.Home.route,
        route = KnowledgeBaseRoute.Graph.route,
    ) {
        composable(KnowledgeBaseRoute.Home.route) {
            // Sort type picked on the sort screen, handed back through the back stack
            val sortType = getBackResult<KnowledgeBaseSortType>("SORT_TYPE_BACK_ARG")
            KnowledgeBaseContent(
                onBackButtonClicked = ::navigateUp,
                onSearchButtonClicked = {
                    navigate(KnowledgeBaseRoute.Search.route + "?$KNOWLEDGE_BASE_LIST_ARG=${it.encode()}")
                },
                onSortButtonClicked = {
                    navigate("SORT_TYPE_ROUTE?SORT_TYPE_ARG=${it?.encode()}")
                },
                sortType = sortType,
                onKnowledgeItemClicked = {
                    navigate(KnowledgeBaseRoute.Folder.route + "?$KNOWLEDGE_BASE_FOLDER_ID_ARG=${it.id}&$KNOWLEDGE_BASE_FOLDER_NAME_ARG=${Uri.encode(it.name)}")
                },
                null,
                paddingValues = paddingValues,
            )
        }
        // The folder ID is parsed as IntType. The folder screen navigates to this same pattern on
        // item click, so nested folders stack one back-stack entry per level.
        composable(
            KnowledgeBaseRoute.Folder.route + "?$KNOWLEDGE_BASE_FOLDER_ID_ARG={$KNOWLEDGE_BASE_FOLDER_ID_ARG}&$KNOWLEDGE_BASE_FOLDER_NAME_ARG={$KNOWLEDGE_BASE_FOLDER_NAME_ARG}",
            arguments = listOf(
                navArgument(KNOWLEDGE_BASE_FOLDER_ID_ARG) { type = NavType.IntType },
                navArgument(KNOWLEDGE_BASE_FOLDER_NAME_ARG) { type = NavType.StringType },
            )
        ) {
            val sortType = getBackResult<KnowledgeBaseSortType>("SORT_TYPE_BACK_ARG")
            // Unlike the home screen, this screen gets null padding.
            KnowledgeBaseScreen(
                onBackButtonClicked = ::navigateUp,
                onSearchButtonClicked = { knowledgeBaseItems, keyword ->
                    navigate(KnowledgeBaseRoute.Search.route + "?$KNOWLEDGE_BASE_LIST_ARG=${knowledgeBaseItems.encode()}&$KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG=${Uri.encode(keyword)}")
                },
                onSortButtonClicked = {
                    navigate("SORT_TYPE_ROUTE?SORT_TYPE_ARG=${it?.encode()}")
                },
                sortType = sortType,
                onKnowledgeItemClicked = {
                    navigate(KnowledgeBaseRoute.Folder.route + "?$KNOWLEDGE_BASE_FOLDER_ID_ARG=${it.id}&$KNOWLEDGE_BASE_FOLDER_NAME_ARG=${Uri.encode(it.name)}")
                },
                paddingValues = null,
            )
        }
        composable(
            route = KnowledgeBaseRoute.Search.route + "?$KNOWLEDGE_BASE_LIST_ARG={$KNOWLEDGE_BASE_LIST_ARG}&$KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG={$KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG}",
            arguments = listOf(
                navArgument(KNOWLEDGE_BASE_LIST_ARG) { type = NavType.StringType },
                navArgument(KNOWLEDGE_BASE_SEARCH_PLACEHOLDER_ARG) {
                    type = NavType.StringType
                    // Nullable because the home screen's search route omits this parameter, and
                    // only the folder screen supplies a keyword.
                    nullable = true
                },
            ),
            content = { KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7(navController).invoke(this, it) },
        )
        selectSortTypeNavigation(navController)
        selectModifiedTypeNavigation(navController)
        selectExtensionTypeNavigation(navController)
    }
}
