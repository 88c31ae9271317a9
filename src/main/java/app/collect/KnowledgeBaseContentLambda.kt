/*
 * Two factories each capture every argument of one screen composable and return a two-argument
 * function that calls that composable again with the captured values and the composer passed in.
 * The returned function never reads its own Int argument. Instead it derives both flag words from
 * the captured i and i2 through W.d_2.a0, so each re-invocation repeats the values fixed when the
 * factory ran.
 */
package app.collect

import android.content.Context
import app.actions.ActionCallback
import app.detail.DetailState
import app.detailscreen.DetailScreenContent
import app.emailupdate.FunctionReferenceAdapter
import app.events.EventListener
import app.form.picker.UiCallbackAdapter
import app.search.SearchResultStore
import app.ui.UiState
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType

// Restart lambda: recomposes the knowledge base screen with the same arguments.
fun KnowledgeBaseContentLambda(
    controller: KnowledgeBaseController,
    context: Context,
    searchResultStore: SearchResultStore,
    uiState: UiState,
    clickAction: () -> Unit,
    title: String,
    searchCallback: UiCallbackAdapter,
    searchQuery: String,
    results: List<Any?>,
    onQueryChanged: FunctionReferenceAdapter,
    modifiedType: KnowledgeBaseModifiedType,
    onModifiedTypeChanged: FunctionReferenceAdapter,
    onExtensionChanged: FunctionReferenceAdapter,
    sortType: KnowledgeBaseSortType,
    onSortChanged: FunctionReferenceAdapter,
    clearCallback: UiCallbackAdapter,
    isEnabled: Boolean,
    i: Int,
    i2: Int
): (W.l_2, Int) -> Unit =
    object : Function2<W.l_2, Int, Unit> {
        // changed is ignored, so flags supplied by the caller at invocation time have no effect;
        // only the captured i and i2 matter.
        override fun invoke(composer: W.l_2, changed: Int) {
            // Arguments are positional and follow ScreenScaffoldContent's order, not this
            // factory's order: isEnabled goes between onModifiedTypeChanged and
            // onExtensionChanged. Several neighbours share the FunctionReferenceAdapter type, so a
            // misaligned edit can compile while swapping callbacks.
            ScreenScaffoldContent(
                    controller,
                    context,
                    searchResultStore,
                    uiState,
                    clickAction,
                    title,
                    searchCallback,
                    searchQuery,
                    results,
                    onQueryChanged,
                    modifiedType,
                    onModifiedTypeChanged,
                    isEnabled,
                    onExtensionChanged,
                    sortType,
                    onSortChanged,
                    clearCallback,
                    composer,
                    W.d_2.a0(i or 1),
                    W.d_2.a0(i2)
                )
        }
    }

// Restart lambda: recomposes the detail screen with the same arguments.
fun DetailScreenContentLambda(
    state: DetailState,
    onAction: ActionCallback,
    onSecondaryAction: ActionCallback,
    text: String,
    isEnabled: Boolean,
    onConfirmAction: ActionCallback,
    onCancelAction: ActionCallback,
    onEvent: EventListener,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onEditAction: ActionCallback,
    onRemoveAction: ActionCallback,
    onShareAction: ActionCallback,
    onOpenAction: ActionCallback,
    onSelectEvent: EventListener,
    onResultEvent: EventListener,
    contentPadding: D.g0_2,
    i: Int,
    i2: Int
): (W.l_2, Int) -> Unit =
    object : Function2<W.l_2, Int, Unit> {
        // As above, changed is unused and the flags are rebuilt from captured values.
        override fun invoke(composer: W.l_2, changed: Int) {
            // Here the call order matches the parameter list one to one. `i or 1` sets the lowest
            // bit of the first flag word before a0, so i = 4 becomes 5, and i = 5 stays 5. i2 is
            // passed without that bit change.
            DetailScreenContent(
                    state,
                    onAction,
                    onSecondaryAction,
                    text,
                    isEnabled,
                    onConfirmAction,
                    onCancelAction,
                    onEvent,
                    onPrimaryClick,
                    onSecondaryClick,
                    onEditAction,
                    onRemoveAction,
                    onShareAction,
                    onOpenAction,
                    onSelectEvent,
                    onResultEvent,
                    contentPadding,
                    composer,
                    W.d_2.a0(i or 1),
                    W.d_2.a0(i2)
                )
        }
    }
