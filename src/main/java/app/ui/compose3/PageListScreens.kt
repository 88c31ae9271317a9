/*
 * Composable rendering functions for a page that shows a banner, a header row, a list of entries
 * and an empty-state area, plus a set of dialogs and small size, color and offset helpers. Every
 * rendering function takes a Composer, opens a restart group with a fixed key, often folds its
 * parameters into a dirty bitmask to decide whether it may skip, and before returning stores a
 * restarter on the scope from endRestartGroup so the same call can be replayed. renderPageLayout
 * drives the page: it emits a column node, calls renderActionButton, renderPageItems or
 * renderPageList and renderEmptyState, and hands each callee its own parameter's slice of the
 * changed flags. renderTitledDialog and renderDialogWithCancel build a modifier and delegate to
 * renderAlertDialog, while renderInputDialog builds its own constraint-based body.
 */
package app.ui.compose3

import actions.Action
import banner.ComposeUtils
import borders.Borders
import callbacks.ItemClickHandler
import clip.ClipModifiers
import common.DividerHelper
import composables.ValueRestartLambda
import constraint.ConstraintMeasurePolicy
import constraint.ConstraintRefresh
import constraint.ConstraintSemantics
import constraint.IntRestartLambda
import constraints.ConstraintLayoutScope
import constraints.ConstraintSetForInlineDsl
import constraints.Measurer
import corners.ColorProvider
import density.Density
import density.Dp
import dialog.AlertDialogContent
import dialog.AlertDialogRestarter
import dialog.InputDialogContent
import dialogs.TitledDialogRestarter
import dimens.AppDimensions
import dimension.SizeUnpacker
import display.Orientation
import functions.Callback
import geometry.Sizes
import graphics.BorderBrush
import graphics.ColorBrush
import graphics.Shape
import handlers.ClickHandler
import app.ui.compose4.ComposeHelpers
import inputs.InputDialogRestarter
import interaction.Semantics
import items.ItemRows
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxLayout
import layout.LayoutHelper
import layout.RowLayout
import levels.LogLevel
import locals.CompositionLocals
import app.flow2.CardColors2
import app.flow2.ScaffoldHost
import app.flow2.TextComponent
import measure.SurfaceHost
import model.ListEntry
import node.ComposeNodeFunctions
import pagelist.PageLayoutRestarter
import pagelist.PageListRestarter
import pagelist.PageListSingletons
import pagelist.PageListSlot
import popups.CancelDialogRestarter
import resources.StringResources
import restart.ModifierRestartLambda
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.EmptyComposerValue
import runtime.MutableStateHolder
import app.ui.theme.AppDimens
import strokes.AppStrokes
import app.ui.theme.AppTheme
import titles.TitleText
import typography.AppTypography
import ui.Alignments
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import widgets.Widgets
import window.DialogProperties

import androidx.compose.foundation.BorderModifierNodeElement

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Subclasses supply four reflective lookups keyed by a Class; the rendering helpers live in the
 * companion and are exposed as JVM static methods, so they need no instance.
 */
abstract class PageListScreens {

    abstract fun findAccessor(type: Class<*>, field: Field): Method

    abstract fun findConstructor(type: Class<*>): Constructor<*>

    abstract fun componentNames(type: Class<*>): Array<String>

    abstract fun isSupported(type: Class<*>): Boolean

