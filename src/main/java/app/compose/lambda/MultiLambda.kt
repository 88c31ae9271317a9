/*
 * Packs many small callbacks into one Function1 class: first, second and third hold values
 * captured at creation, and tag picks which body invoke runs. The bodies cover layout placement,
 * text-field drawing and editing, link styling, scroll and sheet animation, lazy-list content,
 * navigation graph setup, back-callback registration, saveable state, drag-and-drop hit testing,
 * focus search and graphics-layer setup. Each tag expects its own types in each slot, and a wrong
 * type only fails with a ClassCastException when invoke runs. Most branches return Unit, while
 * some return a disposable, a traversal decision or a Boolean.
 */
package app.compose.lambda

import app.form.picker.ViewModelActionRef
import activity.ScopedBackCallbackOwner
import anchored.ScrollHolder
import android.content.Context
import android.net.Uri
import android.view.DragEvent
import android.view.View
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.LifecycleOwner
import animation.DragState
import animation.StateValueHolder
import app.auth.util.ComposeUtils
import backhandler.PredictiveBackCallback
import app.core.ScopedBackCallback
import collections.Selection
import common.SharedHelpers
import compat.InlineValues
import composable.ComposableLambdaWrapper
import coroutines.CoroutineJob
import coroutines.CoroutineSupport
import coroutinesupport.ContextScope
import coroutinesupport.UndeliveredElements
import device.DeviceType
import device.DeviceTypes
import devicelist.ui.NavGraphLambda
import dialognav.DialogNavigator
import draganddrop.DropTarget
import dragevents.DragEventWrapper
import drawing.DrawScope
import drawing.Fill
import dropgeometry.DropTargets
import effects.DisposeAction
import focus.FocusNode
import geometry.RectFactory
import graphics.CanvasConversions
import graphics.Color
import graphics.DrawCanvas
import graphics.GraphicsLayerScope
import graphics.Shadow
import graphics.TransformOrigin
import app.ui.content2.AsyncImageSubState
import app.ui.content2.ScreenState
import imagestate.ScreenStateEmpty
import imagestate.ScreenStateError
import imagestate.ScreenStateSuccess
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.abs
import layout.LayoutScope
import layout.MeasureScope
import layout.Placeable
import layoutmodifier.OffsetNode
import layoutmodifier.PaddingNode
import layoutmodifier.PaddingValues
import lazylist.LazyColumnScope
import lazylist.MeasuredItem
import lambdas.ItemAccessor
import material.ScrollState
import material.SheetCompletionHandler
import material.SheetSettleBlock
import material.SheetState
import navargs.NavArgs
import app.navhost.MfaRouteLambda
import app.navhost.NavRouteLambda
import navigation.AppNavHostController
import navigation.NavBackStackEntry
import navigation.NavGraphBuilder
import node.DragAndDropHelper
import node.DragEventHolder
import node.DragResult
import node.LayoutNode
import app.ticket.model.TicketNote
import platform.AndroidComposeView
import platform.DragAndDropListener
import runtime.MutableStateHolder
import runtime.ReadableState
import saveable.DisposableResult
import saveable.RegistryHolder
import saveable.SaveableStateHolderImpl
import selection.TextFieldHandler
import selection.TextFieldLayout
import selection.TextFieldState
import app.navigation3.MfaUpdateScreenLambda
import app.navigation3.NavArgumentConfigurer
import sizes.SizeFactory
import snapshots.ObservableList
import support.EditProcessor
import support.SettingsGraph
import text.AnnotationRange
import text.LinkAnnotation
import text.MultiParagraph
import text.TextRange
import textfield.CoreTextFieldState
import textfield.LinkInteractionObserver
import textfield.TextAnnotatorScope
import textfield.ValueChangeHandler
import textinput.OffsetMapping
import textinput.TextFieldValue
import textinput.TextInputSession
import textstyle.TextDecoration
import textstyle.UnspecifiedForeground
import support.ticket.model.TicketDetails
import ticket.screen.TicketDetailsSections
import ticket.screen.TicketItemsBlock
import visibility.AnimHolder
import visibility.AnimState
import animation.AnimatedVisibilityState

