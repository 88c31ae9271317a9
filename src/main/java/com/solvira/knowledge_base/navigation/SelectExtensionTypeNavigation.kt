package com.solvira.knowledge_base.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import knowledge.ExtensionType
import app.navigation3.NavArgUtils
import app.ui.compose4.NavRouteUtils
import selection.TextStyleFactory
import json.NavArgJsonParser

const val EXTENSION_TYPE_LIST_ROUTE = "EXTENSION_TYPE_ROUTE"
const val EXTENSION_TYPE_LIST_ARG = "EXTENSION_TYPE_ARG"
const val EXTENSION_TYPE_LIST_BACK_ARG = "EXTENSION_TYPE_BACK_ARG"

@Composable
fun NavHostController.getExtensionTypeListBackArg(): ExtensionTypeListArg? {
    val type = object : TypeToken<ExtensionTypeListArg?>() {}.type
    val backStackEntry = NavRouteUtils.getBackStackEntry(this, EXTENSION_TYPE_LIST_BACK_ARG)
        ?.observeAsState()
    val navArg = backStackEntry?.value
    return NavArgJsonParser().decode<ExtensionTypeListArg>(navArg, type)
}

fun NavGraphBuilder.selectExtensionTypeNavigation(
    navController: NavHostController
) {
    composable(
        route = "$EXTENSION_TYPE_LIST_ROUTE?$EXTENSION_TYPE_LIST_ARG={$EXTENSION_TYPE_LIST_ARG}",
        arguments = listOf(navArgument(EXTENSION_TYPE_LIST_ARG) { type = NavType.StringType; nullable = true })
    ) { entry ->
        val navArg = entry.arguments?.getString(EXTENSION_TYPE_LIST_ARG)
        val type = object : TypeToken<List<ExtensionType>?>() {}.type
        val extensionTypeList = NavArgUtils.decodeEncodedNavArg<List<ExtensionType>?>(navArg, type)
        TextStyleFactory.ExtensionTypeSelectionScreen(
            navigateUp = navController::navigateUp,
            selectedKnowledgeBaseExtesionTypeList = extensionTypeList,
            onConfirmSelection = { selectedExtensionTypeList ->
                // Set the back data
                val backArg = ExtensionTypeListArg(selectedExtensionTypeList ?: emptyList())
                NavRouteUtils.setBackStackArg(
                    navController = navController,
                    key = EXTENSION_TYPE_LIST_BACK_ARG,
                    arg = backArg
                )

                navController.navigateUp()
            },
        )
    }
}
