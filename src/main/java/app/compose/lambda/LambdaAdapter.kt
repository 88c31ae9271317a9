package app.compose.lambda

import S.P1_2
import S.Q1_2
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.Lifecycle
import attachmentpicker.AttachmentToggle
import attachments.Attachment
import branding.BrandColors
import branding.Branding
import branding.DefaultBranding
import buttons.ButtonContent
import callbacks.CreateCallback
import com.solvira.MainActivity
import dimens.Dimensions
import icons.IconButtonContent
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import model.ScreenModel
import panels.ScreenPanels
import root.AppRoot
import sections.ScreenSections
import unnamed.ResumeCallback

/**
 * One Function2 serves many unrelated lambdas, and caseIndex picks the body. The type of captured
 * must match the chosen case or a ClassCastException is thrown. Any index above 27 runs the
 * window-size branch.
 */
class LambdaAdapter(
    val captured: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * An onClick passed here runs case 8 and is cast back to Function0.
     */
    constructor(onClick: () -> Unit) : this(onClick, 8)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val p1 = (first as Number).toFloat()
                val p2 = (second as Number).toFloat()
                val node = captured as ScrollNode
                Yc.A_2.v(node.coroutineScope, null, 0, ScrollByTask(node, p1, p2, null), 3)
                // Always returns true, whatever the launched task does.
                return true
            }
            1 -> {
                val size = (first as d1.j).a
                // The size is a packed Long. This case reads its low 32 bits, and case 3 reads its
                // high 32 bits with shr 32.
                val it = (captured as i0.h_2).a(0, (size and 0xffffffffL).toInt())
                val pt = V8.e_2.c(0, it)
                return d1.h_2(pt)
            }
            2 -> {
                val size = (first as d1.j).a
                val layoutDirection = second as d1.k_2
                val it = (captured as i0.d_2).a(0L, size, layoutDirection)
                return d1.h_2(it)
            }
            3 -> {
                val size = (first as d1.j).a
                val layoutDirection = second as d1.k_2
                // High half of the packed size; see case 1 for the low half.
                val it = (captured as i0.c_2).a(0, (size shr 32).toInt(), layoutDirection)
                val pt = V8.e_2.c(it, 0)
                return d1.h_2(pt)
            }
            4 -> {
                val composer = first as W.l_2
                val p2 = (second as Number).toInt()
                // Mask 11 ignores the bit worth 4, so p2 = 2 and p2 = 6 both pass, while p2 = 10
                // gives 10 and does not.
                if ((p2 and 11) == 2 && (composer as W.p_2).z()) {
                    composer.N()
                } else {
                    val outline = K.e_2.a(Dimensions.current(composer).cornerRadius)
                    S.z0_2.j(
                        captured as Function0<*>,
                        vd.l_2.u(i0.o_2.a, outline),
                        false, null, null, null, null, null, null,
                        ButtonContent.content,
                        composer,
                        805306368, 508,
                    )
                }
                return Unit
            }
            5 -> {
                val i = (second as Number).toInt()
                val h = captured as H.E_2
                val e = h.i(i)
                h.r.f(e)
                return Unit
            }
            6 -> {
                val canvas = first as p0.r_2
                val graphicsLayer = second as s0.b_2
                val r = captured as H0.c0_2
                if (r.A.F()) {
                    val owner = H0.I_2.a(r.A) as I0.x_2
                    owner.snapshotObserver.a(r, H0.e_2.s, DrawLambda(r, canvas, graphicsLayer, 4))
                    // R is cleared when observation runs and set when it is skipped.
                    r.R = false
                } else {
                    r.R = true
                }
                return Unit
            }
            7 -> {
                val composer = first as W.l_2
                val p2 = (second as Number).toInt()
                // This case masks with 3 rather than 11, so p2 = 10 also gives 2 here.
                if ((p2 and 3) == 2 && (composer as W.p_2).z()) {
                    composer.N()
                } else {
                    (captured as I0.a_2).b(composer, 0)
                }
                return Unit
            }
            8 -> {
                val composer = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (composer as W.p_2).z()) {
                    composer.N()
                } else {
                    val content = IconButtonContent.content
                    S.z0_2.f(
                        captured as Function0<*>,
                        null, false, null, null,
                        content, composer, 196608, 30,
                    )
                }
                return Unit
            }
            9 -> {
                val ts = (second as Number).toLong()
                val c = captured as P.Z_2
                // Returns the timestamp when the check passes and null otherwise, so the caller
                // cannot confuse a rejection with timestamp 0.
                if (P.d0_2.a(c, ts)) {
                    return ts
                } else {
                    return null
                }
            }
            10 -> {
                val offset = (second as o0.c_2).a
                (captured as L.m0_2).e(offset)
                return Unit
            }
            11 -> {
                val attachment = first as Attachment
                val checked = second as Boolean
                (captured as AttachmentToggle).invoke(attachment, checked)
                return Unit
            }
            12 -> {
                val composer = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (composer as W.p_2).z()) {
                    composer.N()
                } else {
                    val p1 = vd.l_2.I(captured as Int, composer, 0)
                    val i = BrandColors.current(composer).iconTint
                    S.s0_2.a(p1, E2.B_2.a0(composer, 2131820593), null, i, composer, 8, 4)
                }
                return Unit
            }
            13 -> {
                val p1 = (first as P.k_2).c()
                val p2 = (second as P.k_2).c()
                val coordinates = captured as F0.r_2
                // A null value counts as offset 0L, so it sorts with items at the origin.
                val offset1 = if (p1 != null) coordinates.G(p1, 0L) else 0L
                val offset2 = if (p2 != null) coordinates.G(p2, 0L) else 0L
                // Orders by vertical position first, then by horizontal position.
                return if (o0.c_2.e(offset1) == o0.c_2.e(offset2)) {
                    q8.b_2.c(o0.c_2.d(offset1), o0.c_2.d(offset2))
                } else {
                    q8.b_2.c(o0.c_2.e(offset1), o0.c_2.e(offset2))
                }
            }
            14 -> {
                val rect1 = p0.L_2.H(first as RectF)
                val rect2 = p0.L_2.H(second as RectF)
                // Only q.a_2.p == 12 uses h(); every other value uses a().
                return when ((captured as q.a_2).p) {
                    12 -> rect1.h(rect2)
                    else -> rect2.a(rect1.c())
                }
            }
            15 -> {
                val sheetSize = (first as d1.j).a
                val maxHeight = d1.a_2.h((second as d1.a_2).a)
                val sheetState = captured as P1_2
                val anchorsBuilder = S.U0_2(maxHeight, sheetSize, sheetState)
                val anchorsConfig = T.s_2()
                anchorsBuilder.invoke(anchorsConfig)
                val anchors = anchorsConfig.a
                val offsets = T.A_2(anchors)
                val prev = ((sheetState.c.h as W.C_2).value as Q1_2).ordinal
                var next: Q1_2 = Q1_2.Hidden
                // Ordinal 0 stays Hidden. Ordinals 1 and 2 prefer PartiallyExpanded, then
                // Expanded, and fall back to Hidden when neither anchor exists. Any other ordinal
                // throws.
                when (prev) {
                    0 -> { }
                    1, 2 -> {
                        if (anchors.containsKey(Q1_2.PartiallyExpanded)) {
                            next = Q1_2.PartiallyExpanded
                        } else if (anchors.containsKey(Q1_2.Expanded)) {
                            next = Q1_2.Expanded
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Pair(offsets, next)
            }
            16 -> {
                val event = second as Lifecycle.Event
                // Every other lifecycle event is ignored.
                if (event == Lifecycle.Event.ON_CREATE) {
                    (captured as CreateCallback).invoke()
                }
                return Unit
            }
            17 -> {
                val event = second as Lifecycle.Event
                // Every other lifecycle event is ignored.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (captured as ResumeCallback).invoke()
                }
                return Unit
            }
            18 -> {
                val set = first as Set<*>
                val recomposer = captured as W.s0_2
                // The state check and the queueing happen under one lock on recomposer.b, so they
                // cannot interleave with another writer holding that lock.
                val continuation = synchronized(recomposer.b) {
                    if ((recomposer.r.value as W.m0_2).compareTo(W.m0_2.Idle) >= 0) {
                        val invalidations = recomposer.g
                        if (set is Y.f_2) {
                            // Walks the scatter set's metadata words; a control byte below 0x80 marks a used slot.
                            val scatterSet = set.p
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slots = metadata[index]
                                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                                    if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Worked example: for every word before the last, index -
                                        // lastIndex is negative, its inv() is non-negative and
                                        // ushr 31 gives 0, so slotCount is 8; on the last word the
                                        // difference is 0, inv() is -1, ushr 31 gives 1, and
                                        // slotCount is 7.
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((slots and 0xffL) < 128L) {
                                                // Each metadata word covers 8 element slots, so word
                                                // 2, slot 3 reads elements[19].
                                                val item = elements[(index shl 3) + slot]
                                                // Items of type g0.t_2 are queued only when b(1)
                                                // holds; any other item is always queued.
                                                if (item !is g0.t_2 || item.b(1)) {
                                                    invalidations.a(item)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        // Only the last word has fewer than 8 slots, so a short
                                        // count means the walk has finished.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (item in set) {
                                if (item is g0.t_2 && !item.b(1)) {
                                    continue
                                }
                                invalidations.a(item)
                            }
                        }
                        recomposer.t()
                    } else {
                        null
                    }
                }
                // Resumed after the synchronized block has exited, so the resumed work never runs
                // while recomposer.b is held.
                continuation?.resume(Unit)
                return Unit
            }
            19 -> {
                val set = first as Set<*>
                if (set is Y.f_2) {
                    // Walks the scatter set's metadata words; a control byte below 0x80 marks a used slot.
                    val scatterSet = set.p
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val item = elements[(index shl 3) + slot]
                                        // Stops at the first qualifying item and passes the whole
                                        // set to o() once, however many items qualify.
                                        if (item !is g0.t_2 || item.b(4)) {
                                            (captured as ad.d_2).o(set)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    return Unit
                }
                val items = set as Iterable<*>
                // An empty collection returns at once without creating an iterator.
                if (items is Collection<*> && items.isEmpty()) {
                    return Unit
                }
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item !is g0.t_2 || item.b(4)) {
                        (captured as ad.d_2).o(set)
                        return Unit
                    }
                }
                return Unit
            }
            20 -> {
                val count = (first as Number).toInt()
                val element = second as xb.g_2
                val key = element.key
                val collectorKey = (captured as cd.y_2).q.get(key)
                if (key !== Yc.w_2.q) {
                    // For any key except Yc.w_2.q, Int.MIN_VALUE signals a mismatch with the
                    // collector's element; a match adds one to the count.
                    return if (element !== collectorKey) Int.MIN_VALUE else count + 1
                }
                collectorKey as Yc.a0_2?
                element as Yc.a0_2
                // Climbs through scope coroutines to the job that emitted.
                var expectedChild: Yc.a0_2? = element
                // Stops at null, at the collector's job, or at the first parent that is not an
                // ed.q_2.
                while (
                    expectedChild != null &&
                    expectedChild !== collectorKey &&
                    expectedChild is ed.q_2
                ) {
                    expectedChild = expectedChild.parent
                }
                if (expectedChild === collectorKey) {
                    // A match where both sides are null leaves the count unchanged; otherwise it
                    // adds one.
                    return if (collectorKey != null) count + 1 else count
                }
                throw IllegalStateException(
                    ("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of " + expectedChild + ", expected child of " + collectorKey + ".\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                )
            }
            21 -> {
                val set = first as Set<*>
                val observer = captured as g0.r_2
                val atomicRef = observer.b
                while (true) {
                    val current = atomicRef.get()
                    val newValue: Collection<*>? = when (current) {
                        // With nothing pending, the incoming set is stored as it is.
                        null -> set
                        is Set<*> -> ub.n_2.l(arrayOf<Set<*>>(current, set)) as Collection<*>
                        is List<*> -> ub.m_2.X(current as Collection<*>, pc.a_2.f(set) as Iterable<*>)
                        else -> {
                            W.d_2.y("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // On failure another notification changed the value first, so the merge is
                    // retried against the fresh value and no set is lost.
                    if (atomicRef.compareAndSet(current, newValue)) {
                        break
                    }
                }
                // The callback is invoked only when g0.r_2.a(observer) allows it.
                if (g0.r_2.a(observer)) {
                    val next = ec.v_2(observer, 5)
                    @Suppress("UNCHECKED_CAST")
                    (observer.a as Function1<Any?, Any?>).invoke(next)
                }
                return Unit
            }
            22 -> {
                val acc = first as i0.r_2
                val element = second as i0.p_2
                val toAdd: i0.r_2
                // An i0.l_2 element is not added directly. Its factory is run with the captured
                // composer, and the result goes through i0.a_2.c before being folded into acc.
                if (element is i0.l_2) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.c as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as W.l_2
                    val result = factory.invoke(i0.o_2.a, composer, 0) as i0.r_2
                    toAdd = i0.a_2.c(composer, result)
                } else {
                    toAdd = element
                }
                return acc.k(toAdd)
            }
            23 -> {
                val r = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (r as W.p_2).z()) {
                    (r as W.p_2).N()
                } else {
                    val p1x = captured as ScreenModel
                    ScreenSections.Header(p1x, r, 0)
                }
                return Unit
            }
            24 -> {
                val r = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (r as W.p_2).z()) {
                    (r as W.p_2).N()
                } else {
                    val p1x = captured as ScreenModel
                    ScreenSections.Body(
                        p1x,
                        r,
                        0,
                    )
                }
                return Unit
            }
            25 -> {
                val r = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (r as W.p_2).z()) {
                    (r as W.p_2).N()
                } else {
                    val p1x = captured as ScreenModel
                    ScreenPanels.Footer(p1x, r, 0)
                }
                return Unit
            }
            26 -> {
                val r = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (r as W.p_2).z()) {
                    (r as W.p_2).N()
                } else {
                    val p1x = captured as ScreenModel
                    ScreenSections.TitledSection(
                        2131820671,
                        p1x, r, 0, 0,
                    )
                }
                return Unit
            }
            27 -> {
                val current = first as w.r_2
                val target = second as w.r_2
                // True only when both states are PostExit and the captured flag a.b is false.
                return current == w.r_2.PostExit && target == w.r_2.PostExit && !(captured as animation.B_2).a.b
            }
            else -> {
                val r = first as W.l_2
                val p2 = (second as Number).toInt()
                if ((p2 and 11) == 2 && (r as W.p_2).z()) {
                    (r as W.p_2).N()
                } else {
                    val composer = r as W.p_2
                    composer.k(LocalConfiguration)
                    val density = composer.k(I0.r0_2.f) as d1.b_2
                    val activity = captured as MainActivity
                    // Current window bounds, using the best source each API level offers.
                    val sdkInt = Build.VERSION.SDK_INT
                    val bounds: Rect
                    if (sdkInt >= 30) {
                        bounds = activity.windowManager.currentWindowMetrics.bounds
                    } else if (sdkInt >= 29) {
                        val configuration = activity.resources.configuration
                        // This reflection reaches a hidden Configuration field. Any of the four
                        // lookup or call failures logs a warning and falls back to F2.t_2.v.
                        bounds = try {
                            val declaredField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
                            declaredField.isAccessible = true
                            val windowConfiguration = declaredField.get(configuration)
                            val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                            Rect(windowBounds as Rect)
                        } catch (e: NoSuchFieldException) {
                            Log.w("t", e)
                            F2.t_2.v(activity)
                        } catch (e: NoSuchMethodException) {
                            Log.w("t", e)
                            F2.t_2.v(activity)
                        } catch (e: IllegalAccessException) {
                            Log.w("t", e)
                            F2.t_2.v(activity)
                        } catch (e: InvocationTargetException) {
                            Log.w("t", e)
                            F2.t_2.v(activity)
                        }
                    } else if (sdkInt >= 28) {
                        bounds = F2.t_2.v(activity)
                    } else {
                        bounds = Rect()
                        // getRectSize can exclude the navigation bar, so the bounds may be smaller
                        // than the real display.
                        val defaultDisplay: Display = activity.windowManager.defaultDisplay
                        defaultDisplay.getRectSize(bounds)
                        // Skipped in multi-window mode, where the window need not reach the
                        // display edge.
                        if (!activity.isInMultiWindowMode) {
                            // Adds the navigation bar back when it is all that separates the bounds from the real display size.
                            val point = Point()
                            defaultDisplay.getRealSize(point)
                            val resources: Resources = activity.resources
                            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            // If the resource id is not found, the height is 0 and both extension
                            // checks compare the unchanged bounds.
                            val navigationBarHeight = if (identifier > 0) {
                                resources.getDimensionPixelSize(identifier)
                            } else {
                                0
                            }
                            // Worked example: bottom 1794, bar 126 and real height 1920 give 1920,
                            // so the bar sits at the bottom; otherwise the bar is tried on the
                            // right edge.
                            val extendedBottom = bounds.bottom + navigationBarHeight
                            if (extendedBottom == point.y) {
                                bounds.bottom = extendedBottom
                            } else {
                                val extendedRight = bounds.right + navigationBarHeight
                                if (extendedRight == point.x) {
                                    bounds.right = extendedRight
                                }
                            }
                        }
                    }
                    val windowRect = p0.L_2.G(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom))
                    val dpSize = density.B(K3.a_2.g(windowRect.e(), windowRect.d()))
                    val widthClasses = V.c_2.q
                    val heightClasses = V.a_2.q
                    val width = d1.g_2.b(dpSize)
                    // compareTo on Float treats NaN as greater than 0, so NaN passes this check.
                    if (width.compareTo(0f) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (widthClasses.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    // Picks the first supported width class whose breakpoint fits, else the last supported one.
                    val orderedWidths = V.c_2.r
                    val widthCount = orderedWidths.size
                    var index = 0
                    var smallerWidthClass = 0
                    var widthClass: Int
                    while (true) {
                        if (index >= widthCount) {
                            widthClass = smallerWidthClass
                            break
                        }
                        widthClass = (orderedWidths[index] as V.c_2).p
                        if (widthClasses.contains(V.c_2(widthClass))) {
                            // The first supported class whose breakpoint the width reaches wins,
                            // even if a later class also fits.
                            if (width.compareTo(vd.d_2.N(widthClass)) >= 0) {
                                break
                            }
                            smallerWidthClass = widthClass
                        }
                        index++
                    }
                    val height = d1.g_2.a(dpSize)
                    if (height.compareTo(0f) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (heightClasses.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    val orderedHeights = V.a_2.r
                    val heightCount = orderedHeights.size
                    // Starts at 2. If no ordered class is supported, 2 is kept; otherwise the last
                    // supported class examined stands unless a breakpoint fits first.
                    var heightClass = 2
                    for (heightIndex in 0 until heightCount) {
                        val candidate = (orderedHeights[heightIndex] as V.a_2).p
                        if (heightClasses.contains(V.a_2(candidate))) {
                            // The first supported class whose breakpoint fits stops the search.
                            if (height.compareTo(r4.b_2.A(candidate)) >= 0) {
                                heightClass = candidate
                                break
                            }
                            heightClass = candidate
                        }
                    }
                    val deviceSize = V.b_2(widthClass, heightClass)
                    val brandingUseCase = activity.brandingUseCase
                    val brandingData = W.d_2.v(
                        brandingUseCase.brandingFlow, null, null, r, 56, 2,
                    ).value as Branding? ?: DefaultBranding.value
                    val sessionUseCase = activity.sessionUseCase
                    val navigationUseCase = activity.navigationUseCase
                    val snackbarManager = activity.snackbarManager
                    AppRoot.Content(
                        brandingData,
                        sessionUseCase,
                        navigationUseCase,
                        snackbarManager,
                        deviceSize,
                        r,
                        4672,
                    )
                }
                return Unit
            }
        }
    }
}
