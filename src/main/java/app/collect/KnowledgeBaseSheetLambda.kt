/*
 * Three more factories of the same shape, each wrapping one composable that takes a single flag
 * word. Each returned function ignores its Int argument, forwards the composer it is given, and
 * ends the call with W.d_2.a0(i or 1). The lowest bit of i is always set before conversion, so a
 * captured i = 0 is sent as 1.
 */
package app.collect

import android.content.Context
import app.actions.ActionCallback
import app.choice.ChoiceState
import app.emailupdate.FunctionReferenceAdapter
import app.events.EventHandler
import app.events.EventListener
import app.listing.ListingState
import app.listingscreen.ListingScreenContent
import app.searchlist.SearchListContent
import app.selection.SelectionCallback
import app.ui.UiState
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType

// Restart lambda: recomposes the filter chips row with the same arguments.
fun KnowledgeBaseSheetLambda(
    context: Context,
    uiState: UiState,
    list: List<Any?>,
    callback: FunctionReferenceAdapter,
    modifiedType: KnowledgeBaseModifiedType,
    tertiaryCallback: FunctionReferenceAdapter,
    extra: FunctionReferenceAdapter,
    isEnabled: Boolean,
    i: Int,
): (W.l_2, Int) -> Unit =
    object : Function2<W.l_2, Int, Unit> {
        // rpInt is never read; only the captured i feeds the flag word.
        override fun invoke(rpComposer: W.l_2, rpInt: Int) {
            // FilterChipsRow takes isEnabled before extra, the reverse of this factory's parameter
            // order. callback, tertiaryCallback and extra share one type, so keep their positions
            // matched to the callee.
            FilterChipsRow(
                context,
                uiState,
                list,
                callback,
                modifiedType,
                tertiaryCallback,
                isEnabled,
                extra,
                rpComposer,
                W.d_2.a0(i or 1)
            )
        }
    }

// Restart lambda: recomposes the listing screen with the same arguments.
fun ListingScreenContentLambda(
    state: ListingState,
    isEnabled: Boolean,
    onRefresh: () -> Unit,
    onItemClick: EventHandler,
    selection: SelectionCallback,
    onFilterClick: EventHandler,
    onSortClick: EventHandler,
    contentPadding: D.g0_2,
    i: Int,
): (W.l_2, Int) -> Unit =
    object : Function2<W.l_2, Int, Unit> {
        override fun invoke(rpComposer: W.l_2, rpInt: Int) {
            // The arguments are in the same order as the factory's parameters, followed by the
            // composer and the flag word.
            ListingScreenContent(
                state,
                isEnabled,
                onRefresh,
                onItemClick,
                selection,
                onFilterClick,
                onSortClick,
                contentPadding,
                rpComposer,
                W.d_2.a0(i or 1)
            )
        }
    }

// Restart lambda: recomposes the search list with the same arguments.
fun SearchListContentLambda(
    uiState: UiState,
    query: String,
    onQueryEvent: EventListener,
    isEnabled: Boolean,
    items: List<Any?>,
    onItemEvent: EventListener,
    onAction: ActionCallback,
    choice: ChoiceState,
    i: Int,
): (W.l_2, Int) -> Unit =
    object : Function2<W.l_2, Int, Unit> {
        override fun invoke(rpComposer: W.l_2, rpInt: Int) {
            // The arguments are in the same order as the factory's parameters. The two
            // EventListener values, onQueryEvent and onItemEvent, must not be swapped, since the
            // compiler cannot tell them apart.
            SearchListContent(
                uiState,
                query,
                onQueryEvent,
                isEnabled,
                items,
                onItemEvent,
                onAction,
                choice,
                rpComposer,
                W.d_2.a0(i or 1)
            )
        }
    }