// One lambda class shared by many call sites; tag selects which body runs.
class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val tag: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the tag 8 variant: onResult receives the pending Uri when invoke gets true, onDismiss
     * runs on every call, and pendingUri is cleared afterwards.
     */
    constructor(onResult: Function1<Any?, Any?>, onDismiss: Function0<Any?>, pendingUri: MutableStateHolder) : this(onResult, onDismiss, pendingUri, 8)
    /**
     * Builds the tag 11 variant: the scope launches the settle job, sheetState is settled at the
     * velocity passed to invoke, and onDismiss goes to the completion handler.
     */
    constructor(scope: ContextScope, sheetState: SheetState, onDismiss: Function0<Any?>) : this(scope, sheetState, onDismiss, 11)
    /**
     * Builds the tag 3 variant: list holds the measured items to place, item is placed after all
     * the others, and state is kept in third.
     */
    constructor(list: ArrayList<*>, item: MeasuredItem?, lookahead: Boolean, state: MutableStateHolder) : this(list, item, state, 3)
    /**
     * Builds the tag 24 variant: focusedNode is the search start that never matches, focusOwner
     * supplies the root field f checked against each candidate, and onFound decides whether a
     * candidate matches.
     */
    constructor(focusedNode: FocusNode, focusOwner: b_2, onFound: Function1<Any?, Any?>) : this(focusedNode, focusOwner, onFound, 24)

    /**
     * Dispatches on tag, with p1 as the per-call argument (a scope, event, value or state).
     * Branches that produce a result return it directly, and all others fall through to Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val distance = (p1 as Number).toFloat()
                val scroll = first as ScrollIntoViewNode
                // sign maps the requested distance into the scrolling logic's direction:
                // reverseDirection gives +1, otherwise -1. The same sign is applied again to the
                // consumed amount, so both values are compared in the caller's units.
                val sign = if (scroll.reverseDirection) 1f else -1f
                val adjusted = sign * distance
                val logic = scroll.scrollingLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(adjusted))
                val scrollBy = (third as ScrollingScope).logic
                // Scrolls by the converted offset through the scope's logic and maps the consumed
                // offset back to a float. Example: distance 50 with reverseDirection false gives
                // adjusted -50, and if the scroll only takes -20, consumed is 20.
                val consumed = logic.toFloat(logic.reverseIfNeeded(ScrollingLogic.scrollBy(scrollBy, scrollBy.outerScope, offset, 1))) * sign
                // Magnitudes are compared so both directions work. With consumed 20 and distance
                // 50, the job in second is cancelled, which stops an animation whose scroll is no
                // longer being taken.
                if (abs(consumed) < abs(distance)) {
                    (second as CoroutineJob).cancel(CoroutineSupport.cancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $distance)", null))
                }
            }
            // Places the captured placeable at the node's x and y, each rounded to whole pixels
            // through the measure scope.
            1 -> {
                val scope = p1 as LayoutScope
                val node = first as OffsetNode
                val rtlAware = node.rtlAware
                val measureScope = third as MeasureScope
                val placeable = second as Placeable
                // placeRelative mirrors the x position under right-to-left layout, while place
                // keeps it absolute.
                if (rtlAware) {
                    LayoutScope.placeRelative(scope, placeable, measureScope.roundToPx(node.x), measureScope.roundToPx(node.y))
                } else {
                    LayoutScope.place(scope, placeable, measureScope.roundToPx(node.x), measureScope.roundToPx(node.y))
                }
            }
            2 -> {
                val scope = p1 as LayoutScope
                val node = third as PaddingNode
                val padding = node.paddingValues
                val measureScope = second as MeasureScope
                // x comes from leftPadding resolved against the measure scope's layout direction,
                // and y comes from topPadding, both rounded to pixels.
                val x = measureScope.roundToPx(padding.leftPadding(measureScope.layoutDirection))
                val y = measureScope.roundToPx(node.paddingValues.topPadding())
                LayoutScope.place(scope, first as Placeable, x, y)
            }
            3 -> {
                val scope = p1 as LayoutScope
                val items = first as ArrayList<*>
                // Places every item except second first, then places second last. The identity
                // check keeps second from being placed twice when it is also in the list, and a
                // null second adds nothing.
                for (i in 0 until items.size) {
                    val item = items[i] as MeasuredItem
                    if (item !== second) {
                        item.place(scope)
                    }
                }
                (second as MeasuredItem?)?.place(scope)

                (third as MutableStateHolder).value
            }
            // Stores the new text field value, then notifies first only when the text differs from
            // the last text seen.
            4 -> {
                val newValue = p1 as TextFieldValue
                (second as MutableStateHolder).value = newValue

                val lastText = third as MutableStateHolder
                // Compared before lastText is overwritten. Example: with lastText "ab", a new
                // value "ab" with only a moved cursor updates both states but skips the callback,
                // while "abc" triggers it with "abc".
                val isSameText = (lastText.value as String?) == newValue.annotatedString.text
                val annotatedString = newValue.annotatedString

                lastText.value = annotatedString.text
                if (!isSameText) {
                    (first as Function1<Any?, Any?>).invoke(annotatedString.text)
                }
            }
            // Draws the text field: at most one highlight range, then the text itself, clipped
            // when it overflows.
            5 -> {
                val drawScope = p1 as DrawScope
                val state = first as CoreTextFieldState
                // Nothing is drawn until the state has a layout result.
                val layoutResultProxy = state.layoutResult()
                if (layoutResultProxy != null) {
                    val canvas = drawScope.drawContext().canvas()

                    val selectionPreview = (state.selectionPreviewHighlightRange.value as TextRange).packedValue
                    val deletionPreview = (state.deletionPreviewHighlightRange.value as TextRange).packedValue
                    val highlightColor = state.selectionBackgroundColor

                    val selectionPreviewCollapsed = TextRange.isCollapsed(selectionPreview)
                    val offsetMapping = third as OffsetMapping
                    val layoutResult = layoutResultProxy.value
                    val layoutInput = layoutResult.layoutInput
                    val paint = state.highlightPaint
                    // Highlight priority is the selection preview, then the deletion preview, then
                    // the real selection from second. Only the first non-collapsed range in that
                    // order is painted.
                    if (!selectionPreviewCollapsed) {
                        paint.setColor(highlightColor)

                        // Ranges are in original text offsets, so both ends go through
                        // offsetMapping before the layout is asked for a path. A range whose ends
                        // map to the same offset paints nothing.
                        val start = offsetMapping.originalToTransformed(TextRange.min(selectionPreview))
                        val end = offsetMapping.originalToTransformed(TextRange.max(selectionPreview))
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    } else if (!TextRange.isCollapsed(deletionPreview)) {
                        val textColor = layoutInput.style.color()
                        // A style color equal to 16L falls back to black before the alpha is
                        // scaled.
                        val color = (if (textColor != 16L) Color(textColor) else null)?.value ?: Color.Black

                        // deletion preview uses the text color at 20% alpha
                        paint.setColor(Color.copy(Color.alpha(color) * 0.2f, color))

                        val start = offsetMapping.originalToTransformed(TextRange.min(deletionPreview))
                        val end = offsetMapping.originalToTransformed(TextRange.max(deletionPreview))
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    } else {
                        // With no preview active, the committed selection in the captured
                        // TextFieldValue is painted in the selection background color.
                        val selection = (second as TextFieldValue).selection
                        if (!TextRange.isCollapsed(selection)) {
                            paint.setColor(highlightColor)

                            val start = offsetMapping.originalToTransformed(TextRange.min(selection))
                            val end = offsetMapping.originalToTransformed(TextRange.max(selection))
                            if (start != end) {
                                canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                            }
                        }
                    }

                    // Clipping applies only when the layout reports visual overflow and the
                    // overflow setting does not match value 3 under InlineValues.sameValue.
                    val clip = layoutResult.hasVisualOverflow() && !InlineValues.sameValue(layoutInput.overflow, 3)
                    if (clip) {
                        val size = layoutResult.size
                        // The packed size keeps one dimension in the upper 32 bits and the other
                        // in the lower 32 bits. For example, (200 shl 32) or 40 yields a 200 by 40
                        // rect at the origin.
                        val bounds = RectFactory.fromOffsetAndSize(0L, SizeFactory.fromInts(
                            (size shr 32).toInt(),
                            (size and 0xFFFFFFFFL).toInt()
                        ))
                        // save is paired with the restore in the finally block below, so the clip
                        // is removed even if painting throws.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }

                    val spanStyle = layoutInput.style.spanStyle
                    val decoration = spanStyle.textDecoration
                    val foreground = spanStyle.textForegroundStyle
                    // Missing span attributes default to no decoration, no shadow and Fill.
                    val textDecoration = decoration ?: TextDecoration.None
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill

                    try {
                        val brush = foreground.brush()
                        val multiParagraph = layoutResult.multiParagraph
                        // A foreground with a brush paints using its alpha, and one without a
                        // brush paints using its color. UnspecifiedForeground gets alpha 1 or
                        // black instead.
                        if (brush != null) {
                            MultiParagraph.paintBrush(multiParagraph, canvas, brush, if (foreground !== UnspecifiedForeground) foreground.alpha() else 1f, shadow, textDecoration, drawStyle)
                        } else {
                            MultiParagraph.paintColor(multiParagraph, canvas, if (foreground !== UnspecifiedForeground) foreground.color() else Color.Black, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) canvas.restore()
                    }
                }
            }
            // Applies the edit commands in p1 to the processor, pushes the result to the input
            // session, then reports it through the change handler. The session is read from the
            // ObjectRef at call time, so a session set or cleared after creation is seen here.
            6 -> {
                val list = p1 as List<*>
                val session = (third as ObjectRef<TextInputSession?>).element

                val newValue = (first as EditProcessor).applyCommands(list)

                // A null session skips this update, but the change handler below still runs.
                session?.updateState(null, newValue)

                (second as ValueChangeHandler).invoke(newValue)
            }
            7 -> {
                val scope = p1 as TextAnnotatorScope
                val range = second as AnnotationRange
                // Builds the link's effective style for its current interaction state and adds it
                // over the annotation's range.
                val link = range.item as LinkAnnotation

                val mainStyle = link.styles()?.style
                val interaction = (third as LinkInteractionObserver).interactionState

                // interaction flags: 1 focused, 2 hovered, 4 pressed
                var focusedStyle = if ((interaction.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                // Styles stack in the order main, focused, hovered, pressed, with each step
                // merging the next layer onto the result so far. The result so far is carried
                // forward even when a flag is clear, because merge is then called with null.
                if (mainStyle != null) {
                    focusedStyle = mainStyle.merge(focusedStyle)
                }

                var hoveredStyle = if ((interaction.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }

                var pressedStyle = if ((interaction.intValue() and 4) != 0) link.styles()?.pressedStyle else null
                if (hoveredStyle != null) {
                    pressedStyle = hoveredStyle.merge(pressedStyle)
                }

                // Only a non-null final style is added, covering range.start to range.end in the
                // builder.
                if (pressedStyle != null) {
                    scope.builder.addStyle(pressedStyle, range.start, range.end)
                }
            }
            // Handles a yes/no result. The pending Uri is delivered only on true, while dismissal
            // and clearing happen in both cases, so a later request does not see a stale Uri.
            8 -> {
                val granted = p1 as Boolean
                val uri = third as MutableStateHolder
                if (granted) {
                    (first as Function1<Any?, Any?>).invoke(uri.value as Uri?)
                }
                (second as Function0<Any?>).invoke()
                // Cleared only after onDismiss has run, so onDismiss still sees the pending value.
                uri.value = null
            }
            // Appends a selection spanning the whole text of the passed state, from 0 to its
            // length. An empty text gives the range 0 to 0.
            9 -> {
                val oldState = p1 as TextFieldState
                val len = oldState.textLayoutResult.layoutInput.text.text.length

                val sel = second as Selection
                val layout = third as TextFieldLayout

                TextFieldHandler.appendSelection(sel, layout, oldState, 0, len)
            }
            // On each animation frame, moves the scroll offset by the change in the animated value
            // since the last frame, and records the velocity.
            10 -> {
                val animationResult = p1 as DragState
                val value = (animationResult.valueState.value as Number).toFloat()

                val lastKnownValue = first as FloatRef
                // dragDelta is taken relative to the value held in first, so the first frame's
                // delta depends on what first held when the animation started.
                val dragDelta = value - lastKnownValue.element

                val ds = second as ScrollState
                val current = ds.offsetState.floatValue()
                ds.updateOffset(current + dragDelta)

                // scrollDelta is what updateOffset actually applied, read back from the offset
                // state rather than assumed.
                val scrollDelta = ds.offsetState.floatValue() - current
                lastKnownValue.element = (animationResult.valueState.value as Number).toFloat()

                val remainingVelocity = third as FloatRef
                // The current velocity vector is converted to a float and left in third, so the
                // caller can read the last velocity.
                val endValue = (animationResult.typeConverter.convertFromVector.invoke(animationResult.velocityVector) as Number).toFloat()
                remainingVelocity.element = endValue

                // Example: last value 10 and new value 15, with the offset moving only from 100 to
                // 103, gives dragDelta 5 and scrollDelta 3. The gap of 2 exceeds 0.5, so the
                // animation is cancelled.
                if (abs(dragDelta - scrollDelta) > 0.5f) animationResult.cancelAnimation()
            }
            // Launches a settle job for the sheet at the velocity in p1 on the captured scope. A
            // completion handler holding the sheet state and onDismiss is attached to that job.
            11 -> {
                val velocity = (p1 as Number).toFloat()
                val sheetState = second as SheetState
                val settle = SheetSettleBlock(sheetState, velocity, null)
                val job = CoroutineSupport.launch(first as ContextScope, null, 0, settle, 3)
                job.invokeOnCompletion(SheetCompletionHandler(sheetState, third as Function0<Any?>, 1))
            }
            // Fills the lazy column with a header item, then one item per ticket item. A null
            // items list is treated as empty, which leaves just the header.
            12 -> {
                val scope = p1 as LazyColumnScope
                val actions = second as ViewModelActionRef
                val context = third as Context
                val details = first as TicketDetails
                val header = TicketDetailsSections(details, actions, context, 0)
                LazyColumnScope.item(scope, ComposableLambdaWrapper(1200619046, header, true))
                val items = details.items ?: emptyList<Any?>()
                val size = items.size
                // The key accessor and the item block both read from the same items list, so keys
                // and bodies stay aligned by index.
                val key = ItemAccessor(5, items)
                val block = TicketItemsBlock(0, items)
                scope.items(size, null, key, ComposableLambdaWrapper(-632812321, block, true))
            }
            // Places the content at the anchored offset along one axis.
            13 -> {
                val scope = p1 as LayoutScope

                val lookingAhead = (first as MeasureScope).isLookingAhead()

                val hd = second as ScrollHolder
                // During lookahead, the position of the target anchor is used, so lookahead layout
                // sees where the state is heading. Normal placement uses the current offset from
                // requireOffset.
                val offset = if (lookingAhead) {
                    hd.state.anchors().positionOf((hd.state.targetValueState as ReadableState).value)
                } else {
                    hd.state.requireOffset()
                }

                val orientation = hd.orientation
                // Horizontal puts the offset on x and Vertical puts it on y, with the other axis
                // left at 0.
                val x = if (orientation == Orientation.Horizontal) offset else 0f
                val y = if (orientation != Orientation.Vertical) 0f else offset

                LayoutScope.place(scope, third as Placeable, SharedHelpers.roundToInt(x), SharedHelpers.roundToInt(y))
            }
            // Forwards the screen state to the callback for its subtype: first for the async image
            // sub-state, second for success, third for error. Null callbacks are skipped.
            14 -> {
                when (val state = p1 as ScreenState) {
                    is AsyncImageSubState -> (first as Function1<Any?, Any?>?)?.invoke(state)
                    is ScreenStateSuccess -> (second as Function1<Any?, Any?>?)?.invoke(state)
                    is ScreenStateError -> (third as Function1<Any?, Any?>?)?.invoke(state)
                    is ScreenStateEmpty -> {
                        // nothing is forwarded for the empty state
                    }
                }
            }
            // Adds one lazy item per note, with keys from ItemAccessor. Each item body is built
            // from the notes, the callback in second and the note in third.
            15 -> {
                val scope = p1 as LazyColumnScope
                val notes = first as List<*>
                val size = notes.size
                val key = ItemAccessor(6, notes)
                val block = NavGraphLambda(notes, second as Function2<Any?, Any?, Any?>, third as TicketNote, 3)
                scope.items(size, null, key, ComposableLambdaWrapper(-1091073711, block, true))
            }
            // Registers the settings destinations. Each update route gets a full-screen composable
            // on compact device types and an overlay otherwise.
            16 -> {
                val navGraphBuilder = p1 as NavGraphBuilder
                val padding = third as PaddingValues
                val navController = first as AppNavHostController

                // The settings root is registered for every device type, with a body built from
                // the controller and the padding.
                SharedHelpers.composable(navGraphBuilder, "settings", null, null, ComposableLambdaWrapper(-706915251, NavRouteLambda(4, navController, padding), true), 254)

                val deviceType = second as DeviceType

                // Each route template must name the same arguments that are declared beside it.
                // The compact and overlay variants of a route share the template but take their
                // argument setup from different configurers.
                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_name/{NAME_ARG}",
                    listOf(NavArgs.argument("NAME_ARG", NavArgumentConfigurer.nameArgument)),
                    null,
                    ComposableLambdaWrapper(-1042205957, MfaRouteLambda(navController, 9), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_name/{NAME_ARG}",
                    listOf(NavArgs.argument("NAME_ARG", NavArgumentConfigurer.nameArgumentOverlay)),
                    ComposableLambdaWrapper(845009167, MfaUpdateScreenLambda(navController, 3), true),
                    12
                )

                // The MFA follow-up routes share the three common arguments from ComposeUtils and
                // add route-specific arguments, all passed as query parameters.
                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_name_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_NAME_ARG={MFA_UPDATE_NAME_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_NAME_ARG", NavArgumentConfigurer.mfaNameArgument)),
                    null,
                    ComposableLambdaWrapper(1264236388, MfaRouteLambda(navController, 11), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_name_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_NAME_ARG={MFA_UPDATE_NAME_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_NAME_ARG", NavArgumentConfigurer.mfaNameArgumentOverlay)),
                    ComposableLambdaWrapper(-1893195656, MfaUpdateScreenLambda(navController, 4), true),
                    12
                )

                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_phone?PHONE_ARG={PHONE_ARG}",
                    listOf(NavArgs.argument("PHONE_ARG", NavArgumentConfigurer.phoneArgument)),
                    null,
                    ComposableLambdaWrapper(592810202, MfaRouteLambda(navController, 14), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_phone?PHONE_ARG={PHONE_ARG}",
                    listOf(NavArgs.argument("PHONE_ARG", NavArgumentConfigurer.phoneArgumentOverlay)),
                    ComposableLambdaWrapper(-1033063098, MfaUpdateScreenLambda(navController, 6), true),
                    12
                )

                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_phone_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_PHONE_NUMBER_ARG={MFA_UPDATE_PHONE_NUMBER_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_PHONE_NUMBER_ARG", NavArgumentConfigurer.mfaPhoneArgument)),
                    null,
                    ComposableLambdaWrapper(-921921135, MfaRouteLambda(navController, 16), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_phone_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_PHONE_NUMBER_ARG={MFA_UPDATE_PHONE_NUMBER_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_PHONE_NUMBER_ARG", NavArgumentConfigurer.mfaPhoneArgumentOverlay)),
                    ComposableLambdaWrapper(-18066691, MfaUpdateScreenLambda(navController, 7), true),
                    12
                )

                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_email/{EMAIL_ARG}",
                    listOf(NavArgs.argument("EMAIL_ARG", NavArgumentConfigurer.emailArgument)),
                    null,
                    ComposableLambdaWrapper(1064950536, MfaRouteLambda(navController, 5), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_email/{EMAIL_ARG}",
                    listOf(NavArgs.argument("EMAIL_ARG", NavArgumentConfigurer.emailArgumentOverlay)),
                    ComposableLambdaWrapper(-560922764, MfaUpdateScreenLambda(navController, 1), true),
                    12
                )

                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_email_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_EMAIL_ARG={MFA_UPDATE_EMAIL_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_EMAIL_ARG", NavArgumentConfigurer.mfaEmailArgument)),
                    null,
                    ComposableLambdaWrapper(-449780801, MfaRouteLambda(navController, 7), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_email_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_UPDATE_EMAIL_ARG={MFA_UPDATE_EMAIL_ARG}",
                    listOf(ComposeUtils.tokenArgument(), ComposeUtils.smsDigitsArgument(), ComposeUtils.configurationArgument(), NavArgs.argument("MFA_UPDATE_EMAIL_ARG", NavArgumentConfigurer.mfaEmailArgumentOverlay)),
                    ComposableLambdaWrapper(454073643, MfaUpdateScreenLambda(navController, 2), true),
                    12
                )

                // The password route has no arguments, so both variants pass null for the argument
                // list.
                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_password",
                    null,
                    null,
                    ComposableLambdaWrapper(1807490337, MfaRouteLambda(navController, 12), true),
                    254
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_password",
                    null,
                    ComposableLambdaWrapper(-237792971, MfaUpdateScreenLambda(navController, 5), true),
                    14
                )

                // Unlike the other MFA routes, this one carries two route-specific arguments, the
                // old password and the new password.
                if (DeviceTypes.isCompact(deviceType)) SharedHelpers.composable(
                    navGraphBuilder,
                    "settings_update_password_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_OLD_PASSWORD_ARG={MFA_OLD_PASSWORD_ARG}&MFA_NEW_PASSWORD_ARG={MFA_NEW_PASSWORD_ARG}",
                    listOf(
                        ComposeUtils.tokenArgument(),
                        ComposeUtils.smsDigitsArgument(),
                        ComposeUtils.configurationArgument(),
                        NavArgs.argument("MFA_OLD_PASSWORD_ARG", NavArgumentConfigurer.mfaOldPasswordArgument),
                        NavArgs.argument("MFA_NEW_PASSWORD_ARG", NavArgumentConfigurer.mfaNewPasswordArgument),
                    ),
                    null,
                    ComposableLambdaWrapper(1476722967, MfaRouteLambda(navController, 3), true),
                    252
                )
                else SharedHelpers.overlay(
                    navGraphBuilder,
                    "settings_update_password_mfa?MFA_TOKEN_COMMON_ARG={MFA_TOKEN_COMMON_ARG}&MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG={MFA_SMS_FOUR_LAST_DIGITS_COMMON_ARG}&MFA_CONFIGURATION_COMMON_ARG={MFA_CONFIGURATION_COMMON_ARG}&MFA_OLD_PASSWORD_ARG={MFA_OLD_PASSWORD_ARG}&MFA_NEW_PASSWORD_ARG={MFA_NEW_PASSWORD_ARG}",
                    listOf(
                        ComposeUtils.tokenArgument(),
                        ComposeUtils.smsDigitsArgument(),
                        ComposeUtils.configurationArgument(),
                        NavArgs.argument("MFA_OLD_PASSWORD_ARG", NavArgumentConfigurer.mfaOldPasswordArgumentOverlay),
                        NavArgs.argument("MFA_NEW_PASSWORD_ARG", NavArgumentConfigurer.mfaNewPasswordArgumentOverlay),
                    ),
                    ComposableLambdaWrapper(-1152244605, MfaUpdateScreenLambda(navController, 0), true),
                    12
                )

                // The remaining destinations are added after all the routes above, using the same
                // controller.
                SettingsGraph.addRemainingDestinations(navGraphBuilder, navController)
            }
            // Registers the back callback with the owner, scoped to the lifecycle owner in second.
            // It returns a DisposeAction wrapping the same callback for the caller to run on
            // disposal.
            17 -> {
                val h = first as ScopedBackCallbackOwner
                val callback = third as ScopedBackCallback
                h.addCallback(second as LifecycleOwner, callback)
                return DisposeAction(callback, 9)
            }
            // Same flow as tag 17 but for a predictive back callback, returning DisposeAction
            // variant 10.
            18 -> {
                val h = first as ScopedBackCallbackOwner
                val callback = third as PredictiveBackCallback
                h.addCallback(second as LifecycleOwner, callback)
                return DisposeAction(callback, 10)
            }
            19 -> {
                // Runs the function in first on the value in second. If callCatching returns a
                // throwable, it is handed to the coroutine context's exception handling instead of
                // being thrown here.
                UndeliveredElements.callCatching(first as Function1<Any?, Any?>, second, null)?.let { CoroutineSupport.handleCoroutineException(third as CoroutineContext, it) }
            }

            20 -> {
                // Registers a registry under a key in the saveable state holder and returns a
                // DisposableResult bound to the registry, the holder and the key.
                val holder = first as SaveableStateHolderImpl
                val key = second
                // A key already present in registries throws IllegalArgumentException, so a
                // duplicate key in one holder fails at once.
                if (holder.registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any saved state for the key is dropped before the new registry is stored.
                holder.savedStates.remove(key)
                val registry = third as RegistryHolder
                holder.registries[key] = registry
                return DisposableResult(registry, holder, key, 0)
            }

            // Draws the wrapped view into the canvas, but only when the view's visibility is not
            // GONE.
            21 -> {
                val canvas = (p1 as DrawScope).drawContext().canvas()
                val holder: AndroidViewHolder = first as ViewFactoryHolder

                if (holder.view.visibility != View.GONE) {
                    // isDrawing is true only for the duration of this draw.
                    holder.isDrawing = true
                    val owner = (second as LayoutNode).owner
                    // A layout node with no owner skips the draw, but isDrawing is still reset.
                    if (owner != null) {
                        val nativeCanvas = CanvasConversions.nativeCanvas(canvas)
                        owner.androidViewsHandler
                        (third as ViewFactoryHolder).draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
            }
            // Visitor for a drop-target traversal. It stops at the first interested node whose
            // area contains the drag position, and stores that node in the ObjectRef in first.
            22 -> {
                val item = p1 as DragEventHolder
                val node = item as DropTarget

                val listener = (DragAndDropHelper.requireOwner(second as DropTarget) as AndroidComposeView).dragAndDropManager as DragAndDropListener

                // Only nodes registered as interested with the owner's drag-and-drop manager are
                // checked.
                if (listener.interestedNodes.contains(node)) {
                    val dragEvent = (third as DragEventWrapper).dragEvent as DragEvent
                    // The hit point comes from the raw DragEvent x and y.
                    val target = Offsets.offset(dragEvent.x, dragEvent.y)

                    if (DropTargets.containsOffset(node, target)) {
                        (first as ObjectRef<Any?>).element = item
                        return DragResult.CancelTraversal
                    }
                }

                // A node that is not interested, or not under the drag position, lets the
                // traversal continue.
                return DragResult.ContinueTraversal
            }
            // Adds the back stack entry to the observable list and returns a DisposableResult
            // holding the dialog navigator, the entry and the list.
            23 -> {
                val dest = first as ObservableList
                val entry = second as NavBackStackEntry

                dest.add(entry)
                return DisposableResult(third as DialogNavigator, entry, dest, 1)
            }
            // Focus-search predicate: the starting node never counts as a match, reaching the root
            // throws, and any other node is judged by the callback in third.
            24 -> {
                val item = p1 as FocusNode
                return if (item == first as FocusNode) false
                else {
                    // The root check comes after the start check, so a search that starts at the
                    // root returns false for it rather than throwing.
                    if (item == (second as b_2).f) throw IllegalStateException("Focus search landed at the root.")
                    (third as Function1<Any?, Any?>).invoke(item) as Boolean
                }
            }
            // Wraps the observable list, the state in second and the visibility state into a
            // DisposableResult for the caller.
            25 -> {
                val state = second
                val b = third as AnimatedVisibilityState
                return DisposableResult(first as ObservableList, state, b)
            }
            // Applies animated alpha, scale and transform origin to the graphics layer. Any holder
            // may be null, which gives alpha 1, scale 1 on both axes and a centered origin.
            26 -> {
                val d = p1 as GraphicsLayerScope
                val alpha = first as StateValueHolder?
                d.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1f)

                val scale = second as StateValueHolder?
                d.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1f)
                // One scale value drives both axes, so the scaling is uniform.
                d.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1f)

                val origin = third as StateValueHolder?
                d.setTransformOrigin(if (origin != null) (origin.value as TransformOrigin).packedValue else TransformOrigin.Center)
            }
            else -> {
                // Every tag above 26 lands here. It maps the animation state to a transform
                // origin, using the origin in first only for ordinal 1 and the center for ordinals
                // 0 and 2.
                val ordinal = (p1 as AnimState).ordinal
                var value: TransformOrigin? = null
                val h = third as AnimHolder
                // Ordinals outside 0 to 2 throw NoWhenBranchMatchedException.
                when (ordinal) {
                    0 -> h.data

                    1 -> value = first as TransformOrigin?

                    2 -> h.data

                    else -> throw NoWhenBranchMatchedException()
                }

                // A null origin in first for ordinal 1 also falls back to TransformOrigin.Center.
                val l = value?.packedValue ?: TransformOrigin.Center
                return TransformOrigin(l)
            }
        }
        // Reached by every branch without its own return, which makes those callbacks evaluate to
        // Unit.
        return Unit
    }
}
