/*
 * Packs the arguments for one of three composable calls into a single class: screen content for
 * ticket notes, knowledge base content or dashboard content. Each public constructor fixes kind
 * and spreads its arguments over shared untyped slots. The primary constructor is private, so kind
 * is always 0, 1 or 2. On invoke, kind picks the call, and each slot is cast back to the type its
 * constructor stored there, followed by the composer and the adjusted masks.
 */
package app.knowledge.ui

import android.content.Context
import androidx.compose.runtime.Composer
import actions.DashboardActionRef
import app.collect.KnowledgeBaseScreen
import app.collect.KnowledgeBaseUiState
import app.dashboard.DashboardComposablesKt
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.ticket.notes.TicketNotesState
import app.ui.compose2.ComposeUtils
import app.ui.compose4.ComposeHelpers
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import dashboard.DashboardModel
import events.DashboardEventRef
import layout.ContentPadding
import screen.ScreenState
import scroll.ListScrollState
import sheet.SheetActionRef
import ui.ViewModifier

/**
 * Composable content lambda; [kind] selects the screen content (0),
 * the knowledge base content (1) or the dashboard content (2).
 */
internal class ScreenContentLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val source: Any?,
    private val handler: Any?,
    private val text: String?,
    private val secondText: Any?,
    private val flag: Boolean,
    private val callback: Any?,
    private val extra: Any?,
    private val firstRef: Any?,
    private val option: Any?,
    private val selection: Any?,
    private val secondRef: Any?,
    private val thirdRef: Any?,
    private val fourthRef: Any?,
    private val fifthRef: Any?,
    private val trailing: Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0. Slot names do not describe the contents here. Callback, extra and firstRef hold the
     * first three actions. Option holds label, selection holds sortOption, secondRef holds
     * callback and thirdRef holds content. The kind 0 branch of invoke reads them back with this
     * same mapping.
     */
    constructor(
        screenState: ScreenState,
        notesState: TicketNotesState,
        onAction: () -> Unit,
        text: String?,
        secondText: String?,
        enabled: Boolean,
        firstAction: ViewModelActionRef,
        secondAction: ViewModelActionRef,
        thirdAction: ViewModelActionRef,
        label: String?,
        sortOption: SortOrder,
        callback: UiCallbackAdapter,
        content: (Composer, Int) -> Unit,
        fourthAction: ViewModelActionRef,
        fifthAction: ViewModelActionRef,
        padding: ContentPadding,
        changed: Int,
        defaults: Int,
    ) : this(
        kind = 0,
        target = screenState,
        source = notesState,
        handler = onAction,
        text = text,
        secondText = secondText,
        flag = enabled,
        callback = firstAction,
        extra = secondAction,
        firstRef = thirdAction,
        option = label,
        selection = sortOption,
        secondRef = callback,
        thirdRef = content,
        fourthRef = fourthAction,
        fifthRef = fifthAction,
        trailing = padding,
        changed = changed,
        defaults = defaults,
    )

    /**
     * Kind 1. The scroll state goes into option, items into extra, modifiedType into selection,
     * sortType into fourthRef and the second callback into trailing. Any change here needs the
     * matching change in the kind 1 cast list.
     */
    constructor(
        state: KnowledgeBaseUiState,
        context: Context,
        modifier: ViewModifier,
        scrollState: ListScrollState,
        text: String?,
        callback: UiCallbackAdapter,
        secondText: String?,
        items: List<*>,
        firstAction: SheetActionRef,
        modifiedType: KnowledgeBaseModifiedType,
        secondAction: SheetActionRef,
        enabled: Boolean,
        thirdAction: SheetActionRef,
        sortType: KnowledgeBaseSortType,
        fourthAction: SheetActionRef,
        secondCallback: UiCallbackAdapter,
        changed: Int,
        defaults: Int,
    ) : this(
        kind = 1,
        target = state,
        source = context,
        handler = modifier,
        option = scrollState,
        text = text,
        callback = callback,
        secondText = secondText,
        extra = items,
        firstRef = firstAction,
        selection = modifiedType,
        secondRef = secondAction,
        flag = enabled,
        thirdRef = thirdAction,
        fourthRef = sortType,
        fifthRef = fourthAction,
        trailing = secondCallback,
        changed = changed,
        defaults = defaults,
    )

    /**
     * Kind 2. The slots hold dashboard types: secondText carries thirdAction and option carries
     * firstEvent. Callback and extra carry the two plain lambdas, and fourthRef and fifthRef carry
     * the second and third events.
     */
    constructor(
        model: DashboardModel,
        firstAction: DashboardActionRef,
        text: String?,
        enabled: Boolean,
        secondAction: DashboardActionRef,
        thirdAction: DashboardActionRef,
        firstEvent: DashboardEventRef,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        fourthAction: DashboardActionRef,
        fifthAction: DashboardActionRef,
        sixthAction: DashboardActionRef,
        seventhAction: DashboardActionRef,
        secondEvent: DashboardEventRef,
        thirdEvent: DashboardEventRef,
        padding: ContentPadding,
        changed: Int,
        defaults: Int,
    ) : this(
        kind = 2,
        target = model,
        source = firstAction,
        text = text,
        flag = enabled,
        handler = secondAction,
        secondText = thirdAction,
        option = firstEvent,
        callback = onFirst,
        extra = onSecond,
        firstRef = fourthAction,
        selection = fifthAction,
        secondRef = sixthAction,
        thirdRef = seventhAction,
        fourthRef = secondEvent,
        fifthRef = thirdEvent,
        trailing = padding,
        changed = changed,
        defaults = defaults,
    )

    /**
     * A cast to a class throws ClassCastException when the slot holds another type. Each branch
     * must therefore read the slots exactly as its constructor filled them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 or 1 reaches the dashboard branch. The constructors only produce 2
        // there.
        when (kind) {
            0 -> {
                // Both masks follow the composer, and each goes through updateChangedFlags. The
                // changed mask has bit 0 set, so 2 becomes 3, and defaults is passed unchanged.
                // The flags given to invoke are not forwarded.
                ComposeHelpers.ScreenContent(target as ScreenState, source as TicketNotesState, handler as () -> Unit, text, secondText as String?, flag, callback as ViewModelActionRef, extra as ViewModelActionRef, firstRef as ViewModelActionRef, option as String?, selection as SortOrder, secondRef as UiCallbackAdapter, thirdRef as (Composer, Int) -> Unit, fourthRef as ViewModelActionRef, fifthRef as ViewModelActionRef, trailing as ContentPadding, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001), ComposeUtils.updateChangedFlags(defaults))
            }
            1 -> {
                // Slots are read in KnowledgeBaseContent's parameter order, not in slot order.
                // Handler comes third as the modifier, and option comes fourth as the scroll
                // state.
                KnowledgeBaseScreen.KnowledgeBaseContent(target as KnowledgeBaseUiState, source as Context, handler as ViewModifier, option as ListScrollState, text, callback as UiCallbackAdapter, secondText as String?, extra as List<*>, firstRef as SheetActionRef, selection as KnowledgeBaseModifiedType, secondRef as SheetActionRef, flag, thirdRef as SheetActionRef, fourthRef as KnowledgeBaseSortType, fifthRef as SheetActionRef, trailing as UiCallbackAdapter, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001), ComposeUtils.updateChangedFlags(defaults))
            }
            else -> {
                // Here secondText is cast to DashboardActionRef rather than String?, because the
                // kind 2 constructor stores thirdAction in it.
                DashboardComposablesKt.DashboardContent(target as DashboardModel, source as DashboardActionRef, text, flag, handler as DashboardActionRef, secondText as DashboardActionRef, option as DashboardEventRef, callback as () -> Unit, extra as () -> Unit, firstRef as DashboardActionRef, selection as DashboardActionRef, secondRef as DashboardActionRef, thirdRef as DashboardActionRef, fourthRef as DashboardEventRef, fifthRef as DashboardEventRef, trailing as ContentPadding, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001), ComposeUtils.updateChangedFlags(defaults))
            }
        }
    }
}
