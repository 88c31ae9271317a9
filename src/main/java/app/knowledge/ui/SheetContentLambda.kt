/*
 * Bundles the arguments for one of four composable calls: a ticket screen, sorted notes content, a
 * panel or a knowledge base bottom sheet. Each public constructor takes eight values plus a change
 * mask, fills all eight untyped slots and fixes kind. Invoke picks the call by kind, casts each
 * slot back, and adds the composer and the mask with bit 0 set. Only one mask is kept.
 */
package app.knowledge.ui

import androidx.compose.runtime.Composer
import app.collect.KnowledgeBaseScreen
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.ticket.notes.TicketNotesState
import app.ticket.notes.TicketNotesViewModel
import app.ui.compose2.ComposeUtils
import app.ui.compose4.ComposeHelpers
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import components.PanelKt
import layout.ContentPadding
import options.PanelOption
import panel.PanelState
import scope.ContentScope
import screen.ScreenEvents
import scroll.ListScrollState
import sheet.SheetActionRef

/**
 * Composable content lambda; [kind] selects the ticket screen (0), the sorted
 * content (1), the panel (2) or the knowledge base bottom sheet (3).
 */
internal class SheetContentLambda private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val content: Any?,
    private val handler: Any?,
    private val state: Any?,
    private val model: Any?,
    private val events: Any?,
    private val extra: Any?,
    private val trailing: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0. The two content lambdas go into content and state, onChange into handler and the
     * notes view model into extra.
     */
    constructor(
        onAction: () -> Unit,
        content: (Composer, Int) -> Unit,
        onChange: (Any?) -> Unit,
        secondContent: (Composer, Int) -> Unit,
        viewModel: TicketViewModel,
        events: ScreenEvents,
        notesViewModel: TicketNotesViewModel,
        padding: ContentPadding,
        changed: Int,
    ) : this(
        kind = 0,
        subject = onAction,
        content = content,
        handler = onChange,
        state = secondContent,
        model = viewModel,
        events = events,
        extra = notesViewModel,
        trailing = padding,
        changed = changed,
    )

    /**
     * Kind 2, though it is declared second. The panel state goes into content, onAction into
     * subject and the nullable text into handler.
     */
    constructor(
        panelState: PanelState,
        scrollState: ListScrollState,
        text: String?,
        callback: UiCallbackAdapter,
        onAction: () -> Unit,
        firstOption: PanelOption,
        secondCallback: UiCallbackAdapter,
        secondOption: PanelOption,
        changed: Int,
    ) : this(
        kind = 2,
        content = panelState,
        state = scrollState,
        handler = text,
        model = callback,
        subject = onAction,
        events = firstOption,
        extra = secondCallback,
        trailing = secondOption,
        changed = changed,
    )

    /**
     * Kind 3. The sheet sits in subject, and the three callbacks sit in handler, events and
     * trailing.
     */
    constructor(
        sheet: KnowledgeBaseBottomSheet,
        sheetAction: SheetActionRef,
        sortType: KnowledgeBaseSortType,
        firstCallback: UiCallbackAdapter,
        items: List<*>,
        secondCallback: UiCallbackAdapter,
        modifiedType: KnowledgeBaseModifiedType,
        thirdCallback: UiCallbackAdapter,
        changed: Int,
    ) : this(
        kind = 3,
        subject = sheet,
        content = sheetAction,
        state = sortType,
        handler = firstCallback,
        model = items,
        events = secondCallback,
        extra = modifiedType,
        trailing = thirdCallback,
        changed = changed,
    )

    /**
     * Kind 1. The scope is in subject and notesState in state. The sort option sits in handler and
     * the text in events.
     */
    constructor(
        scope: ContentScope,
        notesState: TicketNotesState,
        sortOption: SortOrder,
        callback: UiCallbackAdapter,
        text: String?,
        content: (Composer, Int) -> Unit,
        firstAction: ViewModelActionRef,
        secondAction: ViewModelActionRef,
        changed: Int,
    ) : this(
        kind = 1,
        subject = scope,
        state = notesState,
        handler = sortOption,
        model = callback,
        events = text,
        content = content,
        extra = firstAction,
        trailing = secondAction,
        changed = changed,
    )

    /**
     * The constructors accept their values without checks, so a wrong slot mapping shows up only
     * at invoke time, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Kinds 0, 1 and 2 have their own branches. Any other value, which from the constructors
        // can only be 3, renders the bottom sheet.
        when (kind) {
            0 -> {
                // The changed mask is OR-ed with 1 before updateChangedFlags, so 0 becomes 1 and 4
                // becomes 5. The flags argument of invoke is not forwarded.
                ComposeHelpers.TicketScreen(subject as () -> Unit, content as (Composer, Int) -> Unit, handler as (Any?) -> Unit, state as (Composer, Int) -> Unit, model as TicketViewModel, events as ScreenEvents, extra as TicketNotesViewModel, trailing as ContentPadding, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001))
            }
            1 -> {
                // Reads the kind 1 slots. Events is cast to String? because it holds the text.
                ComposeHelpers.SortedContent(subject as ContentScope, state as TicketNotesState, handler as SortOrder, model as UiCallbackAdapter, events as String?, content as (Composer, Int) -> Unit, extra as ViewModelActionRef, trailing as ViewModelActionRef, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001))
            }
            2 -> {
                // Handler is cast to String? because this constructor stored the panel text there.
                PanelKt.Panel(content as PanelState, state as ListScrollState, handler as String?, model as UiCallbackAdapter, subject as () -> Unit, events as PanelOption, extra as UiCallbackAdapter, trailing as PanelOption, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001))
            }
            else -> {
                // The casts follow the kind 3 constructor's mapping. Only this branch reads extra
                // as a modified type.
                KnowledgeBaseScreen.BottomSheetContent(subject as KnowledgeBaseBottomSheet, content as SheetActionRef, state as KnowledgeBaseSortType, handler as UiCallbackAdapter, model as List<*>, events as UiCallbackAdapter, extra as KnowledgeBaseModifiedType, trailing as UiCallbackAdapter, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001))
            }
        }
    }
}
