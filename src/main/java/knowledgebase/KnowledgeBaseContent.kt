package knowledgebase

import H4.AppTopBar
import Ib.StatusBarColor
import K7.SearchIconButton
import N2.VerticalSpacer
import Nb.KeyedLaunchedEffect
import Nb.KnowledgeBaseItemList
import Nb.LaunchedOnceEffect
import Nb.ValueEffect
import Nb.collectAsLifecycleState
import V8.AppBottomSheet
import W6.KnowledgeBaseItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cb.appSpacing
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseCommonEvents
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import db.appColors
import gb.appTypography
import app.ui.theme.currentAppTheme
import app.ui.theme.isDarkTheme
import app.support2.ErrorStateContent
import app.ui.components.OfflineErrorContent
import app.ui.compose4.EmptyListContent

@Composable
fun KnowledgeBaseItems(
    type: KnowledgeBaseSortType,
    onSortTypeClick: () -> Unit,
    list: List<KnowledgeBaseItem>,
    onItemClick: (KnowledgeBaseItem) -> Unit,
) {
    Column {
        if (list.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = appSpacing().medium)) {
                VerticalSpacer(appSpacing().medium)
                Text(
                    text = stringResource(2131820585),
                    color = appColors().textSecondary,
                    style = appTypography().subtitle,
                )
                KnowledgeBaseItemList(type, onSortTypeClick, list, onItemClick)
            }
        } else {
            // Placeholder shown when there are no items
            EmptyListContent(2131230896, 2131820948, Modifier.fillMaxWidth().weight(1f, fill = true))
        }
    }
}

@Composable
fun KnowledgeBaseScreen(
    onBackClick: () -> Unit,
    onNavigateToSearch: (KnowledgeBaseUiState) -> Unit,
    onOpenFolder: (KnowledgeBaseItem) -> Unit,
    type: KnowledgeBaseSortType,
    onOpenItem: (KnowledgeBaseItem) -> Unit,
    viewModel: KnowledgeBaseViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
) {
    val context = LocalContext.current
    val theme = currentAppTheme()
    LaunchedOnceEffect { viewModel.onThemeChanged(theme) }
    KeyedLaunchedEffect(type) { viewModel.onSortTypeChanged(type) }

    val uiState by viewModel.uiState.collectAsLifecycleState()
    val isSearchEnabled by viewModel.isSearchEnabled.collectAsState()
    val sortType = viewModel.sortType.collectAsState()
    val bottomSheet by viewModel.bottomSheet.collectAsState(initial = KnowledgeBaseBottomSheet.None)
    val openSearch by viewModel.openSearch.collectAsState(initial = false)

    ValueEffect(openSearch) { onNavigateToSearch(uiState) }
    val message by viewModel.messageEvents.collectAsState(initial = null)
    ValueEffect(message) { showErrorToast(context) }

    KnowledgeBaseCommonEvents(
        context,
        viewModel.itemClickHelper,
        onOpenItem,
        viewModel.paginator,
        onOpenFolder,
        sortType,
    )

    if (bottomSheet != KnowledgeBaseBottomSheet.None) {
        AppBottomSheet(viewModel::hideBottomSheet) {
            SortTypeSheetContent(sortType, viewModel)
        }
    }

    KnowledgeBaseContent(
        uiState,
        onBackClick,
        isSearchEnabled,
        viewModel::onSearchButtonClick,
        viewModel::onRefreshButtonClick,
        sortType.value,
        viewModel::onSortTypeClick,
        viewModel.itemClickHelper::onClick,
        paddingValues,
    )
}

@Composable
fun KnowledgeBaseContent(
    state: KnowledgeBaseUiState,
    onBackClick: () -> Unit,
    isSearchEnabled: Boolean,
    onSearchClick: () -> Unit,
    onRefreshClick: () -> Unit,
    sortType: KnowledgeBaseSortType,
    onSortTypeClick: () -> Unit,
    onItemClick: (KnowledgeBaseItem) -> Unit,
    paddingValues: PaddingValues,
) {
    val statusBarColor =
        if (isDarkTheme(currentAppTheme())) {
            appColors().backgroundDark
        } else {
            appColors().background
        }
    StatusBarColor(statusBarColor)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        AppTopBar(
            title = stringResource(2131820765),
            onBackClick = onBackClick,
        ) {
            SearchIconButton(isSearchEnabled, onSearchClick)
        }

        when (state) {
            is KnowledgeBaseItemsState ->
                KnowledgeBaseItems(sortType, onSortTypeClick, state.knowledgeBaseSortedItemList, onItemClick)

            LoadingState ->
                ErrorStateContent(null)

            ErrorState ->
                OfflineErrorContent(onRefreshClick, Modifier.fillMaxSize())

            else -> {}
        }
    }
}
