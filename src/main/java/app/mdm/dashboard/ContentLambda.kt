/*
 * Packs up to five untyped arguments, a flags value and a numeric id into one Compose lambda that
 * takes a Composer and a changed mask, so one class stands for many composable calls. Each
 * secondary constructor reorders its typed parameters into the five slots and fixes the id. invoke
 * switches on that id and casts the slots back. Most branches then call a composable with flags
 * passed through updateChangedFlags, while ids 3 and 13 emit their content directly. Id 3 builds a
 * constraint layout block: a header column holding an icon row, a title and body text, plus two
 * buttons, and it reports helper changes through a side effect. The slot order a constructor uses
 * must match the casts in its branch.
 */
package app.mdm.dashboard

import actions.ActionDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import buttons.ButtonComposables
import callbacks.ClickCallback
import callbacks.SelectCallback
import cards.CardComposables
import app.ui.theme.AppColorScheme as AppColors
import colors.AppColorsProvider
import com.google.common.util.concurrent.c_2
import common.StateUpdateLambda
import constraints.MarginConstraintLambda
import constraints.RefConstraintLambda
import details.DetailsActions
import details.DetailsItem
import details.DetailsListener
import devices.DeviceActions
import devices.DeviceInfo
import dialogs.DialogComposables
import dimens.AppDimensProvider
import events.EventStream
import features.FeatureState
import fields.FieldComposables
import fields.FieldOptions
import fields.FieldState
import filters.FilterState
import grid.GridState
import handlers.EventHandler
import history.HistoryState
import home.HomeState
import icons.AppIcons
import info.InfoItem
import input.InputState
import labels.LabelSet
import layout.LayoutComposables
import lists.ListState
import messages.MessageHostState
import app.navigation3.NavigationAction
import panels.PanelComposables
import pickers.PickerState
import rows.RowComposables
import scaffold.ScaffoldController
import screens.ScreenComposables
import search.SearchComposables
import selection.SelectionComposables
import shapes.AppShapes
import spacing.SpacingComposables
import status.StatusState
import theme.ThemeComposables
import tracking.TrackingHandler
import app.ui.theme.AppTextStyles as AppTypography
import typography.AppTypographyProvider
import values.ValueState
import widgets.WidgetState

/**
 * Composable lambda whose [switchId] selects which body runs. Most bodies restart a
 * composable with the captured arguments.
 */
class ContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changedFlags: Int,
    private val switchId: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Sets id 1. featureState goes to the second slot and deviceInfo to the fourth, which is the
     * order case 1 casts them back in, so the parameter order here differs from the slot order.
     */
    constructor(
        actionDispatcher: ActionDispatcher,
        deviceInfo: DeviceInfo,
        featureState: FeatureState,
        trackingHandler: TrackingHandler,
        statusState: StatusState,
        changedFlags: Int,
    ) : this(actionDispatcher, featureState, trackingHandler, deviceInfo, statusState, changedFlags, 1)

    /**
     * Sets id 3. changedFlags comes fifth among the parameters, but onSecondaryClick is stored in
     * the fifth slot and later read there as the secondary button's NavigationAction; the tracker,
     * scope and helper callback fill the first three slots.
     */
    constructor(
        contentTracker: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        onPrimaryClick: ClickCallback,
        changedFlags: Int,
        onSecondaryClick: NavigationAction,
    ) : this(contentTracker, scope, onHelpersChanged, onPrimaryClick, onSecondaryClick, changedFlags, 3)

    /**
     * Sets id 2 and keeps the theme pieces in parameter order, so case 2 can pass them straight to
     * AppTheme with the content lambda last.
     */
    constructor(
        colors: AppColors,
        shapes: AppShapes,
        icons: AppIcons,
        typography: AppTypography,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(colors, shapes, icons, typography, content, changedFlags, 2)

    /**
     * Sets id 13; case 13 reads the state in the second slot and wraps it rather than passing it
     * on as it is.
     */
    constructor(
        items: List<*>,
        state: MutableState<*>,
        onItemSelected: Function1<*, *>,
        itemContent: Function3<*, *, *, *>,
        onItemAction: Function2<*, *, *>,
        changedFlags: Int,
    ) : this(items, state, onItemSelected, itemContent, onItemAction, changedFlags, 13)

    /**
     * Sets id 6, the dialog branch, which casts all three trailing slots to no-argument callbacks.
     */
    constructor(
        scaffold: ScaffoldController,
        events: EventStream,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        changedFlags: Int,
    ) : this(scaffold, events, onFirstAction, onSecondAction, onThirdAction, changedFlags, 6)

    /**
     * Sets id 15, which no numbered branch matches, so it runs the else branch that builds the
     * field. Ids 0, 4, 5, 7 to 12 and 14 can only be set through the primary constructor.
     */
    constructor(
        fieldState: FieldState,
        onAction: () -> Unit,
        modifier: Modifier,
        options: FieldOptions,
        onValueChange: Function1<*, *>,
        changedFlags: Int,
    ) : this(fieldState, onAction, modifier, options, onValueChange, changedFlags, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the slots to the types its composable expects. A slot holding another
        // type makes the as cast throw when this lambda runs, so the id and the constructor that
        // set it must agree.
        when (switchId) {
            0 -> {
                // Bit 0 is set on the captured flags before updateChangedFlags, so every restart
                // passes flags with the low bit on; for example, captured flags of 6 become 7. The
                // same pattern recurs in every branch that forwards flags.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // The first and fourth slots are both cast to DeviceInfo and passed as separate
                // arguments.
                val secondDevice = fourth as DeviceInfo
                c_2.s(
                    first as DeviceInfo, second as HomeState, third as TrackingHandler, secondDevice,
                    fifth as MDMDashboardViewModel, composer, updatedFlags,
                )
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val trackingHandler = third as TrackingHandler
                LayoutComposables.StatusOverview(
                    first as ActionDispatcher, fourth as DeviceInfo, second as FeatureState, trackingHandler,
                    fifth as StatusState, composer, updatedFlags,
                )
            }
            2 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val content = fifth as ComposableLambda
                val icons = third as AppIcons
                ThemeComposables.AppTheme(
                    first as AppColors, second as AppShapes, icons, fourth as AppTypography, content, composer, updatedFlags,
                )
            }
            3 -> {
                // The 0xb mask keeps bits 0, 1 and 3 of changed, and the body is skipped only when
                // the result is 2 and the composer is skipping. For changed = 6 the mask gives 2,
                // so a skipping composer jumps to the group end. For changed = 7 it gives 3 and
                // the body runs, because bit 0 is set.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Unit>).value = Unit
                    val scope = second as ConstraintLayoutScope
                    // The helpers hash is read before reset, so the end of the body can tell
                    // whether this pass changed the constraint helpers.
                    val previousHelpersHashCode = scope.helpersHashCode
                    scope.reset()
                    // Three refs are destructured in order: the header column, the primary button
                    // and the secondary button. The header is constrained against the primary
                    // button, and the primary button against the secondary one.
                    val (headerRef, primaryButtonRef, secondaryButtonRef) = scope.createRefs()
                    // Spacing and edge margin come from the dimens provider and serve as keys for
                    // the remembered constraint lambdas below.
                    val spacing = AppDimensProvider.current(composer).spacing
                    val edgeMargin = AppDimensProvider.current(composer).edgeMargin
                    val modifier = Modifier
                    // A replaceable group around each remembered lambda keeps its slot apart from
                    // the others, so each of the three rememberedValue reads sees its own value.
                    composer.startReplaceableGroup(1282770307)
                    // Using or instead of || calls composer.changed for both keys on every pass,
                    // so both keys always take their slots.
                    val headerChanged = composer.changed(primaryButtonRef) or composer.changed(spacing)
                    var headerConstraints = composer.rememberedValue()
                    // The constraint lambda is rebuilt when either key changed or when nothing is
                    // stored yet (Composer.Empty on first composition), and the new one is stored
                    // for later passes.
                    if (headerChanged || headerConstraints == Composer.Empty) {
                        headerConstraints = RefConstraintLambda(primaryButtonRef, spacing, 0)
                        composer.updateRememberedValue(headerConstraints)
                    }
                    composer.endReplaceableGroup()
                    val headerModifier = with(scope) {
                        modifier.constrainAs(headerRef, headerConstraints as ConstrainScope.() -> Unit)
                    }
                    // Header column node
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
                    // The key hash, composition locals and materialized modifier are captured
                    // before startReusableNode, so they are read in the parent's context and then
                    // applied to the new node.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(headerModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the column node. While inserting, a node is created from
                    // ComposeUiNode.Constructor; otherwise the existing node is reused, and the
                    // updaters below write into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set applies a value to the node only when inserting or when it
                    // differs from the value remembered last time.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied by hand under the same rule Updater.set uses: only
                    // when inserting or when it differs from the remembered hash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // Icon and title row node
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val rowAlignment = Alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRowModifier = composer.materializeModifier(rowModifier)
                    // The row node opens inside the still-open column node, so the icon, spacer
                    // and title become children of the row, and the row becomes a child of the
                    // column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedRowModifier, setModifier)
                    Image(painterResource(2131230875, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                    SpacingComposables.HorizontalSpacer(AppDimensProvider.current(composer).iconGap, composer, 0)
                    val title = ThemeComposables.stringResource(composer, 2131820878)
                    val titleStyle = AppTypographyProvider.current(composer).title
                    val titleColor = AppColorsProvider.current(composer).text
                    Text(
                        title, modifier.fillMaxWidth(1.0f), titleColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528,
                    )
                    // This endNode closes the row, so the spacer and body text that follow are
                    // added to the column.
                    composer.endNode()
                    LayoutComposables.VerticalSpacer(spacing, composer, 0)
                    val body = ThemeComposables.stringResource(composer, 2131820877)
                    val bodyStyle = AppTypographyProvider.current(composer).body
                    val bodyColor = AppColorsProvider.current(composer).text
                    Text(
                        body, modifier.fillMaxWidth(1.0f), bodyColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528,
                    )
                    // This endNode closes the column, so the buttons that follow are placed
                    // directly in the constraint layout scope.
                    composer.endNode()
                    val primaryLabel = ThemeComposables.stringResource(composer, 2131820654)
                    val primaryColor = AppColorsProvider.current(composer).primaryAction
                    // The primary button's constraints use the secondary button's ref and the
                    // spacing as keys.
                    composer.startReplaceableGroup(1282772114)
                    val primaryChanged = composer.changed(secondaryButtonRef) or composer.changed(spacing)
                    var primaryConstraints = composer.rememberedValue()
                    if (primaryChanged || primaryConstraints == Composer.Empty) {
                        primaryConstraints = RefConstraintLambda(secondaryButtonRef, spacing, 1)
                        composer.updateRememberedValue(primaryConstraints)
                    }
                    composer.endReplaceableGroup()
                    val primaryModifier = with(scope) {
                        modifier.constrainAs(primaryButtonRef, primaryConstraints as ConstrainScope.() -> Unit)
                    }
                    // changedFlags shr 3 and 0x70 moves bits 7 to 9 of the captured flags into
                    // bits 4 to 6, which are the bits Compose uses for a composable's second
                    // argument, here the click callback. For changedFlags = 0x200 this gives 0x40.
                    ButtonComposables.ActionButton(
                        primaryLabel, fourth as ClickCallback, primaryModifier, false, null, null, primaryColor,
                        composer, changedFlags shr 3 and 0x70, 56,
                    )
                    val secondaryLabel = ThemeComposables.stringResource(composer, 2131820852)
                    val secondaryColor = AppColorsProvider.current(composer).secondaryAction
                    // The secondary button's constraints depend only on the edge margin, so that
                    // is the only key checked.
                    composer.startReplaceableGroup(1282772618)
                    val secondaryChanged = composer.changed(edgeMargin)
                    var secondaryConstraints = composer.rememberedValue()
                    if (secondaryChanged || secondaryConstraints == Composer.Empty) {
                        secondaryConstraints = MarginConstraintLambda(edgeMargin, 0)
                        composer.updateRememberedValue(secondaryConstraints)
                    }
                    composer.endReplaceableGroup()
                    val secondaryModifier = with(scope) {
                        modifier.constrainAs(secondaryButtonRef, secondaryConstraints as ConstrainScope.() -> Unit)
                    }
                    // The secondary button takes bits 10 to 12 of the captured flags in the same
                    // way, shifted by 6 into bits 4 to 6; for changedFlags = 0x1000 this yields
                    // 0x40.
                    ButtonComposables.ActionButton(
                        secondaryLabel, fifth as NavigationAction, secondaryModifier, false, null, null, secondaryColor,
                        composer, changedFlags shr 6 and 0x70, 56,
                    )
                    // Notify the layout when the constraint helpers changed during this pass
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        // SideEffect runs the helper callback after this composition is applied,
                        // and only on passes where the helpers hash changed.
                        SideEffect(third as () -> Unit, composer, 0)
                    }
                }
            }
            4 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val secondHandler = fourth as EventHandler
                val thirdHandler = fifth as EventHandler
                val events = second as EventStream
                val firstHandler = third as EventHandler
                ScreenComposables.EventsScreen(
                    first as ScaffoldController, events, firstHandler, secondHandler, thirdHandler, composer, updatedFlags,
                )
            }
            5 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val firstHandler = fourth as EventHandler
                val secondHandler = fifth as EventHandler
                val events = third as EventStream
                ScreenComposables.MessagesScreen(
                    first as ScaffoldController, second as MessageHostState, events, firstHandler, secondHandler,
                    composer, updatedFlags,
                )
            }
            6 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                DialogComposables.ActionsDialog(
                    first as ScaffoldController, second as EventStream, third as () -> Unit, fourth as () -> Unit,
                    fifth as () -> Unit, composer, updatedFlags,
                )
            }
            7 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // The third slot is cast to a nullable Boolean, so null is accepted there; case 8
                // casts the same slot types and differs only in the composable it calls.
                ThemeComposables.PickerSection(
                    first as PickerState, second as PickerState, third as Boolean?, fourth as DeviceActions,
                    fifth as DetailsListener, composer, updatedFlags,
                )
            }
            8 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                PanelComposables.PickerPanel(
                    first as PickerState, second as PickerState, third as Boolean?, fourth as DeviceActions,
                    fifth as DetailsListener, composer, updatedFlags,
                )
            }
            9 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                ScreenComposables.GridScreen(
                    first as GridState, second as SelectCallback, third as DetailsItem, fourth as Modifier,
                    fifth as PaddingValues, composer, updatedFlags,
                )
            }
            10 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // The third slot must hold a non-null String; a null there makes the cast throw.
                ButtonComposables.HistoryScreen(
                    first as HistoryState, second as InputState, third as String, fourth as DetailsActions,
                    fifth as SelectCallback, composer, updatedFlags,
                )
            }
            11 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                RowComposables.DetailsList(
                    first as ListState, second as List<*>, third as DetailsItem, fourth as DetailsItem,
                    fifth as ActionDispatcher, composer, updatedFlags,
                )
            }
            12 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                CardComposables.InfoCard(
                    first as AppColors, second as LabelSet, third as FilterState, fourth as InfoItem,
                    fifth as ValueState, composer, updatedFlags,
                )
            }
            13 -> {
                // Uses the same skip test as case 3.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = second as MutableState<*>
                    // The state's value is read on every pass and passed down, so the list always
                    // receives the current value.
                    val value = state.value
                    composer.startReplaceableGroup(551300815)
                    var onValueChange = composer.rememberedValue()
                    // Remembered with no keys: the update lambda is built only when the slot is
                    // empty and is reused afterwards, bound to the state instance seen on that
                    // first pass.
                    if (onValueChange == Composer.Empty) {
                        onValueChange = StateUpdateLambda(state, 19)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceableGroup()
                    // The flags keep only bit 9 of the captured flags, moved to bit 6, and always
                    // set bits 3, 7 and 8 (0x188). For changedFlags = 0x200 this gives 0x1C8;
                    // otherwise it gives 0x188.
                    SelectionComposables.SelectableList(
                        first as List<*>,
                        value,
                        onValueChange as Function1<*, *>,
                        third as Function1<*, *>,
                        fourth as Function3<*, *, *, *>,
                        fifth as Function2<*, *, *>,
                        composer,
                        (changedFlags shr 6 and 0x8) shl 3 or 0x188,
                    )
                }
            }
            14 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val handler = fourth as EventHandler
                val modifier = fifth as Modifier
                val widgetState = third as WidgetState
                SearchComposables.WidgetList(
                    first as List<*>, second as String, widgetState, handler, modifier, composer, updatedFlags,
                )
            }
            else -> {
                // Runs for id 15 from its constructor and for any id above 14. The slot order
                // matches that constructor, with onAction second and the value-change callback
                // fifth.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val onValueChange = fifth as Function1<*, *>
                val onAction = second as () -> Unit
                val modifier = third as Modifier
                FieldComposables.Field(
                    first as FieldState, onAction, modifier, fourth as FieldOptions, onValueChange, composer, updatedFlags,
                )
            }
        }
    }
}
