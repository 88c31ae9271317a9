/*
 * Packs the two arguments of many different composables into one restart lambda. The constructors
 * store them as first and second with a mode tag, and invoke casts them back to the types that
 * mode expects and re-calls that composable with the current composer. The secondary constructors
 * fix the argument order and mode for six cases. Every branch ignores the incoming changed value
 * and passes the captured flags with bit 0 set.
 */
package galbedor

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.collections.CollectionHolder
import app.components.DividerHelper
import app.composables.showClickableItem
import app.composables.showUiState
import app.content.ComposableContent
import app.compose.helpers.FieldTypeSelector
import app.data.network.NetworkComponents
import app.devices.DeviceNameScreen
import app.fields.HorizontalDivider
import app.form.picker.CustomFieldCallback
import app.form.picker.UiCallbackAdapter
import app.flow2.MutexGuardedState
import app.items.ClickableItem
import app.knowledge.KnowledgeBaseItem
import app.lists.ItemsContent
import app.navhost.FunctionReference
import app.navigation.setup.NavigationHost
import app.navigation3.AppStateContent
import app.navigation3.ModifiedTypeSelector
import app.navigation3.NavigationAction
import app.note.add.NoteActionReference
import app.notes.Spacer
import app.reminders.ReminderViewModel
import app.screens.ScreenHost
import sessionui.SessionViewModel
import app.slots.SlotContent
import app.slots.SlotHost
import app.state.UiState
import app.ui.compose4.ComposeHelpers
import app.ui.compose4.NavRouteUtils
import app.ui.settings.ImagePager
import app.widgets.showScanPhase
import app.widgets.showWrapped
import app.wrappers.ContentWrapper
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketItem
import app.device.dashboard.FunctionReferenceAdapter

/**
 * Restart lambda that recomposes one of several composables, chosen by [mode],
 * with the captured arguments and updated changed flags.
 */
