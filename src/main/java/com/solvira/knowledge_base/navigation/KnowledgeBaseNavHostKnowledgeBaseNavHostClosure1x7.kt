/*
 * Shows the knowledge-base screen as a composable navigation destination and connects its
 * callbacks to the shared NavHostController. On each composition it reads the modified-type,
 * extension-type and sort-type results left for this entry. It clears each matching
 * savedStateHandle key and passes the values down as the screen's current selections. Each
 * navigate callback encodes the current selection into the query of its selection route. Folder
 * items open the folder route with their id and encoded name.
 */
package com.solvira.knowledge_base.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import backstack.getBackResult
import com.solvira.commons.navigation.encodeNavArg
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import app.collect.KnowledgeBaseScreen

/**
 * Implements the composable lambda type directly, so an instance can serve as a destination's
 * content; navController is its only state.
 */
internal class KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7(
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animationScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // with(navController) lets getBackResult, getExtensionTypeListBackArg and navigate resolve
        // against the controller without naming it.
        with(navController) {
            // Results handed back by the selection screens are read once and then cleared
            val receivedModifiedType = getBackResult<KnowledgeBaseModifiedType>("MODIFIED_TYPE_BACK_ARG")

            receivedModifiedType?.let {
                entry.savedStateHandle["MODIFIED_TYPE_BACK_ARG"] = null
            }

            val receivedExtensionTypeList = getExtensionTypeListBackArg()
            // The extension list arrives wrapped in ExtensionTypeListArg; when there is no result,
            // the screen gets an empty list rather than null.
            receivedExtensionTypeList?.let {
                entry.savedStateHandle[EXTENSION_TYPE_LIST_BACK_ARG] = null
            }

            val receivedSortType = getBackResult<KnowledgeBaseSortType>("SORT_TYPE_BACK_ARG")

            receivedSortType?.let {
                entry.savedStateHandle["SORT_TYPE_BACK_ARG"] = null
            }

            // Folder names pass through Uri.encode so characters such as & or ? cannot break the
            // query, e.g. "A&B" becomes "A%26B".
            KnowledgeBaseScreen(
                onBackClick = KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7x1(navController),
                navigateToExtensionTypes = {
                    val extensionTypeListSavedArg = it.encodeNavArg()
                    navigate("$EXTENSION_TYPE_LIST_ROUTE?$EXTENSION_TYPE_LIST_ARG=$extensionTypeListSavedArg")
                },
                extensionTypeList = receivedExtensionTypeList?.list.orEmpty(),
                navigateToModifiedType = {
                    val selectedModifiedTypeSavedArg = it?.encodeNavArg()
                    navigate("MODIFIED_TYPE_ROUTE?MODIFIED_TYPE_ARG=$selectedModifiedTypeSavedArg")
                },
                modifiedType = receivedModifiedType,
                navigateToSortType = {
                    val sortTypeSavedArg = it?.encodeNavArg()
                    navigate("SORT_TYPE_ROUTE?SORT_TYPE_ARG=$sortTypeSavedArg")
                },
                sortType = receivedSortType,
                navigateToItem = { item ->
                    navController.navigate("${KnowledgeBaseRoute.Folder.route}?KNOWLEDGE_BASE_FOLDER_ID_ARG=${item.id}&KNOWLEDGE_BASE_FOLDER_NAME_ARG=${Uri.encode(item.name)}")
                },
            )
        }
    }
}