    companion object {

        /**
         * Renders the entries as two panes handed to DividerHelper.dualPane; both pane lambdas
         * wrap the same items and onItemClick and differ only in their key and PageListSlot index
         * 0 or 1. There is no dirty check, so whenever this runs it draws its body.
         */
        @JvmStatic
        fun renderPageList(items: List<ListEntry>, onItemClick: ItemClickHandler, composer: Composer, changed: Int) {
            // The cast throws ClassCastException for any Composer that is not a ComposerImpl; each
            // rendering function here relies on the same cast.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1247779804)
            // An empty list emits nothing: the restart group is closed at once and the early
            // return skips the panes, but a restarter is still stored so the scope can be
            // replayed.
            if (items.isEmpty()) {
                val emptyScope = composerImpl.endRestartGroup()
                if (emptyScope != null) {
                    emptyScope.block = PageListRestarter(items, onItemClick, changed, 0)
                }
                return
            }
            // The trailing 0.0f, 54 and 4 are passed to dualPane unchanged.
            DividerHelper.dualPane(
                ComposableLambdas.composableLambda(-1991800823, composerImpl, PageListSlot(items, onItemClick, 0)),
                ComposableLambdas.composableLambda(-912258776, composerImpl, PageListSlot(items, onItemClick, 1)),
                0.0f,
                composerImpl,
                54,
                4
            )
            // Re-runs this function with the same arguments on recomposition
            val restartScope = composerImpl.endRestartGroup()
            // endRestartGroup can return null, and then no restarter is stored.
            if (restartScope != null) {
                restartScope.block = PageListRestarter(items, onItemClick, changed, 1)
            }
        }

        /**
         * Lays out the page inside one column node: an optional banner plus spacer, a row holding
         * the count title and optional action button, a header spacer, the entries when showItems
         * is set, then the optional bottom content. The node and group calls must stay balanced:
         * the row is closed by the first end(true), the column by the last, and each
         * startReplaceableGroup by the end(false) after its branch.
         */
        @JvmStatic
        fun renderPageLayout(
            orientation: Orientation,
            showBanner: Boolean,
            onBannerAction: Action,
            itemCount: Int,
            showActionButton: Boolean,
            onActionClick: Action,
            showItems: Boolean,
            items: List<ListEntry>,
            onItemClick: ItemClickHandler,
            showBottomContent: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(146515920)
            val modifierCompanion = ModifierCompanion
            val columnPolicy = LayoutHelper.columnMeasurePolicy(Arrangement.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val columnModifier = ComposedModifier.materialize(composerImpl, modifierCompanion)
            val nodeFactory = ComposeNodeFunctions.nodeFactory
            // The existing layout node is reused on recomposition and one is created only while
            // the composer is inserting; the updateNode calls that follow run in both cases, so
            // the node always gets the current policy, locals and modifier.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy
            ComposeRuntime.updateNode(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocals = ComposeNodeFunctions.setCompositionLocalMap
            ComposeRuntime.updateNode(setLocals, composerImpl, columnLocals)
            val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current compound key hash, so an unchanged position does no work here.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFunctions.setModifier
            ComposeRuntime.updateNode(setModifier, composerImpl, columnModifier)
            // The banner sits in its own replaceable group, so the group structure around it is
            // the same whether showBanner is true or false.
            composerImpl.startReplaceableGroup(-320418378)
            if (showBanner) {
                // The flags copy onBannerAction's slot of changed (mask 0x380) nine bits up into
                // 0x70000, the sixth slot of infoMessage, and put 6 into its first and fifth slots
                // via 0x6006; e.g. changed 0x100 yields 0x20000 or 0x6006, which is 0x26006.
                ComposeUtils.infoMessage(
                    LogLevel.INFO,
                    null,
                    2131820666,
                    2131820665,
                    true,
                    onBannerAction,
                    composerImpl,
                    ((changed shl 9) and 0x70000) or 0x6006,
                    2
                )
                // The spacer is inside the banner's branch, so it appears only together with the
                // banner.
                DividerHelper.verticalSpacer(AppDimensions.current(composerImpl).sectionSpacing, composerImpl, 0)
            }
            composerImpl.end(false)
            val spaceBetween = Arrangement.spaceBetween
            val centerVertically = Alignments.centerVertically
            // The row modifier comes from the companion and 1.0f through c_2.c; the row spreads
            // its children with spaceBetween and centers them vertically.
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
            val rowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap()
            val materializedRow = ComposedModifier.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(setMeasurePolicy, composerImpl, rowPolicy)
            ComposeRuntime.updateNode(setLocals, composerImpl, rowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            ComposeRuntime.updateNode(setModifier, composerImpl, materializedRow)
            // The title is a formatted string resource whose single argument is the item count,
            // converted to a String first.
            TitleText.sectionTitle(
                0,
                2,
                composerImpl,
                null,
                StringResources.formattedStringResource(2131820660, arrayOf<Any>(itemCount.toString()), composerImpl)
            )
            composerImpl.startReplaceableGroup(-320417526)
            if (showActionButton) {
                // Shifting right by 15 and masking with 0xe moves onActionClick's slot (0x70000)
                // down to the first slot, the only parameter renderActionButton compares; e.g.
                // 0x20000 becomes 0x4.
                renderActionButton(onActionClick, composerImpl, (changed shr 15) and 0xe)
            }
            composerImpl.end(false)
            // Closes the row node; the end(true) near the bottom closes the column.
            composerImpl.end(true)
            // The header spacer always follows the row, even when neither items nor bottom content
            // are shown.
            DividerHelper.verticalSpacer(AppDimensions.current(composerImpl).headerSpacing, composerImpl, 0)
            composerImpl.startReplaceableGroup(-320417347)
            if (showItems) {
                // VERTICAL stacks the entries with renderPageItems and any other orientation uses
                // the two-pane renderPageList; both get onItemClick's slot (0xe000000) moved down
                // to 0x70, plus 8 in the items slot instead of a comparison.
                if (orientation == Orientation.VERTICAL) {
                    composerImpl.startReplaceableGroup(-320417272)
                    renderPageItems(items, onItemClick, composerImpl, ((changed shr 21) and 0x70) or 8)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-320417185)
                    renderPageList(items, onItemClick, composerImpl, ((changed shr 21) and 0x70) or 8)
                    composerImpl.end(false)
                }
            }
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(-642806236)
            if (showBottomContent) {
                // Masking with 0xe forwards orientation's slot unchanged, because orientation is
                // the first parameter here and in renderEmptyState.
                renderEmptyState(orientation, composerImpl, changed and 0xe)
            }
            composerImpl.end(false)
            composerImpl.end(true)
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PageLayoutRestarter(
                    orientation, showBanner, onBannerAction, itemCount, showActionButton, onActionClick,
                    showItems, items, onItemClick, showBottomContent, changed
                )
            }
        }

        /**
         * Emits one itemRow per entry in list order, with an itemSpacing spacer between
         * neighbours; an empty list emits only the restart group. Each row gets 6 in its first
         * slot and onItemClick's slot (0x70) shifted into 0x380, its third argument.
         */
        @JvmStatic
        fun renderPageItems(items: List<ListEntry>, onItemClick: ItemClickHandler, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-347116626)
            items.forEachIndexed { index, item ->
                ItemRows.itemRow(
                    androidx.compose.foundation.layout.c_2.c(ModifierCompanion, 1.0f),
                    item,
                    onItemClick,
                    composerImpl,
                    6 or ((changed shl 3) and 0x380),
                    0
                )
                // The spacer group is opened for every entry, including the last where it stays
                // empty, so each iteration leaves the same group shape.
                composerImpl.startReplaceableGroup(1858342112)
                // Spacing only between items, not after the last one
                if (items.lastIndex != index) {
                    DividerHelper.verticalSpacer(AppDimensions.current(composerImpl).itemSpacing, composerImpl, 0)
                }
                composerImpl.end(false)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PageListRestarter(items, onItemClick, changed, 2)
            }
        }

        /**
         * Draws a small bar from the given modifier, or from the companion when the lowest bit of
         * defaults marks the modifier as omitted; the modifier is the only input compared.
         */
        @JvmStatic
        fun renderDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) {
            var handleModifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1592667306)
            val modifierDefault = defaults and 1
            // A defaulted modifier puts 6 in the first slot; a slot the caller left at 0 is
            // resolved by asking the composer, giving 4 if the modifier changed and 2 if not; a
            // slot the caller already filled is used as is.
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(handleModifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Masking with 0xb keeps bits 0, 1 and 3, so only slot values 2 or 6 with bit 0 clear
            // can skip, and only while the composer reports skipping; e.g. dirty 6 masks to 2 and
            // may skip, while dirty 4 masks to 0 and always draws.
            if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The default is substituted only on the drawing path; the restarter receives
                // handleModifier together with defaults, so a replay applies the same rule.
                if (modifierDefault != 0) {
                    handleModifier = ModifierCompanion
                }
                // Small rounded bar
                BoxLayout.box(
                    androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.a_2.b(
                                ClipModifiers.clip(
                                    handleModifier,
                                    ColorProvider.roundedShape(AppDimens.current(composerImpl).cornerRadius)
                                ),
                                AppTheme.colors(composerImpl).divider,
                                BorderBrush.rectangleShape
                            ),
                            4f
                        ),
                        36f
                    ),
                    composerImpl,
                    0
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ModifierRestartLambda(changed, defaults, 3, handleModifier)
            }
        }

        /**
         * Delegates to renderAlertDialog with a modifier built from the companion and the theme's
         * dialogPadding. Only title, onDismiss and content are compared, since 0x36db0 fills the
         * slots of the five parameters between them with 6.
         */
        @JvmStatic
        fun renderTitledDialog(
            title: String,
            canDismissOnClickOutside: Boolean,
            titleText: String?,
            titleIcon: Int?,
            showIcon: Boolean,
            confirmButton: Callback?,
            onDismiss: Callback,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            var dismissOnClickOutside = canDismissOnClickOutside
            var iconShown = showIcon
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(475295665)
            // title's slot (0xe) is resolved against the composer when the caller left it at 0;
            // 0x36db0 is 0x30+0x180+0xc00+0x6000+0x30000, the value 6 in slots one to five.
            var dirty = (if ((changed and 0xe) == 0) changed or (if (composerImpl.changed(title)) 4 else 2) else changed) or 0x36db0
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 8388608 else 4194304)
            }
            val restartTitleText: String?
            val restartTitleIcon: Int?
            val restartConfirm: Callback?
            if ((0x16db6db and dirty) == 4793490 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                // On the skip path the incoming optional values are kept and handed to the
                // restarter.
                restartTitleText = titleText
                restartTitleIcon = titleIcon
                restartConfirm = confirmButton
            } else {
                val dialogModifier = androidx.compose.foundation.layout.b_2.h(
                    ModifierCompanion,
                    AppDimensions.current(composerImpl).dialogPadding
                )
                // Each slot moves up by one because renderAlertDialog takes onDismiss first:
                // shifted carries title from 0xe to 0x70 and content from 0x1c00000 to 0xe000000,
                // while shifting right by 18 brings onDismiss from 0x380000 to the first slot;
                // e.g. onDismiss marked changed (0x100000) becomes 0x4.
                val shifted = dirty shl 3
                renderAlertDialog(
                    onDismiss, title, true, null, null, true, null, dialogModifier, content, 0.0f, composerImpl,
                    (0x380000 and shifted) or
                        (((dirty shr 18) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                            (0xe000 and shifted) or (0x70000 and shifted)) or
                        (shifted and 0xe000000)
                )
                // On this path the restarter is given the same values that were passed to
                // renderAlertDialog: true for the two flags and null for the optional title parts
                // and confirm button.
                dismissOnClickOutside = true
                restartTitleText = null
                restartTitleIcon = null
                restartConfirm = null
                iconShown = true
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = TitledDialogRestarter(
                    title, dismissOnClickOutside, restartTitleText, restartTitleIcon, iconShown, restartConfirm,
                    onDismiss, content, changed
                )
            }
        }

        /**
         * Shows the dialog through d_2.l with DialogProperties(3) and a content lambda built from
         * AlertDialogContent, which receives every argument plus the width. Nine parameters are
         * compared; contentWidth is not, because 0x30000000 fixes its slot at 6.
         */
        @JvmStatic
        fun renderAlertDialog(
            onDismiss: Callback,
            title: String,
            canDismissOnClickOutside: Boolean,
            titleText: String?,
            titleIcon: Int?,
            showIcon: Boolean,
            confirmButton: Callback?,
            modifier: Modifier,
            content: ComposableLambda,
            contentWidth: Float,
            composer: Composer,
            changed: Int
        ) {
            var width = contentWidth
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(554672788)
            // Each block handles one parameter's three-bit slot in order, from onDismiss at 0xe to
            // content at 0xe000000: a slot the caller left at 0 gets the 4 or 2 pattern shifted
            // into place, e.g. title becomes 32 if changed and 16 if not.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(canDismissOnClickOutside)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleText)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleIcon)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showIcon)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(confirmButton)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 8388608 else 4194304)
            }
            val finalDirty = (if ((0xe000000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
            } else {
                dirty
            }) or 0x30000000
            // 0x5b6db6db keeps bits 1 and 3 of ten slots plus bit 0, and 306783378 is 0x12492492,
            // the value 2 in each; since slot nine always holds 6, which masks to 2, only the
            // other nine parameters and bit 0 decide whether it skips.
            if ((finalDirty and 0x5b6db6db) == 306783378 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Whenever the dialog is emitted its width is 560f regardless of contentWidth; on
                // the skip path width keeps contentWidth, and whichever value is current goes to
                // the restarter.
                width = 560f
                // Masking finalDirty with 0xe passes onDismiss's slot through unchanged, as
                // onDismiss is also the first argument here; 0x1b0 is added as is.
                com.google.common.util.concurrent.d_2.l(
                    onDismiss,
                    DialogProperties(3),
                    ComposableLambdas.composableLambda(
                        -1074343061,
                        composerImpl,
                        AlertDialogContent(
                            modifier, width, title, canDismissOnClickOutside, onDismiss, titleText, titleIcon,
                            showIcon, confirmButton, content
                        )
                    ),
                    composerImpl,
                    (finalDirty and 0xe) or 0x1b0
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = AlertDialogRestarter(
                    onDismiss, title, canDismissOnClickOutside, titleText, titleIcon, showIcon, confirmButton,
                    modifier, content, width, changed
                )
            }
        }

        /**
         * Delegates to renderAlertDialog like renderTitledDialog, but bits 4, 8, 0x10, 0x20 and
         * 0x80 of defaults mark titleText, titleIcon, showIcon, confirmButton and padding as
         * omitted; on the drawing path these are replaced by null, null, true, null and null.
         */
        @JvmStatic
        fun renderDialogWithCancel(
            title: String,
            canDismissOnClickOutside: Boolean,
            titleText: String?,
            titleIcon: Int?,
            showIcon: Boolean,
            confirmButton: Callback?,
            onCancelButtonClick: Callback,
            padding: Dp?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var dismissOnClickOutside = canDismissOnClickOutside
            var iconShown = showIcon
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(848089441)
            val titleDirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
            // canDismissOnClickOutside is never compared: 0x30 puts 6 in its slot, and when
            // titleText is omitted 0x1b0 (0x30 plus 0x180) adds 6 in titleText's slot as well.
            var dirty = titleDirty or 0x30
            val titleTextDefault = defaults and 4
            if (titleTextDefault != 0) {
                dirty = titleDirty or 0x1b0
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleText)) 256 else 128)
            }
            val titleIconDefault = defaults and 8
            if (titleIconDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleIcon)) 2048 else 1024)
            }
            val showIconDefault = defaults and 0x10
            if (showIconDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(iconShown)) 16384 else 8192)
            }
            val confirmDefault = defaults and 0x20
            var confirm = confirmButton
            if (confirmDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(confirmButton)) 131072 else 65536)
            }
            // onCancelButtonClick and content have no defaults bit, so they are compared unless
            // the caller already filled their slot.
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCancelButtonClick)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            var paddingValue = padding
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(padding)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
            }
            val restartTitleText: String?
            val restartTitleIcon: Int?
            if ((dirty and 0xb6db6db) == 38347922 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                restartTitleText = titleText
                restartTitleIcon = titleIcon
            } else {
                // Defaults are resolved only when drawing; the skip path keeps the caller's values
                // for the restarter, which also receives defaults, so a replay resolves them the
                // same way.
                restartTitleText = if (titleTextDefault != 0) null else titleText
                restartTitleIcon = if (titleIconDefault != 0) null else titleIcon
                if (showIconDefault != 0) {
                    iconShown = true
                }
                if (confirmDefault != 0) {
                    confirm = null
                }
                if (paddingDefault != 0) {
                    paddingValue = null
                }
                val modifierCompanion: Modifier = ModifierCompanion
                // When padding is present its value is applied first through c_2.d on the
                // companion; either way b_2.h then adds the theme dialogPadding.
                val dialogModifier = androidx.compose.foundation.layout.b_2.h(
                    if (paddingValue != null) {
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, paddingValue.value)
                    } else {
                        modifierCompanion
                    },
                    AppDimensions.current(composerImpl).dialogPadding
                )
                // onCancelButtonClick sits in slot six here, so shifting right by 18 moves it to
                // renderAlertDialog's first slot, and the parameters before it shift up one slot
                // to follow onDismiss; content is slot eight in both signatures, so masking with
                // 0xe000000 copies it in place.
                val shifted = dirty shl 3
                renderAlertDialog(
                    onCancelButtonClick, title, true, restartTitleText, restartTitleIcon, iconShown, confirm,
                    dialogModifier, content, 0.0f, composerImpl,
                    ((dirty shr 18) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000) or
                        (dirty and 0xe000000)
                )
                dismissOnClickOutside = true
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = CancelDialogRestarter(
                    title, dismissOnClickOutside, restartTitleText, restartTitleIcon, iconShown, confirm,
                    onCancelButtonClick, paddingValue, content, changed, defaults
                )
            }
        }

        /**
         * Draws a rounded card whose colors and border come from the theme and whose body is
         * PageListSingletons.cardContent. With no parameters of its own, it skips whenever changed
         * is 0 and the composer is skipping.
         */
        @JvmStatic
        fun renderScaffold(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-897130641)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                ScaffoldHost.card(
                    null,
                    ColorProvider.roundedShape(AppDimens.current(composerImpl).cornerRadius),
                    CardColors2(
                        AppTheme.colors(composerImpl).cardBackground,
                        AppTheme.colors(composerImpl).outline,
                        AppTheme.colors(composerImpl).cardBackground,
                        AppTheme.colors(composerImpl).outline
                    ),
                    null,
                    Borders.borderStroke(AppStrokes.current(composerImpl).width, AppTheme.colors(composerImpl).divider),
                    PageListSingletons.cardContent,
                    composerImpl,
                    196608,
                    9
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = IntRestartLambda(changed, 12)
            }
        }

        /**
         * Chooses the bottom content by orientation: VERTICAL gets the card from renderScaffold,
         * any other value gets dualPane with emptyStateContent in the first pane and null for the
         * second, each branch inside its own group key.
         */
        @JvmStatic
        fun renderEmptyState(orientation: Orientation, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(453545546)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(orientation)) 4 else 2) or changed else changed
            // Only orientation is compared: a slot value of 2 or 6 while the composer is skipping
            // leaves the previous output in place.
            if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else if (orientation == Orientation.VERTICAL) {
                composerImpl.startReplaceableGroup(993602445)
                renderScaffold(composerImpl, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(993602487)
                DividerHelper.dualPane(PageListSingletons.emptyStateContent, null, 0.0f, composerImpl, 6, 6)
                composerImpl.end(false)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ValueRestartLambda(orientation, changed, 23)
            }
        }

        /**
         * Renders a clickable, link-styled label in the theme accent color whose click runs
         * onAction through a remembered ClickHandler.
         */
        @JvmStatic
        fun renderActionButton(onAction: Action, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1423727496)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changedInstance(onAction)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val label = StringResources.stringResource(composerImpl, 2131821132)
                val textColor = AppTheme.colors(composerImpl).accent
                val textStyle = AppTypography.current(composerImpl).linkStyle
                val modifierCompanion = ModifierCompanion
                val interactionSource = ComposeHelpers.rememberInteractionSource(0, composerImpl, -1798726637)
                // actionChanged is true only when the slot holds 4, meaning changedInstance
                // reported a new onAction or the caller passed 4. Then, or on first composition
                // when the slot still holds EMPTY, a new ClickHandler replaces the stored one so
                // the click never runs an outdated action.
                val actionChanged = (dirty and 0xe) == 4
                var clickHandler = composerImpl.rememberedValue()
                if (actionChanged || clickHandler === ComposerConstants.EMPTY) {
                    clickHandler = ClickHandler(onAction, 18)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as Callback
                composerImpl.end(false)
                TextComponent.text(
                    label,
                    com.google.common.util.concurrent.d_2.Z(modifierCompanion, interactionSource, onClick),
                    textColor,
                    0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    textStyle,
                    composerImpl,
                    0, 0, 65528
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ValueRestartLambda(onAction, changed, 24)
            }
        }

        /**
         * Builds the input dialog body as a column holding a constraint-based layout followed by a
         * bottom spacer. Seven parameters are compared as in renderAlertDialog, and finalDirty is
         * passed on to InputDialogContent together with the spacings read from the theme.
         */
        @JvmStatic
        fun renderInputDialog(
            title: String,
            canDismissOnClickOutside: Boolean,
            onDismiss: Callback,
            titleText: String?,
            titleIcon: Int?,
            showIcon: Boolean,
            confirmButton: Callback?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1063969424)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(canDismissOnClickOutside)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleText)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleIcon)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(showIcon)) 131072 else 65536)
            }
            val finalDirty = if ((0x380000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(confirmButton)) 1048576 else 524288)
            } else {
                dirty
            }
            // 0x2db6db covers seven slots plus bit 0, and 599186 is 0x92492, the value 2 in each,
            // so any changed parameter or a set bit 0 forces drawing.
            if ((finalDirty and 0x2db6db) == 599186 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The three spacings are read from the theme before the column node opens.
                val textSpacing = AppDimensions.current(composerImpl).textSpacing
                val itemSpacing = AppDimensions.current(composerImpl).itemSpacing
                val fieldSpacing = AppDimensions.current(composerImpl).fieldSpacing
                val modifierCompanion = ModifierCompanion
                val columnPolicy = LayoutHelper.columnMeasurePolicy(Arrangement.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val columnModifier = ComposedModifier.materialize(composerImpl, modifierCompanion)
                val nodeFactory = ComposeNodeFunctions.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.updateNode(ComposeNodeFunctions.setMeasurePolicy, composerImpl, columnPolicy)
                ComposeRuntime.updateNode(ComposeNodeFunctions.setCompositionLocalMap, composerImpl, localMap)
                val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(ComposeNodeFunctions.setModifier, composerImpl, columnModifier)
                val layoutModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                // This group is closed by the end(false) after multiMeasureLayout; the column node
                // itself is closed by the end(true) after bottomSpacer.
                composerImpl.startReplaceableGroup(475845883)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density
                // Five remembered objects follow, each read with rememberedValue and stored with
                // updateRememberedValue only while the slot holds EMPTY. They are read back in
                // this order on every composition, so the order must stay fixed or the casts below
                // would meet values of another type.
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedMeasurer = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedMeasurer === empty) {
                    // The Measurer is built from the density read just above and then kept; a
                    // later density change does not rebuild it.
                    rememberedMeasurer = Measurer(density)
                    composerImpl.updateRememberedValue(rememberedMeasurer)
                }
                composerImpl.end(false)
                val measurer = rememberedMeasurer as Measurer
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = ConstraintLayoutScope()
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                composerImpl.end(false)
                val layoutScope = rememberedScope as ConstraintLayoutScope
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedTracker = composerImpl.rememberedValue()
                if (rememberedTracker === empty) {
                    // contentTracker starts false and is shared by the measure policy and
                    // ConstraintRefresh.
                    rememberedTracker = ComposeRuntime.mutableStateOf(false, EmptyComposerValue.STRUCTURAL_POLICY)
                    composerImpl.updateRememberedValue(rememberedTracker)
                }
                composerImpl.end(false)
                val contentTracker = rememberedTracker as MutableStateHolder
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedConstraintSet = composerImpl.rememberedValue()
                if (rememberedConstraintSet === empty) {
                    // The constraint set is built around the remembered layoutScope, so the two
                    // objects stay paired across compositions.
                    rememberedConstraintSet = ConstraintSetForInlineDsl(layoutScope)
                    composerImpl.updateRememberedValue(rememberedConstraintSet)
                }
                composerImpl.end(false)
                val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedRemeasure = composerImpl.rememberedValue()
                if (rememberedRemeasure === empty) {
                    // remeasureState holds Unit and is shared by the measure policy and the
                    // content lambda.
                    rememberedRemeasure = ComposeRuntime.mutableStateOf(Unit, EmptyComposerValue.NEVER_EQUAL_POLICY)
                    composerImpl.updateRememberedValue(rememberedRemeasure)
                }
                composerImpl.end(false)
                val remeasureState = rememberedRemeasure as MutableStateHolder
                // The measure policy, ConstraintRefresh and ConstraintSemantics all hold the same
                // measurer, constraintSet and contentTracker instances, so state written through
                // one is seen by the others.
                val measurePolicy = ConstraintMeasurePolicy(remeasureState, measurer, constraintSet, contentTracker, 3)
                val onHelpersChanged = ConstraintRefresh(contentTracker, constraintSet, 3)
                // The semantics wrap the c_2.c layout modifier; the content lambda receives the
                // remembered scope and state plus every dialog argument and finalDirty.
                SurfaceHost.multiMeasureLayout(
                    Semantics.semantics(layoutModifier, false, ConstraintSemantics(measurer, 3)),
                    ComposableLambdas.composableLambda(
                        -1488813576,
                        composerImpl,
                        InputDialogContent(
                            remeasureState, layoutScope, onHelpersChanged, canDismissOnClickOutside, textSpacing,
                            itemSpacing, finalDirty, fieldSpacing, title, titleIcon, showIcon, titleText, onDismiss,
                            confirmButton
                        )
                    ),
                    measurePolicy,
                    composerImpl,
                    48
                )
                composerImpl.end(false)
                Widgets.bottomSpacer(0, 1, composerImpl, null)
                composerImpl.end(true)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = InputDialogRestarter(
                    title, canDismissOnClickOutside, onDismiss, titleText, titleIcon, showIcon, confirmButton, changed
                )
            }
        }

        /**
         * Returns the theme accent color for a selected card and the outline color otherwise, as a
         * packed Long; each branch sits in its own group inside an outer group, and all are closed
         * before returning.
         */
        @JvmStatic
        fun selectTextColor(selectedCard: Boolean, composer: ComposerImpl): Long {
            composer.startReplaceableGroup(-1215554151)
            val resultColor: Long
            if (selectedCard) {
                composer.startReplaceableGroup(-773242179)
                resultColor = AppTheme.colors(composer).accent
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-773242121)
                resultColor = AppTheme.colors(composer).outline
                composer.end(false)
            }
            composer.end(false)
            return resultColor
        }

        /**
         * Computes an offset from current, a tab size and a viewport size. When the tab is at
         * least as large as the viewport, a central tab gets 0 and any other gets viewportSize
         * minus tabSize, which is zero or negative; e.g. tab 300 and viewport 200 give -100.
         */
        @JvmStatic
        fun computeScrollOffset(current: Int, tabSize: Int, viewportSize: Int, isCentralTab: Boolean): Int {
            // When the tab fits, a non-central tab tries current minus tabSize, then current, then
            // 0; e.g. with tab 100 and viewport 300, current 150 gives 50 and current 50 gives 50,
            // while tab 200, viewport 300, current 150 gives 0.
            if (tabSize < viewportSize) {
                // The order of the two checks depends on isCentralTab
                if (if (!isCentralTab) tabSize <= current else viewportSize - tabSize > current) {
                    if (isCentralTab) {
                        return current
                    }
                    return current - tabSize
                }
                if (if (isCentralTab) tabSize <= current else viewportSize - tabSize > current) {
                    if (!isCentralTab) {
                        return current
                    }
                    return current - tabSize
                }
                if (!isCentralTab) {
                    return 0
                }
            } else if (isCentralTab) {
                return 0
            }
            return viewportSize - tabSize
        }

        /**
         * Appends a border element after the existing modifier chain, painted with a solid
         * ColorBrush made from color and following shape; width is passed through unchanged.
         */
        @JvmStatic
        fun withBorder(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier {
            val brush = ColorBrush(color)
            return modifier.then(BorderModifierNodeElement(width, brush, shape))
        }

        /**
         * Does nothing when condition holds; otherwise throws ArithmeticException naming the
         * operation and both operands, e.g. operation add with 1 and 2 gives the message overflow:
         * add(1, 2).
         */
        @JvmStatic
        fun checkOverflow(condition: Boolean, operation: String, lhs: Long, rhs: Long) {
            if (!condition) {
                // The builder is presized to the operation length plus 54: 14 characters of fixed
                // text and up to 20 characters for each Long including its sign; StringBuilder
                // grows if that is not enough.
                val capacity = operation.length + 54
                val message = StringBuilder(capacity).append("overflow: ").append(operation).append("(").append(lhs)
                    .append(", ").append(rhs).append(")").toString()
                throw ArithmeticException(message)
            }
        }

        /**
         * Subtracts inset once from the width and once from the height of a packed size and clamps
         * each at zero; e.g. 10 by 4 with inset 6 gives 4 by 0, while a negative inset enlarges
         * both dimensions.
         */
        @JvmStatic
        fun shrinkSizeByInset(inset: Float, size: Long): Long {
            return Sizes.sizeOf(
                Math.max(0.0f, SizeUnpacker.width(size) - inset),
                Math.max(0.0f, SizeUnpacker.height(size) - inset)
            )
        }
    }
}
