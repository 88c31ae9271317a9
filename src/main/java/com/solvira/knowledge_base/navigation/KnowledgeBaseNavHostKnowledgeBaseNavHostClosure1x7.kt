package com.solvira.knowledge_base.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import app.executor2.EmailUtils
import app.navigation3.NavArgUtils
import app.ui.compose4.NavRouteUtils
import app.collect.KnowledgeBaseScreen
import json.NavArgOptions

internal class KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7(
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animationScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        with(navController) {
            // Results handed back by the selection screens are read once and then cleared
            val modifiedTypeBackEntry = NavRouteUtils.getBackStackEntry(navController, "MODIFIED_TYPE_BACK_ARG")
            val receivedModifiedType = modifiedTypeBackEntry?.observeAsState()
                ?.value
                .let { NavArgUtils.decodeNavArg<KnowledgeBaseModifiedType?>(NavArgOptions(isNullable = true), it) }

            receivedModifiedType?.let {
                entry.savedStateHandle["MODIFIED_TYPE_BACK_ARG"] = null
            }

            val receivedExtensionTypeList = getExtensionTypeListBackArg()
            receivedExtensionTypeList?.let {
                entry.savedStateHandle[EXTENSION_TYPE_LIST_BACK_ARG] = null
            }

            val sortTypeBackEntry = NavRouteUtils.getBackStackEntry(navController, "SORT_TYPE_BACK_ARG")
            val receivedSortType = sortTypeBackEntry?.observeAsState()
                ?.value
                .let { NavArgUtils.decodeNavArg<KnowledgeBaseSortType?>(NavArgOptions(isNullable = true), it) }

            receivedSortType?.let {
                entry.savedStateHandle["SORT_TYPE_BACK_ARG"] = null
            }

            KnowledgeBaseScreen(
                navigateUp = KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7x1(navController),
                navigateToFilterByExtension = {
                    val extensionTypeListSavedArg = it?.let { EmailUtils.encode(it) }
                    navigate("$EXTENSION_TYPE_LIST_ROUTE?$EXTENSION_TYPE_LIST_ARG=$extensionTypeListSavedArg")
                },
                filterByExtensionTypeList = receivedExtensionTypeList?.list,
                navigateToFilterByModifiedType = {
                    val selectedModifiedTypeSavedArg = it?.let { EmailUtils.encode(it) }
                    navigate("MODIFIED_TYPE_ROUTE?MODIFIED_TYPE_ARG=$selectedModifiedTypeSavedArg")
                },
                filterByModifiedType = receivedModifiedType,
                navigateToSort = {
                    val sortTypeSavedArg = it?.let { EmailUtils.encode(it) }
                    navigate("SORT_TYPE_ROUTE?SORT_TYPE_ARG=$sortTypeSavedArg")
                },
                sortType = receivedSortType,
                openKnowledgeBaseItemContents = { item ->
                    navController.navigate("${KnowledgeBaseRoute.Folder.route}?KNOWLEDGE_BASE_FOLDER_ID_ARG=${item.id}&KNOWLEDGE_BASE_FOLDER_NAME_ARG=${item.name}")
                },
                openKnowledgeBaseItemArticle = { item ->
                }
            )
        }
    }
}
