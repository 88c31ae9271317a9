/*
 * Registers the extension-type selection destination and the helper that reads its result. The
 * destination decodes the incoming selection and shows the selection screen. On confirm it stores
 * an ExtensionTypeListArg under the back-result key, then navigates up.
 */
package com.solvira.knowledge_base.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import backstack.getBackResult
import com.solvira.commons.navigation.getEncodedNavArg
import com.solvira.commons.navigation.setBackResult
import selection.TextStyleFactory

/**
 * These keys must match across this route pattern, the list screen's navigate call and the
 * back-result lookup.
 */
const val EXTENSION_TYPE_LIST_ROUTE = "EXTENSION_TYPE_ROUTE"
const val EXTENSION_TYPE_LIST_ARG = "EXTENSION_TYPE_ARG"
const val EXTENSION_TYPE_LIST_BACK_ARG = "EXTENSION_TYPE_BACK_ARG"

@Composable
fun NavHostController.getExtensionTypeListBackArg(): ExtensionTypeListArg? =
    getBackResult<ExtensionTypeListArg>(EXTENSION_TYPE_LIST_BACK_ARG)

fun NavGraphBuilder.selectExtensionTypeNavigation(
    navController: NavHostController
) {
    // nullable = true lets the route open without a selection, in which case navArg is null.
    composable(
        route = "$EXTENSION_TYPE_LIST_ROUTE?$EXTENSION_TYPE_LIST_ARG={$EXTENSION_TYPE_LIST_ARG}",
        arguments = listOf(navArgument(EXTENSION_TYPE_LIST_ARG) { type = NavType.StringType; nullable = true })
    ) { entry ->
        val navArg = entry.arguments?.getString(EXTENSION_TYPE_LIST_ARG)
        val extensionTypeList = navArg.getEncodedNavArg<List<String>?>()
        TextStyleFactory.ExtensionTypeSelectionScreen(
            navigateUp = navController::navigateUp,
            selectedKnowledgeBaseExtesionTypeList = extensionTypeList,
            onConfirmSelection = { selectedExtensionTypeList ->
                // Set the back data
                val backArg = ExtensionTypeListArg(selectedExtensionTypeList ?: emptyList())
                navController.setBackResult(
                    key = EXTENSION_TYPE_LIST_BACK_ARG,
                    value = backArg
                )

                navController.navigateUp()
            },
        )
    }
}
