/*
 * Implements one single-argument function object whose invoke runs one of twenty-nine numbered
 * bodies, plus a default body, chosen by caseIndex, each working on the value held in receiver.
 * The bodies are unrelated to one another: scroll-delta consumers for drag, grid and pager states,
 * completion handlers bridging coroutines and futures, factories for dispose handles, package and
 * class deserialization lookups, alignment-line collection, and handlers for permission and
 * screen-share results. Each body casts receiver and the argument to the types it expects, so a
 * caseIndex paired with the wrong receiver fails with ClassCastException. No state passes between
 * calls except what the receiver object itself keeps.
 */
package app.compose.lambda

import access.MediaAccess
import actions.GrantAction
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.d_2
import com.obsaro.mstreamerlib.NCStreamer
import app.device.dashboard.DeviceDashboardViewModel
import app.device.dashboard.EmitFalseCoroutine
import app.device.dashboard.FunctionReferenceAdapter
import descriptors.DeserializedClass
import descriptors.DeserializedScope
import deserialization.ClassDeserializer
import deserialization.ClassKey
import draw.DrawingScope
import focus.FocusHandle
import fragments.PackageFragmentImpl
import future.ResultFuture
import geometry.PackedOffset
import graphics.DrawCanvas
import grid.GridScrollState
import handles.DisposeHandle
import handles.SelectionHandle
import handles.SelectionUpdater
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layers.LayerHandle
import layout.AlignmentMark
import layout.ScrollEvent
import layout.SlotManager
import layout.SlotState
import media.MediaPermissionState
import model.PackageFragments
import model.SourceRef
import names.ClassIdentifier
import names.QualifiedName
import node.AlignmentCalculator
import node.AlignmentOwner
import packages.PackageProvider
import pager.PagingState
import pager.ScrollHolder
import permissions.PermissionResultJob
import permissions.PermissionsViewModel
import platform.LayerOwner
import platform.ListenerRegistry
import platform.PlatformHandle
import platform.SnapshotNotifier
import pointer.CoroutineRequest
import pointer.DragEvent2
import runtime.EffectScope
import runtime.FloatState
import sharing.ScreenShareController
import staggered.DragController
import status.ConnectionStatus
import supertypes.SupertypesHolder
import supertypes.TypeConstructorBase
import supertypes.TypeRef
import text.TextFieldAction
import text.TextScope
import textinput.InputSession
import types.TypeTableWrapper
import util.LayoutUtil
import versions.VersionRequirements
import work.FutureBridge
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Single-argument lambda shared by many call sites: [caseIndex] selects the body to run
 * and [receiver] holds the value that body captured.
 */
