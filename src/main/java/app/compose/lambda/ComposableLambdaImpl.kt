/*
 * Packs twenty-nine unrelated two-argument callbacks, plus a fallback, into one class. The integer
 * selector picks a branch of invoke, and each branch casts the two captured objects to whatever it
 * needs. Most branches are composable bodies that take a composer and a changed-flags int; they
 * skip when nothing changed, and otherwise either emit one layout node or forward to a wrapped
 * content lambda. The rest act as measure policies over a subcompose scope and constraints, as
 * drag, scroll and animation callbacks, as a lifecycle observer, or as state setters. Branch 2
 * builds a branch 1 instance as the content it subcomposes, and the secondary constructors fix the
 * selector for particular call shapes.
 */
package app.compose.lambda

import app.device.dashboard.FunctionReferenceAdapter
import app.device.dashboard.TabSelectionAction
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.NavScope
import app.support2.Button
import app.ui.compose.ActionInvoker
import composable.ComposableLambdaFactory
import composable.ComposableLambdaWrapper
import device.DeviceType
import device.DeviceTypeUtils
import dimens.AppDimensions
import extensions.ComposeHelpers
import formatting.StringFormatter
import geometry.Offset
import grid.GridCells
import grid.GridSlots
import helpers.ComposeChangeHelpers
import host.SettingsScreenHost
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import labels.ButtonLabels
import layout.Arrangements
import layout.BoxMeasure
import layout.ColumnLayouts
import layout.ColumnScopeImpl
import layout.ConstrainedScope
import layout.HorizontalArrangement
import layout.InsetsModifiers
import layout.MenuState
import layout.PaddingValues
import layout.RowLayouts
import layout.RowScopeImpl
import lazy.CachedItemContent
import lazy.ItemContentFactory
import lazy.ItemProvider
import lazy.LazyMeasureScope
import lazy.LazySaveableStateHolder
import material.ButtonDefaults
import material.ItemDefaults
import material.LeadingSpacing
import app.flow2.ScaffoldHost
import material.StateContentLambda
import app.flow2.TextComponent
import material.TrailingSpacing
import app.flow2.TransitionState
import measure.ActiveStateHolder
import measure.MeasurePolicy
import measure.MeasureResult
import measure.SubcomposeScope
import motion.AnimationHolder
import navcompose.ComposeNavigator
import navcompose.DialogDestination
import navigation.NavBackStackEntry
import node.UiNodeSetters
import pointer.PointerInput
import pointer.PointerInputChange
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupPositionLambda
import app.compose.helpers.ComposeHelpersKt
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.FloatStateHolder
import runtime.MutableStateHolder
import saveable.SaveableStates
import saveablestate.SaveableStateHolder
import scope.ContentScope
import scroll.UiState
import selection.TextDragObserver
import semantics.SemanticsLambda
import semantics.SemanticsModifiers
import shape.RoundedShapes
import app.ui.theme.AppDimens
import textselection.ActionHandler
import textselection.HandleDragObserver
import textselection.HandleGestureBlock
import textselection.HandleOffsetProvider
import textselection.HandlePositionLambda
import textselection.SelectionHandles
import app.ui.theme.AppTheme
import titles.LabelContent
import tracking.VelocityTracking
import typography.AppTypography
import uicore.Alignment
import uicore.ComposedModifier
import uicore.Modifier
import uicore.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import velocity.VelocityTracker
import app.navigation3.UiHelpersKt

/**
 * Two-argument lambda shared by several call sites. [switchingField] selects the body that runs,
 * and the two captured values are interpreted by that body.
 */
