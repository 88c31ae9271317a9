/*
 * Builds the knowledge base search screen in Compose. KnowledgeBaseScreen reads the state holder's
 * flows and pushes selections returned from the picker screens into it. It then passes plain
 * values and callbacks down through the scaffold, content and chip-row composables, which keep no
 * state of their own. Two one-shot signals from the holder start navigation to the file-type and
 * modified-date pickers, and the current bottom sheet value decides whether a sheet card is drawn.
 * The search state chooses between a typing hint, a no-results label and the item list.
 */
package app.collect

import app.ui.theme.AppTheme
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseCommonEvents
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import java.time.Year
import typography.AppTypography

/**
 * Picker results come back as the extensionTypeList, modifiedType and sortType parameters. The
 * viewModel is resolved through hiltViewModel unless a caller supplies one.
 */
@Suppress("LongParameterList")
@Composable
internal fun KnowledgeBaseScreen(
    onBackClick: () -> Unit,
    navigateToExtensionTypes: (List<String>) -> Unit,
    extensionTypeList: List<String>,
    navigateToModifiedType: (KnowledgeBaseModifiedType?) -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    navigateToSortType: (KnowledgeBaseSortType?) -> Unit,
    sortType: KnowledgeBaseSortType?,
    navigateToItem: (KnowledgeBaseItem) -> Unit,
    viewModel: KnowledgeBaseStateHolder = hiltViewModel(),
) {
    val context = LocalContext.current
    // The requester is remembered so the same instance stays attached to the search bar across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // The scroll state is hoisted here so the horizontal chip row keeps its position while the
    // lower composables recompose.
    val scrollState = rememberScrollState()

    // Runs once when the screen enters the composition.
    LaunchedEffect(Unit) {
        // Effects run after the composition is applied, so by now the requester is attached to the
        // search bar in KnowledgeBaseContent.
        focusRequester.requestFocus()
    }

    // Applies the selections handed back from the picker screens.
    LaunchedEffect(modifiedType) { modifiedType?.let(viewModel::updateModifiedType) }
    // An empty list is never pushed, so an empty result from the picker leaves the holder's
    // current file-type filter unchanged. Each of these effects restarts only when its key
    // changes, so handing back the same value twice applies it once.
    LaunchedEffect(extensionTypeList) { if (extensionTypeList.isNotEmpty()) viewModel.updateExtensionTypeList(extensionTypeList) }
    // A null sort type is ignored, just like a null modified type above.
    LaunchedEffect(sortType) { sortType?.let(viewModel::updateSortType) }

    // Only the main screen state is collected with lifecycle awareness. The other flows below use
    // plain collectAsState.
    val state by viewModel.screenState.collectAsStateWithLifecycle()

    // The initial None means no sheet is drawn until the flow emits.
    val bottomSheetState by viewModel.bottomSheetState.collectAsState(initial = KnowledgeBaseBottomSheet.None)

    val listState by viewModel.extensionTypeListState.collectAsState()

    val modifiedTypeState by viewModel.modifiedTypeState.collectAsState()

    val resetFiltersEnabledState by viewModel.resetFiltersEnabled.collectAsState()

    // This stays a State object instead of a delegated value. The object itself goes to
    // KnowledgeBaseCommonEvents, while the sheet and the list read its .value during composition.
    val sortTypeState = viewModel.sortTypeState.collectAsState()

    val searchQueryState by viewModel.searchQueryState.collectAsState()

    // This receives the click helper, the event stream and both navigation callbacks for items and
    // sort type.
    KnowledgeBaseCommonEvents(
        context,
        viewModel.itemClickHelper,
        navigateToItem,
        viewModel.events,
        navigateToSortType,
        sortTypeState,
    )

    // The key starts as false, so the effect below also runs once on first composition.
    val isUpdating by viewModel.loadingState.flow.collectAsState(initial = false)
    LaunchedEffect(isUpdating) {
        // The effect restarts each time the flag changes. listState is read through its delegate
        // when the block runs, so the picker gets the selection current at that moment.
        viewModel.loadingState.consume { navigateToExtensionTypes(listState) }
    }

    val isClearEvent by viewModel.refreshingState.flow.collectAsState(initial = false)
    // This works the same way as the loading flag above, but opens the modified-date picker with
    // the current modified type.
    LaunchedEffect(isClearEvent) {
        viewModel.refreshingState.consume { navigateToModifiedType(modifiedTypeState) }
    }

    // The sheet gets the update* methods, which apply a choice directly. The scaffold below gets
    // the on*Click methods instead.
    bottomSheetState.showBottomSheet(
        onDismiss = viewModel::hideBottomSheet,
        sortType = sortTypeState.value,
        onSortTypeClick = viewModel::updateSortType,
        extensionTypeList = listState,
        onExtensionTypeClick = viewModel::updateExtensionTypeList,
        modifiedType = modifiedTypeState,
        onModifiedTypeClick = viewModel::updateModifiedType,
    )

    // The chips and the sort header here call the on*Click methods. Any navigation they cause
    // comes back through the events and the two one-shot signals above.
    KnowledgeBaseScaffoldContent(
        state = state,
        context = context,
        focusRequester = focusRequester,
        scrollState = scrollState,
        onBackClick = onBackClick,
        searchQuery = searchQueryState,
        onQueryChange = viewModel::search,
        placeholder = viewModel.searchPlaceholder,
        extensionTypeList = listState,
        onExtensionTypeClick = viewModel::onExtensionTypeClick,
        modifiedType = modifiedTypeState,
        onModifiedTypeClick = viewModel::onModifiedTypeClick,
        resetFiltersEnabled = resetFiltersEnabledState,
        onResetFiltersButtonClick = viewModel::onResetFiltersButtonClick,
        sortType = sortTypeState.value,
        onSortTypeClick = viewModel::onSortTypeClick,
        onItemClick = viewModel.itemClickHelper::onClick,
    )
}

