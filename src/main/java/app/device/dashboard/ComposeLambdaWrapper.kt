/*
 * Holds four untyped arguments, a captured changed-flags value and an integer kind. When invoked
 * as a composable lambda, it casts the four arguments to the types the selected composable takes
 * and calls it with the current composer. The caller must store each argument in the slot the
 * chosen kind expects. A wrong type fails with ClassCastException when invoke runs, not at
 * construction. The three secondary constructors fix kind to 0, 4 and 28 and type their arguments,
 * while every other kind goes through the primary constructor.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ItemListContent
import app.common.SectionHeader
import app.components.DeviceIdBlock
import app.components.HostState
import app.components.MessageState
import app.flow2.ScaffoldHost
import app.navhost.FunctionReference
import app.compose.lambda.NavigationLambda
import app.content.ComposableContent
import app.device2.DeviceItem
import app.executor2.EmailUtils
import app.emailupdate.FunctionReferenceAdapter
import app.fields.FieldState
import app.flow.MenuItemCallback
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.forms.FormHelpers
import app.graphics.ShapeSpec
import app.helpers.DeviceListHelpers
import app.helpers.SearchHelpers
import app.icons.IconSpec
import app.info.InfoRows
import app.inputs.InputFields
import app.interaction.InteractionSpec
import app.layout.ContentPadding
import app.listing.ListingState
import app.listing.SortMenuState
import app.lists.ListConfig
import app.mfa.MfaScreens
import app.mfa.MfaTypeInfo
import app.mfa.state.MfaState
import app.navigation.NavigationCallback
import app.panels.PanelContent
import app.panels.PanelModel
import app.sections.SectionLayout
import app.selection.SelectionHandler
import app.selection.SelectionOption
import app.selection.SelectionScreens
import app.settings.SettingsScreenHost
import app.settings.state.SettingsState
import app.slots.SlotContent
import app.spacing.SpacingValues
import app.text.TextStyleFactory
import app.transition.ScreenHost
import app.transition.TransitionHost
import app.typography.TextAppearance
import app.viewmodel.EnvironmentViewModel
import attach.picker.AttachmentViewModel
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import devices.search.DeviceSearchViewModel
import knowledgebase.KnowledgeBaseContent
import knowledgebase.sorting.KnowledgeBaseSortContent
import support.ticket.model.FormType
import support.ticket.model.TicketCustomField

/**
 * Calls one of several composables with the captured arguments, selected by [kind].
 *
 */
