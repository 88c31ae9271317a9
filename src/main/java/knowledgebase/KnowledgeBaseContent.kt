package knowledgebase

import app.collect.KnowledgeBaseList as KnowledgeBaseItemList
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseCommonEvents
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import app.ui.theme.AppTheme
import app.ui.components.OfflineErrorContent
import app.ui.compose4.EmptyListContent

@Composable
fun KnowledgeBaseItems(
    type: KnowledgeBaseSortType?,
    onSortTypeClick: () -> Unit,
    list: List<KnowledgeBaseItem>,
    onItemClick: (KnowledgeBaseItem) -> Unit,
) {
    Column {
        if (list.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)) {
                Spacer(Modifier.height(AppTheme.spacing.medium))
                Text(
                    text = stringResource(2131820585),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.subtitle,
                )
                KnowledgeBaseItemList(type, onSortTypeClick, list, onItemClick)
            }
        } else {
            // Placeholder shown when there are no items
            EmptyListContent(2131230896, 2131820948, Modifier.fillMaxWidth().weight(1f, fill = true))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgeBaseScreen(
    onBackButtonClicked: () -> Unit,
    onSearchButtonClicked: (List<KnowledgeBaseItem>) -> Unit,
    onSortButtonClicked: (KnowledgeBaseSortType?) -> Unit,
    sortType: KnowledgeBaseSortType?,
    onKnowledgeItemClicked: (KnowledgeBaseItem) -> Unit,
    viewModel: KnowledgeBaseViewModel? = null,
    paddingValues: PaddingValues?,
) {
    val type = sortType
    val onBackClick = onBackButtonClicked
    val onNavigateToSearch = onSearchButtonClicked
    val onNavigateToSortType = onSortButtonClicked
    val onOpenItem = onKnowledgeItemClicked
    val viewModel = viewModel ?: hiltViewModel<KnowledgeBaseViewModel>()
    val context = LocalContext.current
    LaunchedEffect(type) { viewModel.onSortTypeChanged(type) }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isSearchEnabled by viewModel.isSearchEnabled.collectAsState()
    val selectedSortType = viewModel.sortType.collectAsState()
    val bottomSheet by viewModel.bottomSheet.collectAsState(initial = KnowledgeBaseBottomSheet.None)

    // Search runs over the items of this list.
    LaunchedEffect(viewModel) {
        viewModel.openSearch.collect {
            (viewModel.uiState.value as? KnowledgeBaseItemsState)?.let { onNavigateToSearch(it.knowledgeBaseItemList) }
        }
    }

    KnowledgeBaseCommonEvents(
        context,
        viewModel.itemClickHelper,
        onOpenItem,
        viewModel.paginator,
        onNavigateToSortType,
        selectedSortType,
    )

    if (bottomSheet != KnowledgeBaseBottomSheet.None) {
        ModalBottomSheet(onDismissRequest = viewModel::hideBottomSheet) {
            SortTypeSheetContent(selectedSortType, viewModel)
        }
    }

    KnowledgeBaseContent(
        uiState,
        onBackClick,
        isSearchEnabled,
        viewModel::onSearchButtonClick,
        viewModel::onRefreshButtonClick,
        selectedSortType.value,
        viewModel::onSortTypeClick,
        viewModel.itemClickHelper::onClick,
        paddingValues ?: PaddingValues(),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgeBaseContent(
    state: KnowledgeBaseUiState,
    onBackClick: () -> Unit,
    isSearchEnabled: Boolean,
    onSearchClick: () -> Unit,
    onRefreshClick: () -> Unit,
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: () -> Unit,
    onItemClick: (KnowledgeBaseItem) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        TopAppBar(
            title = { Text(stringResource(2131820765)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
            actions = {
                IconButton(onClick = onSearchClick, enabled = isSearchEnabled) { Icon(Icons.Filled.Search, contentDescription = stringResource(app.R.string.search_hint)) }
            },
        )

        when (state) {
            is KnowledgeBaseItemsState ->
                KnowledgeBaseItems(sortType, onSortTypeClick, state.knowledgeBaseSortedItemList, onItemClick)

            LoadingState ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))

            ErrorState ->
                OfflineErrorContent(onRefreshClick, Modifier.fillMaxSize())

            else -> {}
        }
    }
}