/**
 * Fills the screen with the theme background, puts the top bar above the content and passes every
 * parameter except onBackClick through unchanged.
 */
@Suppress("LongParameterList")
@Composable
internal fun KnowledgeBaseScaffoldContent(
    state: KnowledgeBaseState,
    context: Context,
    focusRequester: FocusRequester,
    scrollState: ScrollState,
    onBackClick: () -> Unit,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    extensionTypeList: List<String>,
    onExtensionTypeClick: () -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    onModifiedTypeClick: () -> Unit,
    resetFiltersEnabled: Boolean,
    onResetFiltersButtonClick: () -> Unit,
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: () -> Unit,
    onItemClick: (item: KnowledgeBaseItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        // Only the top bar uses onBackClick.
        SimpleSmallTopBar(stringResource(R.string.knowledge_base), false, onBackClick)
        KnowledgeBaseContent(
            state = state,
            context = context,
            focusRequester = focusRequester,
            scrollState = scrollState,
            searchQuery = searchQuery,
            onQueryChange = onQueryChange,
            placeholder = placeholder,
            extensionTypeList = extensionTypeList,
            onExtensionTypeClick = onExtensionTypeClick,
            modifiedType = modifiedType,
            onModifiedTypeClick = onModifiedTypeClick,
            resetFiltersEnabled = resetFiltersEnabled,
            onResetFiltersButtonClick = onResetFiltersButtonClick,
            sortType = sortType,
            onSortTypeClick = onSortTypeClick,
            onItemClick = onItemClick,
        )
    }
}