class ComposeLambdaWrapper(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Typed entry for kind 0. The four arguments are stored in the order they are passed, which
     * matches the casts in branch 0.
     */
    constructor(
        header: FunctionReference,
        navigation: NavigationLambda,
        onAction: Function1<*, *>,
        viewModel: DeviceDashboardViewModel,
        changed: Int,
    ) : this(header, navigation, onAction, viewModel, changed, 0)

    /**
     * Typed entry for kind 4, the styled list branch. The order again matches the casts there,
     * with the attachment view model in the fourth slot.
     */
    constructor(
        action: Function0<*>,
        items: List<*>,
        content: Function2<*, *, *>,
        viewModel: AttachmentViewModel,
        changed: Int,
    ) : this(action, items, content, viewModel, changed, 4)

    // The modifier is stored fourth and the callback third.
    constructor(
        model: PanelModel,
        action: Function0<*>,
        modifier: Modifier,
        onChange: Function1<*, *>,
        changed: Int,
    ) : this(model, action, onChange, modifier, changed, 28)

    /**
     * The changedFlags argument from the caller is never read. Every branch gets flags derived
     * only from the captured changed value, and composer is forwarded as given.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set before updateChangedFlags runs, so a captured changed of 6 becomes 6 or 1 =
        // 7 first, and an odd value such as 5 is left as it is by the or.
        val flags = updateChangedFlags(changed or 0x1)

        // Dispatch is on the constant kind, so one instance always renders the same composable.
        // Casts to generic types such as List<*> or Function1<*, *> check only the raw interface,
        // so element and parameter types are verified only when the callee uses them.
        when (kind) {
            // Slot order maps straight onto parameter order here and in most branches below. Only
            // branches 11, 12 and the fallback reorder the slots.
            0 ->
                EmailUtils.DeviceActions(
                    first as FunctionReference,
                    second as NavigationLambda,
                    third as Function1<*, *>,
                    fourth as DeviceDashboardViewModel,
                    composer,
                    flags,
                )

            1 ->
                SettingsScreenHost.SettingsScreen(
                    first as SettingsState,
                    second as FunctionReference,
                    third as SlotContent,
                    fourth as DashboardCallbacks,
                    composer,
                    flags,
                )

            2 ->
                SectionLayout.Section(
                    first as SectionHeader,
                    second as Modifier,
                    third as SpacingValues,
                    fourth as Function2<*, *, *>,
                    composer,
                    flags,
                )

            // Three String slots are passed as second, third and fourth. Swapping them at
            // construction changes which text goes where without any cast failing.
            3 ->
                com.google.common.util.concurrent.d_2.D(
                    first as FunctionReference,
                    second as String,
                    third as String,
                    fourth as String,
                    composer,
                    flags,
                )

            4 ->
                TextStyleFactory.StyledList(
                    first as Function0<*>,
                    second as List<*>,
                    third as Function2<*, *, *>,
                    fourth as AttachmentViewModel,
                    composer,
                    flags,
                )

            5 ->
                TransitionHost.TransitionContent(
                    first as Modifier,
                    second as ScreenHost,
                    third as Function1<*, *>,
                    fourth as ComposableContent,
                    composer,
                    flags,
                )

            // Kinds 6 and 7 differ only in the second slot's type and the callee. The third slot
            // is a List and the fourth a two-argument function in both.
            6 ->
                com.google.common.util.concurrent.d_2.t(
                    first as EnvironmentViewModel,
                    second as DeviceItem,
                    third as List<*>,
                    fourth as Function2<*, *, *>,
                    composer,
                    flags,
                )

            7 ->
                com.google.common.util.concurrent.d_2.C(
                    first as EnvironmentViewModel,
                    second as FormType,
                    third as List<*>,
                    fourth as Function2<*, *, *>,
                    composer,
                    flags,
                )

            8 ->
                DeviceIdBlock.IdBlock(
                    first as Function0<*>,
                    second as Modifier,
                    third as ShapeSpec,
                    fourth as ComposableContent,
                    composer,
                    flags,
                )

            9 ->
                ScaffoldHost.HostScaffold(
                    first as Function0<*>,
                    second as HostState,
                    third as InteractionSpec,
                    fourth as ComposableContent,
                    composer,
                    flags,
                )

            10 ->
                com.google.common.util.concurrent.c_2.d(
                    first as List<*>,
                    second as ViewModelActionRef,
                    third as DashboardCallbacks,
                    fourth as Modifier,
                    composer,
                    flags,
                )

            // This callee takes flags first and composer in the middle, so the slots are passed as
            // first, fourth, composer, second, third. The adapter must therefore sit in the fourth
            // slot and the string in the third.
            11 ->
                com.google.common.util.concurrent.c_2.e(
                    flags,
                    first as TicketCustomField,
                    fourth as UiCallbackAdapter,
                    composer,
                    second as Modifier,
                    third as String,
                )

            // This has the same shape as kind 11, but the third and fourth slots are swapped: the
            // adapter is read from the third slot, the modifier from the fourth and the string
            // from the second. Building an instance with kind 11's layout fails at the cast of the
            // third slot.
            12 ->
                com.google.common.util.concurrent.c_2.f(
                    flags,
                    first as TicketCustomField,
                    third as UiCallbackAdapter,
                    composer,
                    fourth as Modifier,
                    second as String,
                )

            // The third slot must be an ArrayList, not just any List. A List of another
            // implementation fails the cast here.
            13 ->
                ItemListContent.ItemList(
                    first as Function0<*>,
                    second as Function1<*, *>,
                    third as ArrayList<*>,
                    fourth as ListingState,
                    composer,
                    flags,
                )

            // Kinds 14 and 15 share the sort type, list and adapter slots. They differ in the
            // second slot, a sort menu state here and a function reference adapter in 15, and in
            // the composable called.
            14 ->
                KnowledgeBaseContent.SortContent(
                    first as KnowledgeBaseSortType,
                    second as SortMenuState,
                    third as List<*>,
                    fourth as UiCallbackAdapter,
                    composer,
                    flags,
                )

            15 ->
                KnowledgeBaseSortContent.SortContent(
                    first as KnowledgeBaseSortType,
                    second as FunctionReferenceAdapter,
                    third as List<*>,
                    fourth as UiCallbackAdapter,
                    composer,
                    flags,
                )

            // The third slot must hold a StoreLauncher instance, not just any Function0. Kind 17
            // expects a FunctionReferenceAdapter there instead and a NavigationCallback in the
            // fourth slot.
            16 ->
                com.google.common.util.concurrent.d_2.n(
                    first as FieldState,
                    second as ContentPadding,
                    third as StoreLauncher,
                    fourth as MenuItemCallback,
                    composer,
                    flags,
                )

            17 ->
                com.google.common.util.concurrent.d_2.o(
                    first as FieldState,
                    second as ContentPadding,
                    third as FunctionReferenceAdapter,
                    fourth as NavigationCallback,
                    composer,
                    flags,
                )

            18 ->
                DeviceListHelpers.DeviceList(
                    first as Function0<*>,
                    second as DeviceItem,
                    third as List<*>,
                    fourth as Function1<*, *>,
                    composer,
                    flags,
                )

            // The first slot here is a String, unlike the function or modifier that leads most
            // other branches.
            19 ->
                MfaScreens.MfaContent(
                    first as String,
                    second as MfaTypeInfo,
                    third as MessageState,
                    fourth as MfaState,
                    composer,
                    flags,
                )

            20 ->
                FormHelpers.FormList(
                    first as Function0<*>,
                    second as FormType,
                    third as List<*>,
                    fourth as Function1<*, *>,
                    composer,
                    flags,
                )

            // All three function slots are cast only to Function1<*, *>, so passing them in the
            // wrong order is not detected here.
            21 ->
                androidx.compose.ui.viewinterop.a_2.a(
                    first as Modifier,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    composer,
                    flags,
                )

            22 ->
                SearchHelpers.SearchResults(
                    first as Function0<*>,
                    second as List<*>,
                    third as Function2<*, *, *>,
                    fourth as DeviceSearchViewModel,
                    composer,
                    flags,
                )

            23 ->
                com.google.common.util.concurrent.c_2.w(
                    first as List<*>,
                    second as ListConfig,
                    third as Function0<*>,
                    fourth as Function1<*, *>,
                    composer,
                    flags,
                )

            24 ->
                InputFields.TextInput(
                    first as Modifier,
                    second as TextAppearance,
                    third as String,
                    fourth as FieldState,
                    composer,
                    flags,
                )

            // Kinds 25 and 26 both take an IconSpec, a String and a SelectionHandler, but in
            // different slots. The icon is second in 25 and third in 26, and the string is third
            // in 25 and first in 26.
            25 ->
                SelectionScreens.SelectionList(
                    first as List<*>,
                    second as IconSpec,
                    third as String,
                    fourth as SelectionHandler,
                    composer,
                    flags,
                )

            26 ->
                SelectionScreens.SelectionItem(
                    first as String,
                    second as SelectionOption,
                    third as IconSpec,
                    fourth as SelectionHandler,
                    composer,
                    flags,
                )

            // Two String slots come first, and their order decides which text goes where, with no
            // type check to catch a swap.
            27 ->
                InfoRows.InfoRow(
                    first as String,
                    second as String,
                    third as FunctionReferenceAdapter,
                    fourth as Modifier,
                    composer,
                    flags,
                )

            else ->
                PanelContent.Panel(
                    first as PanelModel,
                    second as Function0<*>,
                    fourth as Modifier,
                    third as Function1<*, *>,
                    composer,
                    flags,
                )
        }
    }
}