class DispatchLambda2(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Pins caseIndex to 16, the body that turns a pixel delta into a requested page for the
     * holder's pager; the second argument does not affect the result.
     */
    constructor(holder: ScrollHolder, extra: Marker) : this(holder, 16)

    /**
     * Side-effect bodies return Unit; the scroll bodies return the amount of delta they consumed,
     * and the lookup bodies return the built object or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast only checks the argument's type; the action runs whatever the event
                // holds, including null.
                p1 as DragEvent2?
                val ticker = receiver as TextFieldAction
                ticker.invoke()
                return Unit
            }
            1 -> {
                p1 as ScrollEvent
                val host = receiver as HostContainer
                // Keeps only the most recent event; an earlier one is overwritten.
                host.node.lastEvent = p1
                return Unit
            }
            2 -> {
                p1 as PackedOffset
                val controller = receiver as OffsetMapper
                // The packed long produced by the controller is wrapped back into an offset so the
                // caller gets the same type it passed in.
                val v = controller.mapOffset(controller.origin, p1.packedValue, controller.extent)
                return PackedOffset(v)
            }
            3 -> {
                p1 as Throwable?
                val screenManager = receiver as CoroutineRequest
                val watcher = screenManager.awaiter
                // The cause is null on normal completion and is handed to cancel unchanged.
                if (watcher != null) watcher.cancel(p1)
                // Clearing the awaiter means a second completion call finds nothing left to
                // cancel.
                screenManager.awaiter = null
                return Unit
            }
            4 -> {
                p1 as Boolean
                val vm = receiver as DeviceDashboardViewModel
                // The boolean value is not read; every call launches the same coroutine in the
                // view model's scope.
                vm.viewModelScope.launch(block = EmitFalseCoroutine(vm, null))
                return Unit
            }
            5 -> {
                // The delta is negated on entry and the consumed amount is negated back on return,
                // so the caller sees consumption in its own sign.
                var rawDynamic = -(p1 as Number).toFloat()
                val state = receiver as DragController
                if (rawDynamic < 0f && !state.canScrollBack() || rawDynamic > 0f && !state.canScrollForward()) {
                    // Scrolling toward a blocked end consumes nothing, so the caller's whole delta
                    // is returned as unused.
                    rawDynamic = 0f
                } else {
                    // A previous call must have left at most half a pixel pending; the reset near
                    // the end of this body keeps that true for the next call.
                    check(abs(state.pending) <= 0.5f) { "entered drag with non-zero pending scroll: ${state.pending}" }

                    state.pending += rawDynamic

                    // Sub-pixel motion stays in pending as a carry; only more than half a pixel
                    // triggers a move, e.g. pending 2.7 rounds to a change of 3.
                    if (abs(state.pending) > 0.5f) {
                        val currentPage = state.state.value
                        val pending = state.pending
                        val change = Math.round(pending)
                        val nextPage = state.next

                        val success = currentPage.tryScroll(change, !state.reverse)
                        // The following layout has to accept the same shift when there is one
                        if (if (success && nextPage != null) nextPage.tryScroll(change, true) else success) {
                            state.applyResult(currentPage, state.reverse, true)
                            LayoutUtil.invalidate(state.remeasureTrigger)
                            // pending minus the current pending is the part the layout took in
                            // this pass.
                            state.onScrolled(pending - state.pending, currentPage)
                        } else {
                            // When the page, or the page after it, refuses the shift, a full
                            // remeasure is forced and listeners receive the latest result.
                            state.reorder?.forceRemeasure()
                            state.onScrolled(pending - state.pending, state.currentResult())
                        }
                    }

                    // Whatever is still pending beyond half a pixel counts as unconsumed: with a
                    // delta of 10 and 10 still pending, the body returns 0.
                    if (!(abs(state.pending) <= 0.5f)) {
                        rawDynamic -= state.pending
                        state.pending = 0f
                    }
                }
                return -rawDynamic
            }
            6 -> {
                p1 as Throwable?
                val cb = receiver as FutureBridge
                if (p1 == null) {
                    // A normal completion requires the future to be finished already; require
                    // throws IllegalArgumentException otherwise.
                    require(cb.future.isDone)
                } else if (p1 is CancellationException) {
                    // Cancellation is passed on with interruption allowed.
                    cb.future.cancel(true)
                } else {
                    // The wrapped cause is reported when one exists, otherwise the throwable
                    // itself.
                    cb.future.setException(p1.cause ?: p1)
                }
                return Unit
            }
            7 -> {
                p1 as Throwable?
                val job = receiver as ResultFuture
                // The job is cancelled without interrupting it, whatever the cause argument holds.
                job.cancel(false)
                return Unit
            }
            8 -> {
                // Follows the same sign, carry and half-pixel rules as the drag body above,
                // applied to the grid state.
                var rawDynamic = -(p1 as Number).toFloat()
                val state = receiver as GridScrollState
                if (rawDynamic < 0f && !state.canScrollBack() || rawDynamic > 0f && !state.canScrollForward()) {
                    rawDynamic = 0f
                } else {
                    check(abs(state.pending) <= 0.5f) { "entered drag with non-zero pending scroll: ${state.pending}" }

                    state.pending += rawDynamic

                    if (abs(state.pending) > 0.5f) {
                        val currentGrid = state.layoutResult.value
                        val pending = state.pending
                        val shift = pending.roundToInt()

                        // Moves the already measured items when the shift stays inside the current layout
                        val shifted = run tryShift@{
                            // A pending remeasure, no visible items or no line info all force the
                            // slow path below.
                            if (currentGrid.remeasureNeeded) return@tryShift false
                            val items = currentGrid.visibleItems
                            if (items.isEmpty()) return@tryShift false
                            val headerInfo = currentGrid.lineInfo ?: return@tryShift false
                            val target = currentGrid.firstIndex - shift
                            // The new first line must be a real line index, from 0 to lineCount
                            // minus 1.
                            if (target < 0 || target >= headerInfo.lineCount) return@tryShift false

                            val firstItem = items.first()
                            val lastItem = items.last()
                            val orientation = currentGrid.orientation
                            val offsetEnd = currentGrid.viewportEnd
                            val offsetStart = currentGrid.viewportStart

                            // Both the first and last visible items must reach past their viewport
                            // edges by more than the shift, so no new item needs to come in; e.g.
                            // a shift of 5 with gaps of 20 and 10 passes, since the smaller gap of
                            // 10 exceeds 5.
                            val canShift = if (shift < 0) {
                                min(
                                    d_2.q0(firstItem, orientation) + firstItem.mainAxisSize - offsetStart,
                                    d_2.q0(lastItem, orientation) + lastItem.mainAxisSize - offsetEnd
                                ) > -shift
                            } else {
                                min(
                                    offsetStart - d_2.q0(firstItem, orientation),
                                    offsetEnd - d_2.q0(lastItem, orientation)
                                ) > shift
                            }

                            if (!canShift) return@tryShift false

                            // The first index moves opposite to the shift, matching the target
                            // checked above.
                            currentGrid.firstIndex -= shift
                            for (item in items) {
                                val currentOffset = item.offset
                                // The packed offset holds x in its high 32 bits and y in its low
                                // 32 bits; only the main axis takes the shift. For example, a
                                // vertical grid's y of 100 with a shift of 5 becomes 105.
                                val vertical = orientation == Orientation.Vertical
                                item.offset = LayoutUtil.packOffset((currentOffset shr 32).toInt() + if (vertical) 0 else shift, (currentOffset and 4294967295L).toInt() + if (vertical) shift else 0)
                                val size = item.placeables.size
                                // Each placeable's animation is updated with the item's key so
                                // placement animations follow the moved item.
                                for (idx in 0 until size) {
                                    val r = item.key
                                    item.animator.update(idx, r)
                                }
                            }

                            // The applied shift is recorded as consumed, and the forward flag is
                            // only ever set here, never cleared.
                            currentGrid.consumedScroll = shift
                            if (!currentGrid.scrolledForward && shift > 0) currentGrid.scrolledForward = true

                            // The result is reapplied and placement invalidated, so a relayout
                            // runs without a measure pass.
                            state.applyResult(currentGrid, true)
                            LayoutUtil.invalidate(state.remeasureTrigger)

                            val rem = pending - state.pending
                            state.onScrolled(rem, currentGrid)
                            true
                        }

                        // When the shift cannot be applied in place, a remeasure is requested and
                        // listeners receive the current result instead.
                        if (!shifted) {
                            val cd = state.remeasurement
                            if (cd != null) cd.forceRemeasure()
                            val nme = state.currentResult()
                            state.onScrolled(pending - state.pending, nme)
                        }
                    }

                    // Drops any unconsumed remainder larger than half a pixel from the return
                    // value and clears pending, as in the drag body.
                    if (!(abs(state.pending) <= 0.5f)) {
                        rawDynamic -= state.pending
                        state.pending = 0f
                    }
                }
                return -rawDynamic
            }
            9 -> {
                p1 as Map.Entry<*, *>
                val key = p1.key
                val state = p1.value as SlotState?
                val itemManager = receiver as SlotManager
                // A slot is kept only when its key lies among the first activeCount reusable
                // slots; a key missing from the list gives -1 and is removed.
                val index = itemManager.reusableSlots.indexOf(key)
                val isRemoved: Boolean
                if (index >= 0 && index < itemManager.activeCount) {
                    isRemoved = false
                } else {
                    // The slot's state is disposed before the entry is reported for removal; a
                    // null state here throws NullPointerException.
                    state!!.dispose()
                    isRemoved = true
                }
                return isRemoved
            }
            10 -> {
                p1 as EffectScope?
                val config = receiver as SelectionHandle
                // The effect scope is not read; the handle wraps the receiver with variant 0.
                return DisposeHandle(config, 0)
            }
            11 -> {
                p1 as EffectScope?
                val updater = receiver as SelectionUpdater
                // Same pattern with variant 2 for the updater.
                return DisposeHandle(updater, 2)
            }
            12 -> {
                val packageId = p1 as QualifiedName
                val provider = receiver as PackageProvider
                val descriptor = provider.findPackage(packageId)
                if (descriptor != null) {
                    // The descriptor is initialized with the provider's components before it is
                    // returned; a missing package returns null untouched.
                    descriptor.initialize(provider.components)
                }
                return descriptor
            }
            13 -> {
                val key = p1 as ClassKey
                val provider = receiver as ClassDeserializer
                val components = provider.components
                val classId = key.classId
                // Any factory may supply the class; the first non-null result wins and skips
                // deserialization entirely.
                for (factory in components.classFactories) {
                    val descriptor = factory.createClass(classId)
                    if (descriptor != null) return descriptor
                }
                // Class ids in this set are never deserialized and resolve to null.
                if (ClassDeserializer.ignoredClassIds.contains(classId)) return null
                // Class data passed in the key is preferred over a finder lookup; with neither,
                // the class is absent.
                val info = key.classData ?: components.classDataFinder.findClassData(classId) ?: return null
                val parentClassId = classId.outerClassId()
                val metadataVersion = info.metadataVersion
                val nameResolver = info.nameResolver
                val classProto = info.classProto
                // A top-level class gets a fresh context from its package fragment; a nested class
                // reuses its outer class's context.
                val context = if (parentClassId == null) {
                    val pkg = classId.packageFqName()
                    // A non-deserialized fragment is taken as is, a deserialized one only if it declares the class
                    val targetFragment = PackageFragments.fragmentsOf(components.packageFragmentProvider, pkg)
                        .firstOrNull {
                            it !is PackageFragmentImpl ||
                                (it.memberScope() as DeserializedScope).classNames().contains(classId.shortClassName())
                        } ?: return null
                    provider.components.createContext(
                        targetFragment,
                        nameResolver,
                        TypeTableWrapper(classProto.typeTable),
                        VersionRequirements.create(classProto.versionRequirementTable),
                        metadataVersion,
                        null
                    )
                } else {
                    // Deserializing the outer class recurses through the same provider, so a chain
                    // of nested classes resolves from the outermost class inward.
                    val parentClass = provider.deserializeClass(parentClassId, null) as? DeserializedClass ?: return null
                    // The outer class must declare this short name, otherwise the nested id is
                    // treated as absent.
                    if (!parentClass.declaredScope().classNames().contains(classId.shortClassName())) return null
                    parentClass.context
                }
                return DeserializedClass(context, classProto, nameResolver, metadataVersion, info.sourceElement)
            }
            14 -> {
                p1 as ClassIdentifier
                receiver as PackageFragmentImpl
                // Returns the same empty source reference for every class id.
                return SourceRef.NONE
            }
            15 -> {
                var floatDiff = (p1 as Number).toFloat()
                val container = receiver as PagingState
                // Absolute scroll in pixels is pages before the first visible page plus the
                // rounded fraction of the current one: page 2, size 100, fraction 0.3 gives 230.
                val pagesOffset = container.firstVisiblePage().toLong() * container.pageSizeWithSpacing()
                val position = container.scrollPosition
                val total = ((position.fractionState as FloatState).floatValue() * container.pageSizeWithSpacing()).roundToLong() + pagesOffset
                // The fractional remainder is carried between calls: remainder 0.4 plus a delta of
                // 1.3 gives 1.7, which moves 2 and keeps -0.3.
                val accumulated = container.scrollRemainder + floatDiff
                val wholeDiff = accumulated.roundToLong()
                container.scrollRemainder = accumulated - wholeDiff
                // Deltas under 0.0001 still update the remainder but are returned unchanged
                // without moving anything.
                if (!(abs(floatDiff) < 0.0001f)) {
                    val requestedScroll = wholeDiff + total
                    val desiredScrollTo = requestedScroll.coerceIn(container.minScroll, container.maxScroll)
                    // True when the target lay outside the min and max scroll range and was
                    // clamped.
                    val offset = requestedScroll != desiredScrollTo
                    val settledScroll = desiredScrollTo - total
                    val settledDelta = settledScroll.toFloat()
                    container.lastScrollDelta = settledDelta
                    // The two can-scroll flags follow the direction of the last non-zero move; a
                    // fully clamped move leaves them as they were.
                    if (abs(settledScroll) != 0L) {
                        container.canScrollForwardState.value = settledDelta > 0f
                        container.canScrollBackwardState.value = settledDelta < 0f
                    }

                    val currentLayout = container.layoutInfoState.value

                    val scrolledPixels = settledScroll.toInt()
                    val effectiveDiff = -scrolledPixels
                    // One page step in pixels is the page size plus the spacing between pages.
                    val lazyItemCount = currentLayout.pageSize + currentLayout.pageSpacing
                    // Moves the already measured pages when the scroll stays inside the current layout
                    val recalculated = run recalculate@{
                        if (currentLayout.remeasureNeeded) return@recalculate false
                        val pages = currentLayout.visiblePages
                        if (pages.isEmpty() || currentLayout.firstVisiblePage == null) return@recalculate false

                        val offsetAfterRecomp = currentLayout.firstPageScrollOffset - effectiveDiff
                        // After the move the first page's offset must stay within one page step,
                        // or the visible pages would change.
                        if (offsetAfterRecomp < 0 || offsetAfterRecomp >= lazyItemCount) return@recalculate false

                        val offsetDiff = if (lazyItemCount != 0) effectiveDiff.toFloat() / lazyItemCount else 0f
                        val newOffset = currentLayout.currentPageOffsetFraction - offsetDiff

                        // A current-page fraction reaching plus or minus one half would switch the
                        // current page, which needs a full measure.
                        if (currentLayout.currentPage == null || newOffset >= 0.5f || newOffset <= -0.5f) return@recalculate false

                        val first = pages.first()
                        val last = pages.last()

                        val lastSize = currentLayout.viewportEndOffset
                        val firstSize = currentLayout.viewportStartOffset

                        // Both edge pages must overhang their viewport edges by more than the
                        // move, the same rule the grid body uses.
                        val canMoveBy = if (effectiveDiff < 0) {
                            min(first.offset + lazyItemCount - firstSize, last.offset + lazyItemCount - lastSize) > -effectiveDiff
                        } else {
                            min(firstSize - first.offset, lastSize - last.offset) > effectiveDiff
                        }

                        if (!canMoveBy) return@recalculate false

                        currentLayout.currentPageOffsetFraction -= offsetDiff
                        currentLayout.firstPageScrollOffset -= effectiveDiff
                        // Visible pages and the extra pages measured before and after them all
                        // shift by the same amount, keeping their relative placement.
                        for (item in pages) {
                            item.applyScrollDelta(effectiveDiff)
                        }
                        for (entry in currentLayout.extraPagesBefore) {
                            entry.applyScrollDelta(effectiveDiff)
                        }
                        for (entry in currentLayout.extraPagesAfter) {
                            entry.applyScrollDelta(effectiveDiff)
                        }
                        if (!currentLayout.scrolledForward && effectiveDiff > 0) currentLayout.scrolledForward = true

                        // The adjusted result is reapplied and placement invalidated, so pages are
                        // repositioned without remeasuring.
                        container.applyMeasureResult(currentLayout, true)
                        LayoutUtil.invalidate(container.placementTrigger)
                        true
                    }

                    if (!recalculated) {
                        val owner = position.owner as PagingState
                        // The slow path turns pixels into a page fraction, e.g. 50 pixels with a
                        // step of 200 adds 0.25, then requests a remeasure; a zero step adds
                        // nothing.
                        val scrollChange = if (owner.pageSizeWithSpacing() == 0) 0f else scrolledPixels.toFloat() / owner.pageSizeWithSpacing()
                        val a0 = position.fractionState as FloatState
                        a0.setFloatValue(a0.floatValue() + scrollChange)
                        val mi = container.remeasurementState.value
                        mi?.forceRemeasure()
                    }

                    // A clamped scroll reports only what was applied
                    floatDiff = if (offset) settledScroll.toFloat() else floatDiff
                }
                // Returns the caller's delta unless clamping cut it short.
                return floatDiff
            }
            16 -> {
                val rawDynamic = (p1 as Number).toFloat()
                val holder = receiver as ScrollHolder
                val size = holder.pagerState.pageSizeWithSpacing()
                val state = holder.pagerState
                // The pixel delta is rounded to whole pages, e.g. 260 pixels with a step of 100
                // gives 3; a zero step gives 0, which requests the first visible page again.
                val diff = (if (size != 0) rawDynamic / state.pageSizeWithSpacing() else 0f).roundToInt()
                val desiredScrollTo = state.coercePage(state.firstVisiblePage() + diff)
                state.requestedPage.set(desiredScrollTo)
                return Unit
            }
            17 -> {
                p1 as AlignmentOwner
                // Unplaced nodes contribute nothing.
                if (p1.isPlaced()) {
                    val dirty = p1.alignmentLines().dirty
                    // Children are laid out first when the lines are dirty, so the values read
                    // next are current.
                    if (dirty) p1.layoutChildren()

                    val owner = receiver as AlignmentCalculator
                    for ((key, value) in p1.alignmentLines().lineValues.entries) {
                        owner.addAlignmentLine(key as AlignmentMark, (value as Number).toInt(), p1.innerCoordinator())
                    }

                    // Collects the lines of every coordinator between this node and the root owner
                    var parent = p1.innerCoordinator().wrappedBy!!
                    // Walks outward through wrappedBy up to the root owner's inner coordinator,
                    // adding each coordinator's lines at its own position; the non-null assertion
                    // throws if the chain ends before the root.
                    while (parent != (owner.rootOwner as AlignmentOwner).innerCoordinator()) {
                        for (key in owner.alignmentLinesOf(parent).keys) {
                            owner.addAlignmentLine(key, owner.positionOf(parent, key), parent)
                        }
                        parent = parent.wrappedBy!!
                    }
                }
                return Unit
            }
            18 -> {
                p1 as EffectScope?
                val postLaunch = receiver as PlatformHandle
                // Variant 3 of the dispose handle wraps the platform handle.
                return DisposeHandle(postLaunch, 3)
            }
            19 -> {
                // Only a caller that flips the shared flag from false to true sends; while it
                // stays true, further calls do nothing.
                if (SnapshotNotifier.sent.compareAndSet(false, true)) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = receiver as Channel<Unit>
                    // trySend never suspends; its result is not checked here.
                    callback.trySend(Unit)
                }
                return Unit
            }
            20 -> {
                p1 as DrawingScope
                val canvas = p1.drawContext().canvas()
                val handler = receiver as LayerOwner
                // Nothing is drawn when the owner has no draw block.
                handler.drawBlock?.invoke(canvas, p1.drawContext().layer as LayerHandle)
                return Unit
            }
            21 -> {
                p1 as InputSession
                val rememberListener = p1.pendingEntry
                // The pending entry is released and cleared before the session is removed, so it
                // is not released twice.
                if (rememberListener != null) { p1.release(rememberListener); p1.pendingEntry = null }
                val model = receiver as ListenerRegistry
                val rvg = model.connections
                var index = -1
                val count = rvg.size
                if (count > 0) {
                    val p = rvg.content
                    var i = 0
                    do {
                        // Weak references are compared by referent; the first match is removed and
                        // cleared references are left in place.
                        if ((p[i] as WeakReference<*>?)?.get() == p1) {
                            index = i
                            break
                        }
                    } while (++i < count)
                }
                val connections = model.connections
                if (index >= 0) {
                    connections.removeAt(index)
                }
                // onEmpty runs whenever the list ends up empty, even if this call removed nothing.
                if (connections.isEmpty()) {
                    model.onEmpty.invoke()
                }
                return Unit
            }
            22 -> {
                p1 as DrawCanvas
                val callback = receiver as DrawCallback
                // The callback always receives null as its second argument.
                callback.invoke(p1, null)
                return Unit
            }
            23 -> {
                val grantedByManifest = (p1 as Map<*, *>).values.toList()
                val svm = receiver as PermissionsViewModel
                val enabled = svm.settings.permissionsEnabled.value
                // A disabled setting wins over any results; an empty result map means nothing was
                // requested.
                if (!enabled) {
                    svm.isFeatureDisabled.value = true
                    svm.isRequestEmpty.value = false
                } else if (grantedByManifest.isEmpty()) {
                    svm.isFeatureDisabled.value = false
                    svm.isRequestEmpty.value = true
                } else {
                    // Every value must be a Boolean; the combined result is true only when each
                    // permission was granted.
                    val granted = grantedByManifest.all { it as Boolean }
                    svm.viewModelScope.launch(block = PermissionResultJob(granted, svm, null))
                }
                return Unit
            }
            24 -> {
                val result = p1 as ActivityResult
                val state = receiver as ScreenShareController
                // Any result code other than OK is treated as a refusal: error status, then
                // sharing stops.
                if (result.resultCode != Activity.RESULT_OK) {
                    Log.i("STREAMING", "Screen sharing not granted.")
                    state.statusHolder.setStatus(ConnectionStatus.CONNECTION_ERROR)
                    state.stopSharing()
                } else {
                    Log.i("STREAMING", "Screen sharing granted.")
                    val session = state.session
                    val holder = session.statusHolder
                    // A session already marked lost ignores the grant, so the share request stays
                    // unresolved.
                    if (holder.status.value != ConnectionStatus.CONNECTION_LOST) {
                        NCStreamer.screenSharingAccessGranted(result.data)
                        holder.setStatus(ConnectionStatus.CONNECTED_SHARING_SCREEN)
                        session.shareRequest.resolve(null)
                    }
                }
                return Unit
            }
            25 -> {
                p1 as Boolean
                val onGranted = receiver as GrantAction
                // The boolean argument is not read; the grant action runs on every call.
                onGranted.invoke()
                return Unit
            }
            26 -> {
                p1 as TextScope
                val screen = receiver as FocusHandle
                // The text scope is not read; focus is requested on every call.
                screen.request()
                return Unit
            }
            27 -> {
                val value = (p1 as Number).toInt()
                val component = receiver as FunctionReferenceAdapter
                component.invoke(value)
                return Unit
            }
            28 -> {
                val grantedManual = (p1 as Map<*, *>).values.toList()
                val mediaPermission = receiver as MediaPermissionState
                // Unsupported media access is disabled outright; an empty result map counts as all
                // granted, so it yields ENABLED.
                if (!mediaPermission.isSupported) {
                    mediaPermission.access.value = MediaAccess.DISABLED
                } else if (grantedManual.all { it as Boolean }) {
                    mediaPermission.access.value = MediaAccess.ENABLED
                } else {
                    mediaPermission.access.value = MediaAccess.LIMITED
                }
                return Unit
            }
            else -> {
                val holder = p1 as SupertypesHolder
                val typeConstructor = receiver as TypeConstructorBase
                // The loop check runs before supertypes are read.
                typeConstructor.supertypeLoopChecker()
                var supertypes: Collection<TypeRef> = holder.allSupertypes
                // An empty supertype set falls back to the constructor's default supertype, or to
                // an empty list if there is none.
                if (supertypes.isEmpty()) {
                    val defaultSupertype = typeConstructor.defaultSupertypeIfEmpty()
                    supertypes = if (defaultSupertype != null) listOf(defaultSupertype) else emptyList()
                }
                // The collection is copied only when it is not already a list.
                val list = supertypes as? List<TypeRef> ?: supertypes.toList()
                holder.supertypesWithoutCycles = typeConstructor.processSupertypes(list)
                return Unit
            }
        }
    }
}