@Suppress("LongParameterList")
@Composable
internal fun KnowledgeBaseContent(
    state: KnowledgeBaseState,
    context: Context,
    focusRequester: FocusRequester,
    scrollState: ScrollState,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    extensionTypeList: List<String>,
    onExtensionTypeClick: () -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    onModifiedTypeClick: () -> Unit,
    resetFiltersEnabled: Boolean,
    onResetFiltersButtonClick: () -> Unit,
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: () -> Unit,
    onItemClick: (item: KnowledgeBaseItem) -> Unit,
) {
    // There is no bottom padding, so the results can run down to the bottom edge.
    Column(
        modifier = Modifier.padding(
            start = AppTheme.spacing.md,
            top = AppTheme.spacing.md,
            end = AppTheme.spacing.md,
        ),
    ) {
        // This is where the screen-level focusRequester is attached, and it is the target of the
        // initial focus request.
        KnowledgeBaseSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            searchQuery = searchQuery,
            onQueryChange = onQueryChange,
            placeholderText = placeholder,
        )

        VerticalSpacer(AppTheme.spacing.xs)

        FilterChipsRow(
            context = context,
            scrollState = scrollState,
            extensionTypeList = extensionTypeList,
            onExtensionTypeClick = onExtensionTypeClick,
            modifiedType = modifiedType,
            onModifiedTypeClick = onModifiedTypeClick,
            resetFiltersEnabled = resetFiltersEnabled,
            onResetFiltersButtonClick = onResetFiltersButtonClick,
        )

        VerticalSpacer(AppTheme.spacing.sm)

        // Any state other than EmptyResultsState or Results draws nothing below the chips.
        when (state) {
            EmptyResultsState -> {
                // The hint appears only while the query is empty. An EmptyResultsState with a
                // non-empty query leaves the area blank.
                if (searchQuery.isEmpty()) {
                    // weight(1f) gives the label the column height left over below the search bar
                    // and the chips.
                    IconLabel(
                        R.drawable.ic_filter,
                        R.string.start_typing_to_search,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
            }

            is Results -> {
                // A Results state whose filtered list is empty shows a no-results label instead of
                // an empty list.
                if (state.filteredList.isEmpty()) {
                    IconLabel(
                        R.drawable.ic_filter,
                        R.string.no_results_found,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                } else {
                    // The list also shows the sort control, so sorting is only reachable while
                    // there are items.
                    KnowledgeBaseList(
                        sortType = sortType,
                        onSortTypeClick = { onSortTypeClick() },
                        items = state.filteredList,
                        onItemClick = onItemClick,
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * The row is stateless. Every click goes to a callback, and only the modification label is worked
 * out here.
 */
@Suppress("LongParameterList")
@Composable
internal fun FilterChipsRow(
    context: Context,
    scrollState: ScrollState,
    extensionTypeList: List<String>,
    onExtensionTypeClick: () -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    onModifiedTypeClick: () -> Unit,
    resetFiltersEnabled: Boolean,
    onResetFiltersButtonClick: () -> Unit,
) {
    // THIS_YEAR is the one case whose string gets a format argument. The argument is the current
    // year's number as text, read on each composition.
    val modificationLabel = when (modifiedType) {
        KnowledgeBaseModifiedType.THIS_YEAR -> {
            stringResource(modifiedType.nameId, Year.now().value.toString())
        }

        else -> {
            // Other types use their nameId without arguments. A null type gives a null label, and
            // ClearableField receives its placeholder alongside.
            modifiedType?.let { stringResource(it.nameId) }
        }
    }
    // The row scrolls sideways with the hoisted scrollState, so a long list of file-type chips
    // does not get cut off.
    Row(
        modifier = Modifier.horizontalScroll(scrollState),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each extension is shown through toFileTypeLabel. The all-file-types string is passed as
        // the chip label.
        FilterChips(
            items = extensionTypeList,
            label = stringResource(R.string.all_file_types),
            itemLabel = { it.toFileTypeLabel(context) },
            onClick = onExtensionTypeClick,
        )

        HorizontalSpacer(AppTheme.spacing.sm)

        ClearableField(
            label = modificationLabel,
            placeholder = stringResource(R.string.modification_date),
            onClick = onModifiedTypeClick,
        )

        // The reset text appears only when the holder reports filters to reset. It has md spacing
        // on both sides, the trailing one keeping it off the row's end.
        if (resetFiltersEnabled) {
            HorizontalSpacer(AppTheme.spacing.md)
            Text(
                modifier = Modifier.clickable(role = Role.Button) { onResetFiltersButtonClick() },
                text = stringResource(R.string.reset),
                color = AppTheme.colors.resetTextColor,
                style = AppTypography.current.secondaryText,
            )
            HorizontalSpacer(AppTheme.spacing.md)
        }
    }
}

/**
 * Shows the sort, file type or modification date sheet unless [KnowledgeBaseBottomSheet.None] is selected.
 */
@Suppress("LongParameterList")
@Composable
internal fun KnowledgeBaseBottomSheet.showBottomSheet(
    onDismiss: () -> Unit,
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: (KnowledgeBaseSortType) -> Unit,
    extensionTypeList: List<String>,
    onExtensionTypeClick: (List<String>) -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    onModifiedTypeClick: (KnowledgeBaseModifiedType?) -> Unit,
) {
    // None draws nothing. Any other value opens the same card, and the content inside decides
    // which picker to show from the sheet value.
    if (this != KnowledgeBaseBottomSheet.None) {
        ContentCard(
            onDismiss = onDismiss,
        ) {
            // The receiver tells the content which sheet to show, and onDismiss is passed so the
            // content can close the sheet itself.
            SortAndExtensionSheetContent(
                this@showBottomSheet,
                sortType,
                onSortTypeClick,
                extensionTypeList,
                onDismiss,
                onExtensionTypeClick,
                modifiedType,
                onModifiedTypeClick,
            )
        }
    }
}