class ComposableLambdaImpl(
    val switchingField: Int,
    val capturedReceiver: Any?,
    val capturedLambdaOrValue: Any?,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Fixes the selector to 3, so invoke computes two-column grid slots from this padding, stored
     * as the receiver, and this arrangement, stored as the second value.
     */
    constructor(contentPadding: PaddingValues, columns: GridCells, arrangement: HorizontalArrangement) :
        this(3, contentPadding, arrangement)

    /**
     * Selector 20: the result acts as a lifecycle callback that runs callback on ON_CREATE or
     * ON_RESUME, depending on whether the device type is active when the event arrives.
     */
    constructor(state: DeviceType, callback: () -> Unit) : this(20, state, callback)

    /**
     * Selector 10: a composable text button that emits nothing when titleRes is null, and
     * otherwise builds its label content from titleRes and passes onClick through as the click
     * handler.
     */
    constructor(titleRes: Int?, onClick: () -> Unit) : this(10, titleRes, onClick)

    /**
     * Selector 9: a composable text button emitted only when the formatted text is non-empty, with
     * onClick wrapped in a remembered click action.
     */
    constructor(text: String, onClick: (Any?) -> Unit) : this(9, text, onClick)

    /**
     * Selector 16: a column padded by leading and trailing spacing and by the MenuState insets,
     * whose content is composed inside it in column scope.
     */
    constructor(flag: Boolean, insets: MenuState, content: ComposableLambdaWrapper) : this(16, insets, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any selector outside 0 to 28 falls through to the else branch, which draws a titled
        // button.
        when (switchingField) {
            // Drag step: the pointer change goes into the velocity tracker first, and only then is
            // the drag amount forwarded as a DragDelta. When the node has no channel, the change
            // is still tracked but no delta is sent.
            0 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                VelocityTracking.addPointerInputChange(capturedReceiver as VelocityTracker, change)
                val dragCallback = (capturedLambdaOrValue as DraggableNode).channel
                if (dragCallback != null) {
                    dragCallback.trySend(DragDelta(dragAmount))
                }
                return Unit
            }

            // This is the body that branch 2 creates. It composes the wrapped content with the
            // ConstrainedScope carrying the constraints of the measure pass that built it.
            1 -> {
                val composer = first as Composer
                // Only the low two bits of the changed flags count here. A value of 2 together
                // with a skipping composer means no input changed, so the group is skipped to its
                // end and the previous output stays. For flags 6, 6 and 3 is 2, so the body can
                // skip; for flags 1 it always runs.
                val changed = (second as Number).toInt() and 0x3

                if (changed == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val component = capturedReceiver as ComposableLambdaWrapper
                    val arg = capturedLambdaOrValue as ConstrainedScope
                    component.invoke(arg, composer, 0x0)
                }
                return Unit
            }

            // Measure pass: each call wraps the scope and the incoming constraints into a
            // ConstrainedScope and subcomposes a branch 1 body over it. It then hands the
            // resulting measurables, with the same constraints, to the captured MeasurePolicy, so
            // the content can read the constraints of the pass that measures it.
            2 -> {
                val scope = first as SubcomposeScope
                val constraints = second as Constraints
                val boxScope = ConstrainedScope(scope, constraints)
                val contentComposable = ComposableLambdaImpl(
                    1,
                    capturedLambdaOrValue as ComposableLambdaWrapper,
                    boxScope,
                )
                // Unit is passed as the slot id on every pass, so each measure pass addresses the
                // same slot.
                val measurables = scope.subcompose(
                    Unit,
                    ComposableLambdaWrapper(-1945019079, contentComposable, true),
                )
                return (capturedReceiver as MeasurePolicy).measure(scope, measurables, constraints)
            }

            // Two-column grid slots. With maxWidth 1000, start and end padding that round to 32 px
            // together, and spacing that rounds to 16 px, gridWidth is 968, availableWidth is 952,
            // and each column gets 476. Spacing is subtracted once because two columns have a
            // single gap between them.
            3 -> {
                val density = first as Density
                val constraints = second as Constraints

                // A max width of Int.MAX_VALUE marks an unbounded width, which cannot be split
                // into columns, so measuring fails here with IllegalArgumentException.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }

                // Direction is fixed to left-to-right, so start padding always resolves as the
                // left side and arrange always lays positions out as in an LTR layout.
                val layoutDirection = LayoutDirection.Ltr
                val contentPadding = capturedReceiver as PaddingValues
                val startPadding = contentPadding.calculateStartPadding(layoutDirection)
                val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection) + startPadding
                // Padding is summed in its own unit and converted to pixels once, so the two sides
                // share a single rounding step.
                val gridWidth = constraints.maxWidth - density.roundToPx(horizontalPadding)
                val arrangement = capturedLambdaOrValue as HorizontalArrangement
                val availableWidth = gridWidth - density.roundToPx(arrangement.spacing)
                // Two equal columns; the remainder goes to the leading columns.
                val baseSize = availableWidth / 2
                // An odd width gives the extra pixel to the first column: an availableWidth of 953
                // gives baseSize 476 and remainder 1, so the sizes are 477 and 476.
                val remainder = availableWidth % 2
                val sizeList = ArrayList<Int>(2)
                for (i in 0 until 2) {
                    sizeList.add((if (i < remainder) 1 else 0) + baseSize)
                }
                val sizes = sizeList.toIntArray()
                // arrange fills positions in place, receiving gridWidth (the width before spacing
                // is removed) together with the column sizes.
                val positions = IntArray(sizes.size)
                arrangement.arrange(
                    density,
                    gridWidth,
                    sizes,
                    layoutDirection,
                    positions,
                )
                // GridSlots pairs each column width with its start offset, both in pixels and in
                // the same order.
                return GridSlots(sizes, positions)
            }

            // Reusable host: the active flag read from the state decides whether the content
            // composes or the group is deactivated. The flag is also the reusable group key, so
            // toggling it moves between two distinct groups.
            4 -> {
                val colComposer = first as Composer
                val changed = (second as Number).toInt() and 0x3

                if (changed == 2 && (colComposer as ComposerImpl).skipping) {
                    colComposer.skipToGroupEnd()
                } else {
                    val state = capturedReceiver as ActiveStateHolder
                    val shouldComposeContent = state.active.value as Boolean
                    val composerImpl = colComposer as ComposerImpl
                    composerImpl.startReusableGroup(shouldComposeContent)
                    // changed records the flag in the slot table and reports whether it differs
                    // from the value seen in the previous composition. That result is then handed
                    // to deactivateToEndGroup.
                    val contentChanged = composerImpl.changed(shouldComposeContent)
                    composerImpl.startReplaceGroup(-869707859)
                    if (shouldComposeContent) {
                        val content = capturedLambdaOrValue as (Composer, Int) -> Unit
                        content.invoke(composerImpl, 0x0)
                    } else {
                        // When inactive, the group is deactivated instead of composed, with the
                        // changed result passed along.
                        composerImpl.deactivateToEndGroup(contentChanged)
                    }
                    // Groups close in the reverse order of opening, the replace group first and
                    // then the reusable group. Dropping either end leaves the composer's group
                    // stack unbalanced.
                    composerImpl.end(false)
                    composerImpl.endReusableGroup()
                }
                return Unit
            }

            // Lazy item body: it finds the item's current index by key, composes the item through
            // the saveable state holder when the key is found, and deactivates the group when the
            // key is gone.
            5 -> {
                val c = first as Composer
                val key = (second as Number).toInt() and 0x3

                if (key == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val factory = capturedReceiver as ItemContentFactory
                    // The provider is fetched by calling itemProvider on every composition, and
                    // the index lookup below runs against what that call returns.
                    val content = factory.itemProvider.invoke() as ItemProvider
                    val holder = capturedLambdaOrValue as CachedItemContent

                    // lastKnownIndex is a cache that is used only if it is in range and still maps
                    // to this key. For example, a cached 5 with 4 items fails the range test,
                    // getIndex finds the key at 2, and the cache becomes 2. A missing key gives -1
                    // and the cache keeps its old value.
                    var index = holder.lastKnownIndex
                    val itemCount = content.itemCount
                    val itemKey = holder.key
                    if (index >= itemCount || content.getKey(index) != itemKey) {
                        index = content.getIndex(itemKey)
                        if (index != -1) {
                            holder.lastKnownIndex = index
                        }
                    }
                    val hasPlaceable = index != -1

                    val composerImpl = c as ComposerImpl
                    // As in branch 4, the found flag keys a reusable group, so an item whose key
                    // disappears switches groups instead of composing at an index of -1.
                    composerImpl.startReusableGroup(hasPlaceable)
                    val changed = composerImpl.changed(hasPlaceable)
                    composerImpl.startReplaceGroup(-869707859)
                    if (hasPlaceable) {
                        composerImpl.startReplaceGroup(-2120139493)
                        // Passes both the resolved index and the item's key, together with the
                        // factory's saveable state holder, inside its own replace group.
                        SettingsScreenHost.itemContent(
                            content,
                            factory.saveableStateHolder,
                            index,
                            holder.key,
                            composerImpl,
                            0x0,
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.deactivateToEndGroup(changed)
                    }
                    composerImpl.end(false)
                    composerImpl.endReusableGroup()

                    // The effect callback is rebuilt only on first composition or when the holder
                    // instance changes. The disposable effect itself is keyed by the item key, so
                    // a different key restarts it.
                    val key3 = composerImpl.changedInstance(holder)
                    var value = composerImpl.rememberedValue()
                    if (key3 || value == ComposerConstants.Empty) {
                        value = UnaryLambdaImpl(holder, 10)
                        composerImpl.updateRememberedValue(value)
                    }
                    ComposeUtils.disposableEffect(itemKey, value as (Any?) -> Any?, composerImpl)
                }
                return Unit
            }

            // Lazy measure entry: the subcompose scope is wrapped with the item factory into a
            // LazyMeasureScope and handed, with the constraints, to the captured measure lambda. A
            // lambda that returns anything other than a MeasureResult fails at the final cast.
            6 -> {
                val scope = first as SubcomposeScope
                val constraints = second as Constraints
                val ctx = LazyMeasureScope(
                    capturedReceiver as ItemContentFactory,
                    scope,
                )
                val result = (capturedLambdaOrValue as (LazyMeasureScope, Constraints) -> Any?)
                    .invoke(ctx, constraints)
                return result as MeasureResult
            }

            // Stores a remembered saveable state holder into the receiver's wrappedHolder and then
            // composes the content with that receiver. The assignment has to come first, because
            // the content receives the receiver whose wrappedHolder was just set.
            7 -> {
                val composer = first as Composer
                val i = (second as Number).toInt()

                if (i and 0x3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val h = SaveableStates.rememberHolder(composer)
                    val receiver = capturedReceiver as LazySaveableStateHolder
                    receiver.wrappedHolder.value = h
                    val content = capturedLambdaOrValue as ComposableLambdaWrapper
                    content.invoke(receiver, composer, 0x0)
                }
                return Unit
            }

            // Scroll by running total: first is a cumulative value and consumedSoFar holds how
            // much has already been applied, so each call requests only the difference. With
            // consumed 30 and value 50, the request is 20; if scrollBy returns 15, consumed
            // becomes 45, and at value 60 the next request is 15, which includes the 5 left over.
            8 -> {
                val v0 = (first as Number).toFloat()
                (second as Number).toFloat()
                val consumedSoFar = capturedReceiver as Ref.FloatRef
                val deltaPx = v0 - consumedSoFar.element
                val newValue = (capturedLambdaOrValue as ScrollDelegate).scrollBy(deltaPx)
                consumedSoFar.element += newValue
                return Unit
            }

            // Text button emitted only when the captured string, after formatting, is non-empty.
            // The button label is always ButtonLabels.actionLabel, so the string decides
            // visibility but not the text shown.
            9 -> {
                val composer = first as Composer
                // Mask 0xB keeps bits 0, 1 and 3, so a set bit 3 prevents skipping. Flags 6 give 2
                // and may skip, while flags 10 give 10 and always run.
                val key = (second as Number).toInt() and 0xB

                if (key == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else if (ComposeHelpers.formatText(capturedReceiver as String, null).length > 0) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1124145471)

                    val content = capturedLambdaOrValue as (Any?) -> Unit
                    val key2 = composerImpl.changedInstance(content)
                    var value = composerImpl.rememberedValue()
                    // The click wrapper is rebuilt only on first composition or when a different
                    // callback instance arrives, so recompositions with the same callback keep the
                    // same click action.
                    if (key2 || value == ComposerConstants.Empty) {
                        value = ActionInvoker(content)
                        composerImpl.updateRememberedValue(value)
                    }
                    val clickAction = value as () -> Unit

                    // The replaceable group wraps only the remember step and is closed before the
                    // button is emitted.
                    composerImpl.end(false)

                    ScaffoldHost.textButton(
                        clickAction,
                        null,
                        false,
                        null,
                        null,
                        ButtonLabels.actionLabel,
                        composerImpl,
                        0x30000,
                        0x1E,
                    )
                }
                return Unit
            }

            // A null title resource emits nothing. Otherwise the label content is built from the
            // title under a fixed lambda key, and the captured callback becomes the click handler
            // unchanged.
            10 -> {
                val c = first as Composer
                val key = (second as Number).toInt() and 0xB

                if (key == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val title = capturedReceiver as Int?
                    if (title != null) {
                        val content = ComposableLambdaFactory.composableLambda(324073057, c, ContentLambdaImpl(title, 12))

                        ScaffoldHost.textButton(
                            capturedLambdaOrValue as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            content,
                            c,
                            0x30000,
                            0x1E,
                        )
                    }
                }
                return Unit
            }

            // The wrapped content is composed first, then selection handles over it. The handles
            // appear only in touch mode, with focus, and with a selection whose start and end
            // differ.
            11 -> {
                val composer = first as Composer
                val key = (second as Number).toInt() and 0x3

                if (key == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capturedReceiver as ComposableLambdaWrapper).invoke(composer, 0x0)

                    val manager = capturedLambdaOrValue as ActionHandler
                    if (manager.isInTouchMode && manager.hasFocus) {
                        val actions = manager.selection
                        if (actions != null && actions.start != actions.end) {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceGroup(-882227523)
                            // The selection is read a second time, and a null here opens a
                            // separate empty group whose key differs from the key of the group
                            // with handles.
                            val actions2 = manager.selection
                            if (actions2 == null) {
                                composerImpl.startReplaceGroup(-882188681)
                            } else {
                                composerImpl.startReplaceGroup(-882188680)
                                composerImpl.startReplaceGroup(1495564482)
                                // One handle for the selection start, one for its end.
                                val elements = listOf(true, false)
                                val size = elements.size
                                // The loop always runs twice, and each pass consumes its
                                // remembered slots in order. The handle count must therefore stay
                                // fixed for the remembered values to line up between compositions.
                                for (i in 0 until size) {
                                    val element = elements[i]
                                    val key3 = composerImpl.changed(element)
                                    var observerValue = composerImpl.rememberedValue()
                                    val empty = ComposerConstants.Empty
                                    // The drag observer is remembered per handle and rebuilt only
                                    // when that handle's start/end flag changes. With the fixed
                                    // list, each position always holds the same flag.
                                    if (key3 || observerValue == empty) {
                                        observerValue = HandleDragObserver(element, manager)
                                        composerImpl.updateRememberedValue(observerValue)
                                    }
                                    val dragObserver = observerValue as TextDragObserver
                                    val key4 = composerImpl.changed(element)
                                    var positionValue = composerImpl.rememberedValue()
                                    if (key4 || positionValue == empty) {
                                        // Position source 0 serves the start handle and 1 the end
                                        // handle, each built around the same manager.
                                        positionValue = if (element) {
                                            HandlePositionLambda(manager, 0)
                                        } else {
                                            HandlePositionLambda(manager, 1)
                                        }
                                        composerImpl.updateRememberedValue(positionValue)
                                    }
                                    val action = positionValue as () -> Any?
                                    val text = if (element) actions2.start.direction else actions2.end.direction

                                    val actionResult = HandleOffsetProvider(action)
                                    val modifierCompanion = ModifierCompanion
                                    val key5 = composerImpl.changedInstance(dragObserver)
                                    var gestureValue = composerImpl.rememberedValue()
                                    // The gesture block is keyed by the observer instance, so a
                                    // new drag observer also gets a new pointer handler.
                                    if (key5 || gestureValue == empty) {
                                        gestureValue = HandleGestureBlock(dragObserver, null)
                                        composerImpl.updateRememberedValue(gestureValue)
                                    }
                                    val result2 = PointerInput.pointerInput(
                                        modifierCompanion,
                                        dragObserver,
                                        gestureValue as (Any?, Any?) -> Any?,
                                    )
                                    // Each handle takes its direction from the matching selection
                                    // anchor and shares the handlesCrossed flag with the other
                                    // handle.
                                    SelectionHandles.selectionHandle(
                                        actionResult,
                                        element,
                                        text,
                                        actions2.handlesCrossed,
                                        0L,
                                        result2,
                                        composerImpl,
                                        0x0,
                                    )
                                }
                                composerImpl.end(false)
                            }
                            // These two ends close the non-null branch group and then the outer
                            // handles group, in that order.
                            composerImpl.end(false)
                            composerImpl.end(false)
                        } else {
                            // Both ways of not showing handles open and close the same empty
                            // group, so the slot layout is identical whichever condition failed.
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceGroup(-880741817)
                            composerImpl.end(false)
                        }
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-880741817)
                        composerImpl.end(false)
                    }
                }
                return Unit
            }

            // Scrollable, full-width, padded box showing the formatted captured string as body
            // text. Node steps: start a reusable node, create it when inserting or reuse the
            // existing one, update the measure policy, composition locals, key hash and modifier,
            // then compose the children and close with end(true).
            12 -> {
                val c = first as Composer
                val i3 = (second as Number).toInt() and 0xB

                if (i3 == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion
                    val padding = Button.scroll(modifier.fillMaxWidth(1.0f), capturedReceiver as UiState)
                        .padding(AppDimensions.current(c).screenPadding)
                    val columnOf = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                    val composerImpl = c as ComposerImpl
                    val compositionLocalMap = composerImpl.compoundKeyHash
                    val materialized = composerImpl.currentCompositionLocalMap()
                    // Modifiers are materialized against this composer, so composed modifiers
                    // resolve within the current composition before they are set on the node.
                    val modifier2 = ComposedModifier.materialize(c, padding)
                    val content = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, c, columnOf)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, c, materialized)
                    val block = UiNodeSetters.SetCompositeKeyHash
                    // The compound key hash is captured before the node starts. It is written to
                    // the node only while inserting, or when the remembered value differs from it,
                    // so an unchanged node skips that update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap, composerImpl, compositionLocalMap, block)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, c, modifier2)

                    // The captured string is formatted with a null argument, while the text color
                    // and body style come from the current theme.
                    val content2 = ComposeHelpers.formatText(capturedLambdaOrValue as String, null)
                    val textColor = AppTheme.colors(c).textColor
                    val style = AppTypography.typography(c).bodyStyle
                    TextComponent.text(
                        content2,
                        modifier.fillMaxWidth(1.0f),
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        c,
                        0x30,
                        0x0,
                        0xFFF8,
                    )
                    composerImpl.end(true)
                }
                return Unit
            }

            // Box with item content padding whose horizontal alignment depends only on whether the
            // captured receiver is null: null aligns to Start, and any lambda centers the content.
            // The receiver is never invoked; the content composed inside is the second captured
            // lambda.
            13 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val spacedBy = ModifierCompanion.padding(ItemDefaults.contentPadding)
                    val alignment = if ((capturedReceiver as ((Composer, Int) -> Unit)?) == null) {
                        Alignment.Start
                    } else {
                        Alignment.CenterHorizontally
                    }
                    val rowOf = ColumnScopeImpl.align(spacedBy, alignment)
                    val rowScopeInstance = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                    val composerImpl = c as ComposerImpl
                    val compositionLocalMap2 = composerImpl.compoundKeyHash
                    val materialized2 = composerImpl.currentCompositionLocalMap()
                    val modifier3 = ComposedModifier.materialize(c, rowOf)
                    val content3 = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content3)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, c, rowScopeInstance)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, c, materialized2)
                    val block2 = UiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap2) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap2, composerImpl, compositionLocalMap2, block2)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, c, modifier3)
                    val content4 = capturedLambdaOrValue as (Composer, Int) -> Unit
                    content4.invoke(c, 0x0)
                    composerImpl.end(true)
                }
                return Unit
            }

            14 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val s = ComposeHelpersKt.stringResource(c, 2131820824)

                    // The captured modifier gets item start and end padding, and then a semantics
                    // block built from the resolved string resource.
                    val modifier = (capturedReceiver as Modifier).padding(
                        start = ItemDefaults.startPadding,
                        end = ItemDefaults.endPadding,
                    )
                    val modifier2 = ModifierCompanion

                    val composerImpl = c as ComposerImpl
                    // The semantics lambda is rebuilt on first composition or when the resolved
                    // string changes, as reported by changedObject.
                    val key = composerImpl.changedObject(s)
                    var r5 = composerImpl.rememberedValue()

                    if (key || r5 == ComposerConstants.Empty) {
                        r5 = SemanticsLambda(s, 1)
                        composerImpl.updateRememberedValue(r5)
                    }

                    val modifier3 = modifier.then(
                        SemanticsModifiers.semantics(modifier2, false, r5 as (Any?) -> Any?),
                    )

                    val columnOf = BoxMeasure.measurePolicy(Alignment.TopStart, true)
                    val compositionLocalMap = composerImpl.compoundKeyHash
                    val materialized = composerImpl.currentCompositionLocalMap()
                    val modifier4 = ComposedModifier.materialize(composerImpl, modifier3)
                    val content = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, composerImpl, columnOf)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, composerImpl, materialized)
                    val block = UiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap, composerImpl, compositionLocalMap, block)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, composerImpl, modifier4)
                    val content2 = capturedLambdaOrValue as ComposableLambdaWrapper
                    content2.invoke(composerImpl, 0x0)
                    composerImpl.end(true)
                }
                return Unit
            }

            // Row with a minimum button size: the minimum size and the captured padding form the
            // modifier, and children are centered both ways. The content runs with RowScopeImpl as
            // its receiver and flags 6.
            15 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val columnOf = ModifierCompanion
                        .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                        .padding(capturedReceiver as PaddingValues)
                    val centerHorizontally = RowLayouts.rowMeasurePolicy(
                        Arrangements.Center,
                        Alignment.CenterVertically,
                        c,
                        54,
                    )

                    val composerImpl = c as ComposerImpl
                    val compositionLocalMap = composerImpl.compoundKeyHash
                    val materialized = composerImpl.currentCompositionLocalMap()
                    val modifier = ComposedModifier.materialize(c, columnOf)
                    val content = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, c, centerHorizontally)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, c, materialized)
                    val block = UiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap, composerImpl, compositionLocalMap, block)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, c, modifier)
                    val content2 = capturedLambdaOrValue as ComposableLambdaWrapper
                    content2.invoke(RowScopeImpl, c, 0x6)
                    composerImpl.end(true)
                }
                return Unit
            }

            // Column padded on the leading and trailing sides and then by the MenuState insets,
            // with children stacked from the top and aligned to the start. The content receives
            // ColumnScopeImpl and flags 6.
            16 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion
                    val columnOf = InsetsModifiers.insetsPadding(
                        modifier.padding(
                            start = LeadingSpacing.width,
                            end = TrailingSpacing.width,
                        ).then(modifier),
                        capturedReceiver as MenuState,
                    )
                    val columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, Alignment.Start, c, 0x0)
                    val composerImpl = c as ComposerImpl
                    val compositionLocalMap = composerImpl.compoundKeyHash
                    val materialized = composerImpl.currentCompositionLocalMap()
                    val modifier2 = ComposedModifier.materialize(c, columnOf)
                    val content = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, c, columnMeasurePolicy)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, c, materialized)
                    val block = UiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap, composerImpl, compositionLocalMap, block)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, c, modifier2)
                    val content2 = capturedLambdaOrValue as ComposableLambdaWrapper
                    content2.invoke(ColumnScopeImpl, c, 0x6)
                    composerImpl.end(true)
                }
                return Unit
            }

            // Forwards to a three-argument invoker with the captured transition state; a null
            // state throws NullPointerException at the non-null assertion.
            17 -> {
                val c = first as Composer
                val i = (second as Number).toInt()

                if (i and 0x3 == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val state = capturedLambdaOrValue as TransitionState?
                    val invoker = capturedReceiver as (TransitionState, Composer, Int) -> Unit

                    invoker.invoke(state!!, c, 0x0)
                }
                return Unit
            }

            // Forwards the captured list, which may be null, to the invoker unchanged.
            18 -> {
                val c = first as Composer
                val i3 = (second as Number).toInt()

                if (i3 and 0x3 == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val values = capturedLambdaOrValue as ArrayList<*>?
                    val invoker = capturedReceiver as (Any?, Composer, Int) -> Unit

                    invoker.invoke(
                        values,
                        c,
                        0x0,
                    )
                }
                return Unit
            }

            // Animation frame: writes the value and velocity into the holder's state and mirrors
            // the value into the ref, so the ref tracks the last value delivered.
            19 -> {
                val v0 = (first as Number).toFloat()
                val v1 = (second as Number).toFloat()
                val animationState = (capturedReceiver as AnimationHolder).state

                (animationState.currentValue as FloatStateHolder).floatValue = v0
                (animationState.velocity as FloatStateHolder).floatValue = v1
                (capturedLambdaOrValue as Ref.FloatRef).element = v0
                return Unit
            }

            // Lifecycle callback: when the device type is active, it runs on ON_CREATE; when
            // inactive, it runs on ON_RESUME, so an inactive device triggers it on every resume.
            // The owner argument is only cast, and every other event is ignored.
            20 -> {
                first as LifecycleOwner
                val event = second as Lifecycle.Event
                val deviceType = capturedReceiver as DeviceType
                val c = DeviceTypeUtils.isActive(deviceType)
                val unit = capturedLambdaOrValue as () -> Unit

                if (c && event == Lifecycle.Event.ON_CREATE) {
                    unit.invoke()
                } else if (!DeviceTypeUtils.isActive(deviceType) && event == Lifecycle.Event.ON_RESUME) {
                    unit.invoke()
                }
                return Unit
            }

            // Stores the int into the first state holder and the boolean into the second, in that
            // order.
            21 -> {
                val x = (first as Number).toInt()
                val value = second as Boolean
                (capturedReceiver as MutableStateHolder).value = x
                (capturedLambdaOrValue as MutableStateHolder).value = value
                return Unit
            }

            // Emits one row per list element, in list order, each with the same captured adapter;
            // an empty list emits nothing.
            22 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0xB

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    for (element in capturedReceiver as List<*>) {
                        UiHelpersKt.itemRow(
                            element,
                            capturedLambdaOrValue as FunctionReferenceAdapter,
                            c,
                            0x0,
                        )
                    }
                }
                return Unit
            }

            // Forwards to the wrapped content with the captured ContentScope as receiver and flags
            // 6.
            23 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0xB

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val invoker = capturedReceiver as ComposableLambdaWrapper
                    val receiver = capturedLambdaOrValue as ContentScope
                    invoker.invoke(receiver, c, 0x6)
                }
                return Unit
            }

            // Shows formatted text built from the two captured strings, with an empty
            // format-argument array.
            24 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val formatArgs = arrayOf<Any>()
                    StringFormatter.formattedText(
                        capturedReceiver as String,
                        capturedLambdaOrValue as String,
                        c,
                        formatArgs,
                    )
                }
                return Unit
            }

            // Popup body: semantics, a position callback on global layout, and an alpha of 0 until
            // the popup can compute its position, after which the content shows at full opacity.
            25 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val semanticsModifier = SemanticsModifiers.semantics(ModifierCompanion, false, PopupLambdas.popupSemantics)
                    val composerImpl = c as ComposerImpl
                    val popupLayout = capturedReceiver as PopupLayout
                    val key = composerImpl.changedInstance(popupLayout)
                    var value = composerImpl.rememberedValue()

                    // The positioning callback is rebuilt only on first composition or when the
                    // PopupLayout instance changes.
                    if (key || value == ComposerConstants.Empty) {
                        value = PopupPositionLambda(popupLayout, 1)
                        composerImpl.updateRememberedValue(value)
                    }

                    val positionedModifier = semanticsModifier.onGloballyPositioned(value as (Any?) -> Any?)
                    // Stays invisible until the popup position can be calculated.
                    val alpha = if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    // At full opacity no graphics layer is added. Alpha 0 applies a clipped layer,
                    // so the content stays hidden while the position is still unknown.
                    val modifierFilter = if (alpha != 1.0f) {
                        positionedModifier.graphicsLayer(alpha = alpha, clip = true)
                    } else {
                        positionedModifier
                    }

                    // The content lambda is remembered under a fixed key and built from the
                    // captured mutable state. invokeAndEnd composes it inside the node and closes
                    // the node.
                    val rowMinus = ComposableLambdaFactory.rememberComposableLambda(
                        606497925,
                        composerImpl,
                        StateContentLambda(capturedLambdaOrValue as MutableStateHolder, 4),
                    )
                    val columnMeasurePolicy = PopupMeasurePolicy
                    val compositionLocalMap = composerImpl.compoundKeyHash
                    val materialized = composerImpl.currentCompositionLocalMap()
                    val modifierFilter2 = ComposedModifier.materialize(composerImpl, modifierFilter)

                    val content = UiNodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(content)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetMeasurePolicy, composerImpl, columnMeasurePolicy)
                    ComposeUtils.updateNode(UiNodeSetters.SetResolvedCompositionLocals, composerImpl, materialized)
                    val block = UiNodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositionLocalMap) {
                        ComposeChangeHelpers.setCompositeKeyHash(compositionLocalMap, composerImpl, compositionLocalMap, block)
                    }
                    ComposeUtils.updateNode(UiNodeSetters.SetModifier, composerImpl, modifierFilter2)
                    ComposeChangeHelpers.invokeAndEnd(6, rowMinus, composerImpl, true)
                }
                return Unit
            }

            // Dialog destination: composes the destination's content with the captured back stack
            // entry.
            26 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val invoker = (capturedReceiver as DialogDestination).content
                    invoker.invoke(
                        capturedLambdaOrValue as NavBackStackEntry,
                        c,
                        0x0,
                    )
                }
                return Unit
            }

            // Composes the captured content through the captured saveable state holder.
            27 -> {
                val c = first as Composer
                val i = (second as Number).toInt() and 0x3

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val content = capturedLambdaOrValue as ComposableLambdaWrapper
                    SaveableStates.provideHolder(
                        capturedReceiver as SaveableStateHolder,
                        content,
                        c,
                        0,
                    )
                }
                return Unit
            }

            // Composable destination: the entry's destination must be a
            // ComposeNavigator.Destination or the cast throws; its content receives the nav scope
            // and the entry.
            28 -> {
                val c = first as Composer
                val i3 = (second as Number).toInt() and 0x3

                if (i3 == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val entry = capturedReceiver as NavBackStackEntry
                    val destination = entry.destination as ComposeNavigator.Destination
                    destination.content.invoke(capturedLambdaOrValue as NavScope, entry, c, 0x0)
                }
                return Unit
            }

            else -> {
                // Fallback for any other selector: a rounded-corner button labelled with the
                // title, emitted only when the title is non-null and non-empty.
                val c = first as Composer
                val i = (second as Number).toInt() and 0xB

                if (i == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val title = capturedReceiver as String?
                    if (title != null && title.length > 0) {
                        val modifierFilter = ComposeHelpers.clip(
                            ModifierCompanion,
                            RoundedShapes.rounded(AppDimens.current(c).cornerRadius),
                        )

                        val composerImpl = c as ComposerImpl
                        composerImpl.startReplaceableGroup(-1351357826)
                        val invokeCallback = capturedLambdaOrValue as (Any?) -> Unit
                        val key2 = composerImpl.changedInstance(invokeCallback)
                        var value = composerImpl.rememberedValue()
                        // The click action wraps the callback in a TabSelectionAction and is
                        // rebuilt only on first composition or when the callback instance changes.
                        if (key2 || value == ComposerConstants.Empty) {
                            value = TabSelectionAction(7, invokeCallback)
                            composerImpl.updateRememberedValue(value)
                        }
                        val clickAction = value as () -> Unit
                        composerImpl.end(false)

                        // The button is clipped to the theme's corner radius, and its label is
                        // composed from the title through LabelContent under a fixed lambda key.
                        ScaffoldHost.button(
                            clickAction,
                            modifierFilter,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaFactory.composableLambda(1672108312, composerImpl, LabelContent(title, 0)),
                            composerImpl,
                            0x30000000,
                            0x1FC,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