internal class RestartableContentLambda(
    private val first: Any,
    private val second: Any,
    private val flags: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 0: the list is stored as first and the callback as second, the reverse of the parameter
     * order here.
     */
    constructor(flags: Int, onItem: Function1<*, *>, items: List<*>) : this(items, onItem, flags, 0)

    /**
     * Mode 1: text is stored as first and the callback as second; the showTitledItem branch then
     * passes them in yet another order.
     */
    constructor(flags: Int, text: String, onItem: Function1<*, *>) : this(text, onItem, flags, 1)

    /**
     * Mode 16: the ticket item is first and the two-argument change callback second.
     */
    constructor(ticketItem: TicketItem, onChange: Function2<*, *, *>, flags: Int) : this(ticketItem, onChange, flags, 16)

    /**
     * Mode 11 swaps its parameters: items are stored as first and pagerState as second, and the
     * ImagePager branch casts them back accordingly, passing pagerState before the list.
     */
    constructor(pagerState: PagerState, items: List<*>, flags: Int) : this(items, pagerState, flags, 11)

    /**
     * Mode 3: the knowledge base item is first and its click callback second.
     */
    constructor(item: KnowledgeBaseItem, onItem: Function1<*, *>, flags: Int) : this(item, onItem, flags, 3)

    /**
     * Mode 6, not 5: both sort-type branches take a KnowledgeBaseSortType as first, and this
     * constructor selects the one whose second value is a one-argument callback rather than a
     * no-argument one.
     */
    constructor(sortType: KnowledgeBaseSortType, onSortType: Function1<*, *>, flags: Int) : this(sortType, onSortType, flags, 6)
    
    /**
     * A mismatch between mode and the stored values' types surfaces as a ClassCastException here
     * or, for unchecked generic casts such as Function1<Any, Unit>, only when the callback is
     * later called.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Modes 0 through 26 are listed explicitly; any other value, including negatives, falls
        // through to the SlotHost branch.
        when (mode) {
            0 -> NavRouteUtils.showItemList(
                first as List<*>, second as Function1<Any, Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            // showTitledItem takes the flags first and the text last, so the order differs from
            // most branches.
            1 -> NavRouteUtils.showTitledItem(
                updateChangedFlags(flags or 1),
                second as Function1<Any, Unit>, composer, first as String
            )
            // Apart from 3, 6, 11 and 16, the modes from here on have no secondary constructor and
            // are reached only through the primary one with an explicit mode number.
            2 -> ScreenHost.showCustomField(
                first as TicketCustomField, second as CustomFieldCallback,
                composer, updateChangedFlags(flags or 1)
            )
            3 -> DividerHelper.showKnowledgeItem(
                first as KnowledgeBaseItem, second as Function1<Any, Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            4 -> ModifiedTypeSelector(
                first as KnowledgeBaseModifiedType, second as UiCallbackAdapter,
                composer, updateChangedFlags(flags or 1)
            )
            5 -> com.google.common.util.concurrent.c_2.o(
                first as KnowledgeBaseSortType, second as Function0<Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            6 -> com.google.common.util.concurrent.d_2.E(
                first as KnowledgeBaseSortType, second as Function1<Any, Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            7 -> HorizontalDivider.showFieldRow(
                first as Function1<Any, Unit>, second as TicketCustomField,
                composer, updateChangedFlags(flags or 1)
            )
            8 -> com.google.common.util.concurrent.d_2.H(
                first as ComposableContent, second as SessionViewModel,
                composer, updateChangedFlags(flags or 1)
            )
            // ConfirmDialog likewise takes the flags first and the string last, with the Boolean
            // callback stored as first.
            9 -> ComposeHelpers.ConfirmDialog(
                updateChangedFlags(flags or 1),
                first as Function1<Boolean, Unit>, composer, second as String
            )
            10 -> showClickableItem(
                first as ClickableItem, second as Function0<Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            11 -> ImagePager(
                second as PagerState, first as List<*>,
                composer, updateChangedFlags(flags or 1)
            )
            12 -> FieldTypeSelector(
                first as Priority, second as FunctionReferenceAdapter,
                composer, updateChangedFlags(flags or 1)
            )
            13 -> showUiState(
                first as UiState, second as Function0<Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            14 -> showScanPhase(
                first as ScanPhase, second as FunctionReferenceAdapter,
                composer, updateChangedFlags(flags or 1)
            )
            // Only first is cast here; second is handed on as stored.
            15 -> (first as e0.a_2).a(
                second, composer, updateChangedFlags(flags) or 1
            )
            16 -> DeviceNameScreen.showTicketItem(
                first as TicketItem, second as Function2<UiState, Boolean, Unit>,
                composer, updateChangedFlags(flags or 1)
            )
            17 -> ScreenHost.showLifecycleList(
                first as List<*>, second as androidx.lifecycle.m_2, composer, updateChangedFlags(flags or 1)
            )
            18 -> ScreenHost.showReminder(
                first as FunctionReference, second as ReminderViewModel,
                composer, updateChangedFlags(flags or 1)
            )
            19 -> DividerHelper.showModifier(
                first as Modifier, second as NavigationAction,
                composer, updateChangedFlags(flags or 1)
            )
            20 -> DeviceNameScreen.showCollection(
                first as CollectionHolder, second as Collection<*>, composer, updateChangedFlags(flags or 1)
            )
            21 -> showWrapped(
                first as ContentWrapper, second as e0.a_2, composer, updateChangedFlags(flags or 1)
            )
            22 -> AppStateContent(
                first as MutexGuardedState, second as NavigationHost,
                composer, updateChangedFlags(flags or 1)
            )
            23 -> app.dashboard.A_2.g(
                first as ArrayList<*>, second as Modifier,
                composer, updateChangedFlags(flags or 1)
            )
            // second is passed uncast, so its type is whatever the caller stored for this mode.
            24 -> (first as ItemsContent).showItems(
                second, composer, updateChangedFlags(flags or 1)
            )
            25 -> NetworkComponents.showIdpName(
                first as String, second as Modifier, composer, updateChangedFlags(flags or 1)
            )
            26 -> Spacer.showNoteAction(
                first as NoteActionReference, second as Modifier,
                composer, updateChangedFlags(flags or 1)
            )
            else -> (first as SlotHost).show(
                second as SlotContent, composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
