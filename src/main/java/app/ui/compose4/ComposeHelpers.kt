/*
 * Holds top-level helpers and UI builders for device details, tickets, service requests and
 * dialogs, plus several standalone utilities. Screen-level builders either fetch a view model
 * through the current ViewModelStoreOwner or receive a ui state. They branch on the state's type
 * and hand each branch to a narrower builder, remapping the packed change mask so each 3-bit slot
 * lands at the position of the matching callee parameter. Most builders fold one comparison result
 * per argument into that mask and skip their body when every masked slot equals 2 and
 * composerImpl.z() agrees; otherwise they emit nested layout nodes in a fixed setter order.
 * painterResource shares two caches across calls, one for resolved TypedValues and one for parsed
 * vector images held by weak references. The remaining functions are plain utilities: an
 * interrupt-preserving future read, a scope joiner, a semantics walk that reports scrollable
 * nodes, an interval binary search, and mappings for TLS names and font synthesis.
 */
package app.ui.compose4

import A.H0_2
import C6.E_2
import C6.I_2
import C6.J_2
import D.l0_2
import D.n0_2
import D.o0_2
import D.s_2
import D.u_2
import D.x_2
import E2.B_2
import F0.a0_2
import H4.u0_2
import I0.F0_2
import O0.q_2
import Pb.t0_2
import S.G2_2
import S.H_2
import S.W0_2
import S.Z0_2
import S.g2_2
import S.s0_2
import S.z0_2
import T2.C_2
import Vb.h0_2
import W.R0_2
import W.S0_2
import W.W_2
import a2.G_2
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ResourceResolutionException
import androidx.lifecycle.X_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import com.solvira.mdm.data.model.entity.ClientEntity
import i0.r_2
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import l2.F_2
import l2.o_2
import l2.p_2
import l2.w_2
import org.xmlpull.v1.XmlPullParserException
import p0.K_2
import p0.L_2
import p0.Q_2
import app.support2.i0_2
import u.t_2
import y.D0_2
import y.v_2

const val NONE = 0

/**
 * Gets the p_2 instance for this receiver from N2.m_2, built with p_2.b as the factory and
 * h2.a_2.q as the extras. The request key is the fixed prefix followed by the class's canonical
 * name, so every call on the same receiver asks for the same key.
 */
fun c0_2.obtainViewModel(): p_2 {
    val factory: G_2 = p_2.b
    val extras = h2.a_2.q
    val vmProvider = N2.m_2(this, factory, extras)
    val modelClass = d_2.e0(p_2::class.java)
    // A null name (the message names local and anonymous classes) leaves no key to build, so the
    // call throws instead of making a request.
    val canonicalName = modelClass.a()
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return vmProvider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as p_2
}

fun qc.f_2.unsignedAt(index: Int): tc.f_2 = tc.f_2.d(d(index))

/**
 * Blocks until the future completes and returns its result. An InterruptedException only sets a
 * flag, and the loop calls get() again, so an interrupt cannot cut the wait short. Any other
 * exception thrown by get() leaves the loop and reaches the caller.
 */
fun Future<*>.getUninterruptibly(): Any? {
    var interrupted = false
    try {
        while (true) {
            try {
                return get()
            } catch (e: InterruptedException) {
                // The exception is remembered rather than rethrown; get() is retried on the next
                // pass of the loop.
                interrupted = true
            }
        }
    } finally {
        // Runs on both a normal return and an escaping exception. Throwing InterruptedException
        // clears the thread's interrupt status, so without this step the caller could not tell
        // that an interrupt arrived during the wait.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}



/**
 * Joins the given scopes into one space-separated string without duplicates,
 * or returns null when there are none.
 */
fun joinScopes(scopes: List<String?>?): String? {
    // A null list returns null before any scope is examined. An empty list also ends in null,
    // because the set stays empty.
    if (scopes == null) {
        return null
    }
    // LinkedHashSet drops repeats but keeps first-seen order: ["read", "write", "read"] joins to
    // "read write".
    val scopeSet = LinkedHashSet<String?>()
    for (scope in scopes) {
        // TextUtils.isEmpty treats null and "" alike, so the negated condition handed to u0_2.B is
        // true only for a non-empty scope.
        u0_2.B(
            "individual scopes cannot be null or empty",
            !TextUtils.isEmpty(scope)
        )
        scopeSet.add(scope)
    }
    // TextUtils.join places one space between elements and none at the ends; a one-element set
    // yields just that scope.
    return if (scopeSet.isEmpty()) null else TextUtils.join(" ", scopeSet)
}

fun Vb.c_2?.lazySoft(initializer: Gb.a_2) = t0_2(this, initializer)

/**
 * Resolves the resource's TypedValue, cached per id, then takes the vector path when
 * Wc.h_2.n0(string, ".xml") holds and the bitmap path otherwise. changed carries resId's slot in
 * bits 1-3, and only the bitmap branch reads it. Callers passing 0, as TitleRow does, let that
 * branch compare the id itself.
 */
fun painterResource(resId: Int, composer: W.l_2, changed: Int): u0.c_2 {
    val localContext: S0_2 = AndroidCompositionLocals_androidKt.b
    val composerImpl = composer as W.p_2
    val context = composerImpl.k(localContext) as Context
    composerImpl.k(AndroidCompositionLocals_androidKt.a)
    val resources: Resources = context.resources
    val valueCache = composerImpl.k(AndroidCompositionLocals_androidKt.d) as M0.d_2
    // Resolved TypedValues are cached per resource id
    val value: TypedValue = synchronized(valueCache) {
        var cached = valueCache.a.f(resId) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            // resolveRefs is true, so references are followed to the final value before
            // value.string is read below.
            resources.getValue(resId, cached, true)
            val cache: t_2 = valueCache.a
            // The slot index comes from cache.d(resId); resId is written into b and the TypedValue
            // into c at that same index.
            val slot = cache.d(resId)
            val values = cache.c
            val previous = values[slot]
            cache.b[slot] = resId
            values[slot] = cached
        }
        cached
    }
    val string = value.string
    val painter: u0.c_2
    // A null value.string fails the first test and falls through to the bitmap branch.
    if (string != null && Wc.h_2.n0(string, ".xml")) {
        composerImpl.T(-803040357)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val imageVectorCache = composerImpl.k(AndroidCompositionLocals_androidKt.c) as M0.c_2
        // The cache key combines theme and id, so the same id under a different theme is parsed
        // separately.
        val key = M0.b_2(theme, resId)
        // Entries are weak references. Once an image has been collected, get() returns null, and
        // the run block parses the XML again and replaces the entry.
        val reference: Reference<*>? = imageVectorCache.a.get(key) as WeakReference<*>?
        val imageVector = (reference?.get() as M0.a_2?) ?: run {
            val xml: XmlResourceParser = resources.getXml(resId)
            // 2 and 1 are XmlPullParser.START_TAG and END_DOCUMENT. The loop skips leading events
            // until it reaches the first element or the end of the document.
            var next = xml.next()
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            // Reaching END_DOCUMENT first means the file contains no element at all.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a root element named vector is accepted; any other root name fails here with
            // the supported-types message.
            if (xml.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            val imageVectorEntry: M0.a_2 = F2.t_2.S(theme, resources, xml, changingConfigurations)
            // Stored after parsing so that the next call with the same theme and id finds it, as
            // long as the image has not been collected.
            imageVectorCache.a.put(key, WeakReference(imageVectorEntry))
            imageVectorEntry
        }
        // T(-803040357) pairs with this q(false); the bitmap branch uses its own T/q pair with a
        // different key.
        painter = v0.a_2.c(imageVector.a, composerImpl)
        composerImpl.q(false)
    } else {
        // Non-vector resources are loaded as bitmaps
        composerImpl.T(-802884675)
        val theme = context.theme
        // Non-short-circuit or makes the comparisons on string and theme run every time. The
        // middle term reads resId's slot: 4 forces a reload, 2 and 6 never trigger one, and 0
        // defers to composerImpl.d(resId). Trace: 4 xor 6 = 2, which is not above 4, but 4 and 6
        // == 4 holds; 0 xor 6 = 6 > 4, so d(resId) decides.
        val invalid = composerImpl.f(string) or
            ((((changed and 0xe) xor 6) > 4 && composerImpl.d(resId)) || (changed and 6) == 4) or
            composerImpl.f(theme)
        var cached = composerImpl.I()
        // The bitmap stored in the composer is reused unless an input changed or nothing has been
        // stored yet, which the W.k_2.a sentinel indicates.
        if (invalid || cached === W.k_2.a) {
            try {
                // The drawable is fetched with a null theme, and the cast requires a
                // BitmapDrawable. Any other drawable type throws ClassCastException inside the
                // try.
                val drawable: Drawable = resources.getDrawable(resId, null)
                val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
                cached = p0.g_2(bitmap)
            } catch (e: Exception) {
                throw ResourceResolutionException(
                    "Error attempting to load resource: $string", e
                )
            }
            // Storing the new bitmap lets later calls with unchanged inputs skip decoding.
            composerImpl.d0(cached)
        }
        val imageBitmap = cached as p0.g_2
        // The painter spans the whole bitmap: offset 0L and a size built by c_2.n from the
        // bitmap's width and height.
        painter = u0.a_2(
            imageBitmap,
            0L,
            com.google.common.util.concurrent.c_2.n(imageBitmap.a.width, imageBitmap.a.height)
        )
        composerImpl.q(false)
    }
    return painter
}

/**
 * Does nothing when navController.g.q() or the destination lookup yields null. The casts target
 * nullable types, so a null passes on to the safe calls, while a value of another type throws
 * ClassCastException.
 */
fun F_2.setDestinationLabel(
    navController: o_2
) {
    (navController.g.q() as l2.l_2?)?.let { navBackStackEntry ->
        (navBackStackEntry.q as w_2?)?.v?.let { destination ->
            this.a(destination, d6.a_2.p)
        }
    }
}

/**
 * Builds or reuses one T2.n_2 per call site and pushes the latest arguments into it on every call.
 * The rejected data types are checked first, so a wrong model fails before anything is stored in
 * the composer.
 */
fun rememberAsyncImagePainter(
    model: c3.h_2,
    imageLoader: S2.k_2,
    transform: Gb.k_2,
    onState: Gb.k_2,
    contentScale: F0.j,
    filterQuality: Int,
    composer: W.l_2
): T2.n_2 {
    val composerImpl = composer as W.p_2
    composerImpl.U(-2020614074)
    C_2.b
    val data = model.b
    // A builder object here means the request was never built; the message says so directly.
    if (data is c3.g_2) {
        throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
    }
    // The three rejected types are reported under the names passed to throwUnsupportedType, which
    // never returns.
    if (data is p0.g_2) {
        throwUnsupportedType("ImageBitmap")
    }
    if (data is v0.e_2) {
        throwUnsupportedType("ImageVector")
    }
    if (data is u0.c_2) {
        throwUnsupportedType("Painter")
    }
    // require throws IllegalArgumentException with this message when model.c is set.
    require(model.c == null) { "request.target must be null." }
    composerImpl.U(-492369756)
    var cached = composerImpl.I()
    if (cached === W.k_2.a) {
        cached = T2.n_2(model, imageLoader)
        composerImpl.d0(cached)
    }
    composerImpl.q(false)
    val painter = cached as T2.n_2
    // These assignments run on every call, not just the first, so a changed transform, callback,
    // scale or quality replaces the previous one on the reused painter.
    painter.B = transform
    painter.C = onState
    painter.D = contentScale
    painter.E = filterQuality
    // F is refreshed on every call from the composition local F0_2.a.
    painter.F = composerImpl.k(F0_2.a) as Boolean
    painter.I.value = imageLoader
    painter.H.value = model
    // a() runs only after every field above has been assigned for this call.
    painter.a()
    composerImpl.q(false)
    return painter
}

/**
 * Makes two calls through qa.c_2.f on the receiver's a, in this order: the first is built from the
 * receiver alone, and the second also carries clientEntity. The second call is made only after the
 * first has returned.
 */
suspend fun O7.f_2.syncClient(
    clientEntity: ClientEntity
) {
    qa.c_2.f(a, O7.d_2(this, 0))
    qa.c_2.f(a, O7.b_2(0, this, clientEntity))
}

/**
 * Joins an internal name for the class to name with a dot, so name "run" gives
 * "<internalName>.run". The internal name comes from Bc.b_2 when Ub.d_2.f finds a class id for
 * fqName; otherwise it comes from r.a_2.w applied to the descriptor.
 */
fun qualifiedMemberName(classDescriptor: Vb.e_2, name: String): String {
    val fqName: tc.e_2 = Ac.f_2.g(classDescriptor).i()
    val classId: tc.b_2? = Ub.d_2.f(fqName)
    val internalName: String = if (classId != null) {
        Bc.b_2.b(classId).e()
    } else {
        r.a_2.w(classDescriptor, mc.f_2.d)
    }
    return "$internalName.$name"
}

/**
 * A missing entry in ec.o_2.d yields null, and the elvis operator then falls back to
 * Vb.p_2.f(this).
 */
fun h0_2.toVisibility(): Vb.o_2 = ec.o_2.d.get(this) as Vb.o_2? ?: Vb.p_2.f(this)

/**
 * Declared as Nothing because it always throws IllegalArgumentException, which lets callers such
 * as rememberAsyncImagePainter call it as a terminating branch. The message is assembled from
 * typeName in two parts: the unsupported-type text and a hint.
 */
fun throwUnsupportedType(typeName: String): Nothing {
    val hint = o2.a_2.h("If you wish to display this ", typeName, ", use androidx.compose.foundation.Image.")
    throw IllegalArgumentException(o2.a_2.i("Unsupported type: ", typeName, ". ", hint))
}

/**
 * Walks the semantics tree depth-first and reports every visible node that can scroll,
 * together with its nesting depth.
 */
fun visitScrollableNodes(node: q_2, depth: Int, visitor: N0.j) {
    // The explicit stack starts with room for 16 entries. Children are added at the end, and each
    // step takes the element at index r - 1, so the last child added is visited first.
    val stack = Y.d_2(arrayOfNulls<q_2>(16))
    var children = node.g(false, false, false)
    // The outer loop only adds a child list to the stack. It is re-entered through continue@outer
    // after a non-scrollable node's children have been fetched, and it exits only through the
    // return once the inner loop finds the stack empty.
    outer@ while (true) {
        stack.e(stack.r, children)
        while (stack.m()) {
            val current = stack.o(stack.r - 1) as q_2
            val coordinator: H0.c0_2? = current.c()
            // A node whose coordinator exists and reports X0() is dropped together with its whole
            // subtree. A null coordinator passes this check but must be present by the next one.
            if (coordinator == null || !coordinator.X0()) {
                val config: O0.k_2 = current.d
                val properties = config.p
                // A node whose configuration holds O0.t_2.m or O0.t_2.i is dropped along with all
                // of its descendants.
                if (!properties.containsKey(O0.t_2.m) && !properties.containsKey(O0.t_2.i)) {
                    val nodeCoordinator: H0.c0_2 = current.c()
                        ?: r.a_2.a0("Expected semantics node to have a coordinator.")
                    val bounds: d1.i_2 = a.a_2.g0(a0_2.f(nodeCoordinator))
                    // Only bounds with a < c and b < d are considered. A zero-size node, for
                    // example one with a = 10 and c = 10, is skipped together with everything
                    // under it.
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        val scrollAction = properties[O0.j.e] as Gb.n_2?
                        val scrollRange = properties[O0.t_2.p] as O0.i_2?
                        if (scrollAction != null && scrollRange != null &&
                            ((scrollRange.b as Gb.a_2).invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Depth counts scrollable ancestors, not tree levels. Starting from
                            // depth 0, a scrollable node at any nesting is reported at 1, and a
                            // scrollable node inside it is reported at 2.
                            val childDepth = depth + 1
                            visitor.invoke(N0.l_2(current, childDepth, bounds, nodeCoordinator))
                            // The scrollable node's subtree is walked by recursion at the deeper
                            // depth, so its children are never added to this stack; continue then
                            // takes the next stacked node.
                            visitScrollableNodes(current, childDepth, visitor)
                            continue
                        }
                        // For a visible node that is not scrollable, its children are fetched and
                        // continue@outer adds them to the stack, so the walk goes below it at the
                        // same depth.
                        children = current.g(false, false, false)
                        continue@outer
                    }
                }
            }
        }
        return
    }
}

/**
 * Lays out a row holding an optional add-attachment button with spacing, followed by a list whose
 * content lambda is built from onDeleteAttachment and attachmentUriList. Bit n of defaults marks
 * parameter n as omitted; modifier is parameter 5, hence the 0x20 test.
 */
fun AttachmentSection(
    showIcon: Boolean,
    addAttachmentButtonSize: C5.a_2,
    onAddAttachment: Gb.a_2,
    attachmentUriList: List<*>,
    onDeleteAttachment: Gb.k_2,
    modifier: r_2?,
    composer: W.l_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-683067162)
    val companion = i0.o_2.a
    // With bit 0x20 set, the passed modifier is ignored even when non-null and i0.o_2.a is used
    // instead. The update scope later receives appliedModifier, not the original argument.
    val appliedModifier: r_2? = if ((defaults and 0x20) != 0) companion else modifier
    val rowPolicy: n0_2 = l0_2.b(D.j.a, i0.b_2.z, composerImpl, 48)
    // Read before the node is emitted. It is written to the node only when the node is new
    // (composerImpl.O) or the value stored in the composer differs.
    val compositeKeyHash = composerImpl.P
    val localMap: W.h0_2 = composerImpl.m()
    val materialized: r_2 = i0.a_2.d(composerImpl, appliedModifier)
    val constructor: H0.i_2 = H0.j.b
    // Every builder here emits a node in the same order: X(), then l(constructor) for a new node
    // or g0() otherwise, then the measure policy, local map, key hash and modifier setters, and
    // only then the children. The X() is paired with the q(true) at the end.
    composerImpl.X()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.g0()
    }
    W.d_2.V(H0.j.g, composerImpl, rowPolicy)
    W.d_2.V(H0.j.f, composerImpl, localMap)
    val setCompositeKeyHash: H0.h_2 = H0.j.j
    if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
        o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    W.d_2.V(H0.j.d, composerImpl, materialized)
    // This U/q(false) pair wraps the if statement, so the pair is emitted whether showIcon is true
    // or false.
    composerImpl.U(-236337813)
    if (showIcon) {
        // Slot n of changed occupies bits 3n+1 to 3n+3, and bit 0 stands apart. Applying shr 3 and
        // 0x7e moves the slots of addAttachmentButtonSize (bits 4-6) and onAddAttachment (bits
        // 7-9) to bits 1-3 and 4-6. Those are the callee's first two slots, and its first two
        // arguments are those same values.
        com.google.common.util.concurrent.d_2.M(addAttachmentButtonSize, onAddAttachment, composerImpl, (changed shr 3) and 0x7e)
        M3.e_2.i(cb.b_2.a(composerImpl).c, composerImpl, 0)
    }
    composerImpl.q(false)
    com.google.common.util.concurrent.d_2.G(
        androidx.compose.foundation.layout.c_2.c(companion, 1.0f), null, null, false,
        null, null, null, false, J5.b_2(0, onDeleteAttachment, attachmentUriList), composerImpl, 6, 254
    )
    composerImpl.q(true)
    // When composerImpl.s() returns a scope, its d field receives an object built from every
    // argument together with the original changed and defaults.
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = J5.c_2(
            showIcon, addAttachmentButtonSize, onAddAttachment, attachmentUriList, onDeleteAttachment,
            appliedModifier, changed, defaults
        )
    }
}

fun CustomFieldItem(
    customField: G9.e_2,
    onDateSelect: C6.l_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(2033503699)
    val value = customField.d
    // customField.d serves as the option list only when it is a List; for any other value,
    // including null, options is null.
    val options = value as? List<*>
    val itemType = Y9.a_2.q
    F2.t_2.d(
        3648, 64, Z0_2(13, onDateSelect, customField), itemType, X9.b_2(customField, onDateSelect, 1), null,
        composerImpl, customField.b, customField.e, options
    )
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = X9.c_2(customField, onDateSelect, changed, 1)
    }
}

/**
 * Renders a DeviceCard above a scrollable surface whose shape, elevation and border depend on
 * isAdvanceDeviceOverview. The first ten parameters use slots 0-9 of changed (bits 1-30); baseMdm
 * does not fit there and uses bits 1-3 of changed1.
 */
fun DeviceDetails(
    scrollState: D0_2,
    launcher: U5.b_2,
    details: A7.b_2,
    dialog: x6.a_2,
    isP3Customer: Boolean,
    isAdvanceDeviceOverview: Boolean,
    scope: Gb.k_2,
    isScheduleAdvancedSOTabEnabled: Boolean,
    scAgent: A7.b_2,
    isPoTabEnabled: Boolean,
    baseMdm: A7.b_2,
    composer: W.l_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(2143665467)
    // For each parameter whose incoming slot is 0, a comparison runs and sets 4 when it returns
    // true or 2 otherwise, shifted to that slot: 4/2 for slot 0, 32/16 for slot 1, up to
    // 536870912/268435456 for slot 9. g is used for the Boolean parameters, and f and h for the
    // others. A non-zero incoming slot is kept as passed.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(scrollState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(launcher)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(details)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(dialog)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(isP3Customer)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(isAdvanceDeviceOverview)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(scope)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(isScheduleAdvancedSOTabEnabled)) 8388608 else 4194304)
    }
    if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(scAgent)) 67108864 else 33554432)
    }
    if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(isPoTabEnabled)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (!composerImpl.h(baseMdm)) 2 else 4) else changed1
    // 306783378 is 0x12492492, which puts 2 in each of slots 0-9 and leaves bit 0 clear. Under the
    // mask 0x5b6db6db, a slot holding 2 or 6 reads as 2, while 4 reads as 0 and breaks the match.
    // dirty1 and 0xb must equal 2 in the same way, and composerImpl.z() must also agree before the
    // body is skipped.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
    } else {
        composerImpl.U(-1051221542)
        val rectangle: K_2 = L_2.a
        // Shape, elevation and border of the card depend on the advanced overview
        val cardStyle: kotlin.n_2<*, *, *>
        if (isAdvanceDeviceOverview) {
            val radius = 18f
            // The triple is read back by position (p for shape, q for elevation, r for border), so
            // the order built here must match the casts after q(false). Only the advanced branch
            // supplies a border; the other branch uses the rectangle L_2.a, elevation 0 and null.
            cardStyle = kotlin.n_2(
                K.e_2.b(radius, radius, 0.0f, 12),
                d1.e_2(6f),
                pa.c_2.a(1f, db.d_2.a(composerImpl).r)
            )
        } else {
            cardStyle = kotlin.n_2(rectangle, d1.e_2(0f), null)
        }
        // Pairs with U(-1051221542). The style is chosen inside that group, so both branches make
        // the same composer calls.
        composerImpl.q(false)
        val shape = cardStyle.p as Q_2
        val elevation = (cardStyle.q as d1.e_2).p
        val border = cardStyle.r as v_2?
        val companion = i0.o_2.a
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, companion)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        val columnScope = x_2.a
        D.c_2.b(composerImpl, columnScope.b(companion, true))
        // Applying shr 3 and 0x7e moves launcher (bits 4-6) and details (bits 7-9) to DeviceCard's
        // slots 0 and 1. DeviceCard's modifier slot is left at 0, so DeviceCard compares that
        // argument itself.
        DeviceCard(
            launcher, details,
            androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 0.0f,
                cb.b_2.a(composerImpl).e, 1
            ),
            composerImpl, (dirty shr 3) and 0x7e
        )
        D.c_2.b(composerImpl, columnScope.b(companion, true))
        // The surface's content lambda captures eight values, including baseMdm, while scrollState
        // enters the modifier chain through q6.a0_2.l.
        g2_2.a(
            q6.a0_2.l(
                p8.b_2.P(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                        db.d_2.a(composerImpl).a, rectangle
                    )
                ), scrollState
            ),
            shape, 0L, 0L, 0.0f, elevation, border,
            e0.b_2.b(
                1403462474, composerImpl,
                I_2(
                    isAdvanceDeviceOverview, dialog, scAgent, isP3Customer, scope,
                    isScheduleAdvancedSOTabEnabled, isPoTabEnabled, baseMdm
                )
            ),
            composerImpl, 12582912, 28
        )
        // Closes the column opened by X() above. The skipped path emits no node, so it has no
        // q(true).
        composerImpl.q(true)
    }
    // Runs on both the skipped and the rendered path. It stores the original changed and changed1,
    // not the computed dirty masks.
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = J_2(
            scrollState, launcher, details, dialog, isP3Customer, isAdvanceDeviceOverview, scope,
            isScheduleAdvancedSOTabEnabled, scAgent, isPoTabEnabled, baseMdm, changed, changed1
        )
    }
}

/**
 * Row holding an icon, a title and a close icon, all taken from resource ids; the close icon's
 * click handler is built from details.
 */
fun TitleRow(details: A7.b_2, composer: W.l_2, changed: Int) {
    val composerImpl = composer as W.p_2
    composerImpl.V(139593361)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(details)) 4 else 2) or changed else changed
    // With one parameter only slot 0 matters. The mask 0xb keeps bit 0 plus bits 1 and 3, so 2 or
    // 6 pass and 4 forces the body to run.
    if ((dirty and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val arrangement: D.e_2 = D.j.e
        val alignment: i0.h_2 = i0.b_2.z
        val companion = i0.o_2.a
        val rowModifier: r_2 = androidx.compose.foundation.layout.b_2.l(
            companion, 0.0f, cb.b_2.a(composerImpl).e, 0.0f, cb.b_2.a(composerImpl).d, 5
        )
        val rowPolicy: n0_2 = l0_2.b(arrangement, alignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, rowModifier)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, rowPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        val icon = painterResource(2131230865, composerImpl, 0)
        val iconTint = db.d_2.a(composerImpl).u
        s0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(companion, 21f), iconTint, composerImpl, 440, 0)
        M3.e_2.i(cb.b_2.a(composerImpl).c, composerImpl, 0)
        val title = B_2.a0(composerImpl, 2131820685)
        val titleColor = db.d_2.a(composerImpl).u
        val titleStyle: Q0.J_2 = gb.b_2.a(composerImpl).c
        val titleModifier: r_2 = o0_2.a(companion, 1.0f)
        G2_2.a(
            title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerImpl, 0, 0, 65528
        )
        val closeIcon = painterResource(2131230844, composerImpl, 0)
        val closeDescription = B_2.a0(composerImpl, 2131820628)
        val closeTint = db.d_2.a(composerImpl).u
        val closeModifier: r_2 = androidx.compose.foundation.layout.c_2.j(companion, 16f)
        val semantics: O0.h_2 = o2.a_2.f(0, composerImpl, 1338838867)
        // The click handler is rebuilt only when details' slot reads 4 (its comparison returned
        // true, or the caller passed 4) or nothing is stored yet. With 2 or 6, the stored H0_2 is
        // reused.
        val invalid = (dirty and 0xe) == 4
        var cached = composerImpl.I()
        if (invalid || cached === W.k_2.a) {
            cached = H0_2(details, 6)
            composerImpl.d0(cached)
        }
        val onClick = cached as Gb.a_2
        composerImpl.q(false)
        s0_2.a(
            closeIcon, closeDescription,
            com.google.common.util.concurrent.d_2.Z(closeModifier, semantics, onClick),
            closeTint, composerImpl, 8, 0
        )
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = C6.m_2(details, changed, 1)
    }
}

/**
 * Nests three layout nodes, a box containing a row containing a column. The row shows launcher.c
 * as a logo sized 32f, and the column shows launcher.b with details, then launcher.d. The setter
 * references are taken once from H0.j and reused for all three nodes.
 */
fun DeviceCard(launcher: U5.b_2, details: A7.b_2, modifier: r_2, composer: W.l_2, changed: Int) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-1409871586)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(launcher)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(details)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    // 0x2db covers bit 0 and slots 0-2, and 146 is 2 in each of those three slots. The body is
    // therefore skipped only when all three read as 2 and composerImpl.z() agrees.
    if ((dirty and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val boxPolicy: F0.K_2 = D.n_2.e(i0.b_2.t, false)
        val boxKeyHash = composerImpl.P
        val boxLocalMap: W.h0_2 = composerImpl.m()
        val boxModifier: r_2 = i0.a_2.d(composerImpl, modifier)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        val setMeasurePolicy: H0.h_2 = H0.j.g
        W.d_2.V(setMeasurePolicy, composerImpl, boxPolicy)
        val setLocalMap: H0.h_2 = H0.j.f
        W.d_2.V(setLocalMap, composerImpl, boxLocalMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != boxKeyHash) {
            o2.a_2.p(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier: H0.h_2 = H0.j.d
        W.d_2.V(setModifier, composerImpl, boxModifier)
        val companion = i0.o_2.a
        val rowModifier: r_2 = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
        val rowAlignment: i0.h_2 = i0.b_2.y
        val rowPolicy: n0_2 = l0_2.b(D.j.e, rowAlignment, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocalMap: W.h0_2 = composerImpl.m()
        val rowMaterialized: r_2 = i0.a_2.d(composerImpl, rowModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(setMeasurePolicy, composerImpl, rowPolicy)
        W.d_2.V(setLocalMap, composerImpl, rowLocalMap)
        if (composerImpl.O || composerImpl.I() != rowKeyHash) {
            o2.a_2.p(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(setModifier, composerImpl, rowMaterialized)
        val logo: U5.c_2 = launcher.c
        val logoTint = db.d_2.a(composerImpl).u
        q6.a0_2.b(
            logo,
            androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.j(companion, 32f), 0.0f,
                cb.b_2.a(composerImpl).c, 0.0f, 0.0f, 13
            ),
            logoTint, composerImpl, 0, 0
        )
        M3.e_2.i(cb.b_2.a(composerImpl).c, composerImpl, 0)
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocalMap: W.h0_2 = composerImpl.m()
        val columnMaterialized: r_2 = i0.a_2.d(composerImpl, companion)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(setMeasurePolicy, composerImpl, columnPolicy)
        W.d_2.V(setLocalMap, composerImpl, columnLocalMap)
        if (composerImpl.O || composerImpl.I() != columnKeyHash) {
            o2.a_2.p(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(setModifier, composerImpl, columnMaterialized)
        // ((dirty shl 9) and 0xe000) moves details' slot from bits 4-6 to bits 13-15, the callee's
        // slot 4, where details is the fifth argument. 0xd86 puts 6 into slots 0, 2 and 3 (for
        // i0.b_2.A, 2 and 0.8f) and leaves slot 1 (launcher.b) at 0.
        B_2.d(i0.b_2.A, launcher.b, 2, 0.8f, details, composerImpl, ((dirty shl 9) and 0xe000) or 0xd86)
        N2.f_2.m(cb.b_2.a(composerImpl).c, composerImpl, 0)
        val subtitleColor = db.d_2.a(composerImpl).u
        val subtitleTint = p0.u_2(subtitleColor)
        q6.a0_2.a(launcher.d, subtitleTint, composerImpl, 0, 0)
        // The three q(true) calls close the column, the row and the box, in the reverse of the
        // order their X() calls opened them.
        composerImpl.q(true)
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = E_2(launcher, details, modifier, changed, 1)
    }
}

/**
 * Column with an icon sized 32f and a text label below it, both looked up from the resource ids
 * passed in and tinted from theme fields.
 */
fun IconLabel(imageIcon: Int, description: Int, modifier: r_2, composer: W.l_2, changed: Int) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-777408685)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.d(imageIcon)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.d(description)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val columnPolicy: D.w_2 = u_2.a(D.j.e, i0.b_2.C, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, modifier)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        // imageIcon's slot is passed as painterResource's changed. Its bitmap branch then sees 4
        // when this call already found imageIcon different, and 2 when it did not, and makes no
        // comparison of its own in either case.
        val icon = painterResource(imageIcon, composerImpl, dirty and 0xe)
        val iconTint = db.d_2.a(composerImpl).x
        s0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 32f), iconTint, composerImpl, 440, 0)
        N2.f_2.m(cb.b_2.a(composerImpl).d, composerImpl, 0)
        val label = B_2.a0(composerImpl, description)
        val labelColor = db.d_2.a(composerImpl).w
        val labelStyle: Q0.J_2 = gb.b_2.a(composerImpl).d
        G2_2.a(
            label, null, labelColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0, false, 0, 0, null,
            labelStyle, composerImpl, 0, 0, 65018
        )
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = Ra.a_2(imageIcon, description, changed, modifier)
    }
}

/**
 * Emits content only in edit mode. When isEditMode is false and the body is not skipped, nothing
 * is drawn, but the update scope is still set.
 */
fun BottomActionButton(
    isEditMode: Boolean, onCancel: Gb.a_2, onSave: Gb.a_2, composer: W.l_2, changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(1978110452)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(isEditMode)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onCancel)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onSave)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.N()
    } else if (isEditMode) {
        // onCancel's slot moves from bits 4-6 to bits 1-3, the callee's slot 0. 0x1b0 sets 6 in
        // slots 1 and 2, which hold the false literal and the content lambda wrapping onSave and
        // onCancel.
        B_2.m(
            onCancel, false, e0.b_2.b(-1776571968, composerImpl, A.Q_2(onSave, onCancel)),
            composerImpl, ((dirty shr 3) and 0xe) or 0x1b0, 0
        )
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = I8.b_2(isEditMode, onCancel, onSave, changed)
    }
}

/**
 * Shows a dialog only while showDialog is true. positiveAction is parameter 2 and messageText is
 * parameter 3, so bits 4 and 8 of defaults mark them as omitted.
 */
fun AlertDialogContent(
    showDialog: Boolean,
    onSelected: Gb.a_2,
    positiveAction: String?,
    messageText: String?,
    composer: W.l_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-1951968130)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(showDialog)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // positiveAction is never compared. Its slot is set to 2 (0x80 is 2 shifted by 6), so it
        // always matches in the skip test below, and the slot is cleared before the flags are
        // passed on.
        dirty = dirty or 0x80
    }
    var message = messageText
    if ((changed and 0x1c00) == 0) {
        // When messageText is omitted (bit 8 of defaults), its slot is set to 2 without any
        // comparison.
        dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.f(messageText)) 2048 else 1024)
    }
    val action: String?
    if ((dirty and 0x16db) == 1170 && composerImpl.z()) {
        composerImpl.N()
        action = positiveAction
    } else {
        composerImpl.P()
        var appliedDirty: Int
        // When bit 0 of changed is set and composerImpl.y() is false, the passed positiveAction
        // and messageText are kept as they are and N() is called.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.N()
            appliedDirty = dirty and 0x380.inv()
            if ((defaults and 8) != 0) {
                // 0x1f80 covers bits 7-12, which clears both the positiveAction slot and the
                // message slot.
                appliedDirty = dirty and 0x1f80.inv()
            }
            action = positiveAction
        } else {
            action = B_2.a0(composerImpl, 2131820953)
            appliedDirty = dirty and 0x380.inv()
            // messageText is replaced by a resource string only when bit 8 of defaults is set.
            if ((defaults and 8) != 0) {
                message = B_2.a0(composerImpl, 2131820588)
                appliedDirty = dirty and 0x1f80.inv()
            }
        }
        composerImpl.r()
        if (showDialog) {
            // onSelected's slot moves from bits 4-6 to bits 1-3. 0x180 sets 6 in slot 2 for the
            // content lambda, and slot 1 (the false literal) stays 0.
            B_2.m(
                onSelected, false, e0.b_2.b(1911961138, composerImpl, S9.b_2(action, message, onSelected)),
                composerImpl, ((appliedDirty shr 3) and 0xe) or 0x180, 2
            )
        }
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        // The scope receives the resolved action and message rather than the raw arguments,
        // together with the original changed and defaults.
        updateScope.d = s_2(showDialog, onSelected, action, message, changed, defaults)
    }
}

/**
 * Despite the parameter order, openDialog owns slot 0 of changed and message owns slot 1.
 */
fun ConfirmDialog(changed: Int, openDialog: Gb.k_2, composer: W.l_2, message: String?) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-1338819623)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(openDialog)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(message)) 32 else 16)
    }
    // 0x5b with 18 requires bit 0 to be clear and both slots to read 2.
    if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        // openDialog's slot stays in bits 1-3, and message's slot moves from bits 4-6 to bits 7-9,
        // because message is the callee's third argument. 0xd80000 sets 6 in slots 6 and 7, for
        // false and Int.MAX_VALUE.
        com.google.common.util.concurrent.d_2.S(
            openDialog, B_2.a0(composerImpl, 2131820681), message, B_2.a0(composerImpl, 2131821076), null, null,
            false, Int.MAX_VALUE, composerImpl, 0xd80000 or (dirty and 0xe) or ((dirty shl 3) and 0x380)
        )
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = W9.b_2(openDialog, message, changed, 9)
    }
}

/**
 * A card whose container color is select.b when selected and select.d otherwise; a border is added
 * only when selected. It computes no dirty mask and never calls N(), so it always runs, and it
 * remaps the caller's changed directly into z0_2.h's slots.
 */
fun SelectableItem(
    title: String,
    isSelected: Boolean,
    onClick: Gb.a_2,
    selectedOption: r_2?,
    icon: u0.c_2?,
    contentDescription: String?,
    select: H_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(1936981770)
    composerImpl.U(-672925267)
    val cardColor = if (isSelected) select.b else select.d
    composerImpl.q(false)
    composerImpl.U(570788574)
    val borderStroke: v_2? = if (isSelected) pa.c_2.a(ja.d_2.a(composerImpl).a, db.d_2.a(composerImpl).q) else null
    composerImpl.q(false)
    val shape: K.d_2 = K.e_2.a(ia.d_2.a(composerImpl).b)
    val content: e0.a_2 = e0.b_2.b(1588105084, composerImpl, T.K_2(icon, contentDescription, cardColor, title))
    val shifted = changed shr 6
    // With shifted = changed shr 6, onClick's slot 2 moves to slot 0, selectedOption's slot 3 to
    // slot 1, isSelected's slot 1 (via shl 3) to slot 2, and select's slot 6 to slot 4. 0x30030000
    // sets 6 in slot 5 (the null) and in slot 9 (content).
    z0_2.h(
        onClick, selectedOption, isSelected, shape, select, null, borderStroke, null, null, content, composerImpl,
        (shifted and 0xe) or 0x30030000 or (shifted and 0x70) or ((changed shl 3) and 0x380) or (shifted and 0xe000)
    )
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = P9.u_2(title, isSelected, onClick, selectedOption, icon, contentDescription, select, changed)
    }
}

/**
 * Resolves defaults, builds the card colors with selectedColor as the second color, and delegates
 * to SelectableItem. The defaults bits follow parameter positions: 4 for modifier, 8 for
 * isSelected, 0x10 for icon and 0x40 for selectedColor.
 */
fun SelectableCard(
    title: String,
    onClick: Gb.a_2,
    modifier: r_2?,
    isSelected: Boolean,
    icon: u0.c_2?,
    contentDescription: String?,
    selectedColor: Long,
    composer: W.l_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-918764627)
    var selected = isSelected
    var color = selectedColor
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var appliedModifier = modifier
    if (modifierDefault != 0) {
        // An omitted modifier gets 6 in slot 2 (0x180) without comparing. An omitted isSelected
        // likewise gets 6 in slot 3 through 0xc00.
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    val selectedDefault = defaults and 8
    if (selectedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.g(isSelected)) 2048 else 1024)
    }
    val iconDefault = defaults and 0x10
    // An omitted icon gets 2 in slot 4 (0x2000); a passed icon keeps its slot from changed. Slot
    // 5, contentDescription, is always set to 6 by 0x30000.
    var dirtyAll = (if (iconDefault != 0) dirty or 0x2000 else dirty) or 0x30000
    if ((0x380000 and changed) == 0) {
        // selectedColor is compared only when it is not omitted; an omitted one gets 2 (524288 is
        // 2 shifted by 18).
        dirtyAll = dirtyAll or (if ((defaults and 0x40) == 0 && composerImpl.e(color)) 1048576 else 524288)
    }
    val appliedIcon: u0.c_2?
    val appliedDescription: String?
    if (iconDefault == 16 && (0x2db6db and dirtyAll) == 599186 && composerImpl.z()) {
        composerImpl.N()
        appliedIcon = icon
        appliedDescription = contentDescription
    } else {
        composerImpl.P()
        // When bit 0 of changed is set and composerImpl.y() is false, the passed icon and
        // description are kept; only the selectedColor slot is cleared, and only when that color
        // was omitted.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.N()
            if ((defaults and 0x40) != 0) {
                dirtyAll = dirtyAll and 0x380000.inv()
            }
            appliedIcon = icon
            appliedDescription = contentDescription
        } else {
            // Omitted values are filled in here: modifier becomes i0.o_2.a, isSelected becomes
            // true, the icon becomes null, and an omitted selectedColor is read from theme field
            // z.
            if (modifierDefault != 0) {
                appliedModifier = i0.o_2.a
            }
            if (selectedDefault != 0) {
                selected = true
            }
            appliedIcon = if (iconDefault != 0) null else icon
            if ((defaults and 0x40) != 0) {
                color = db.d_2.a(composerImpl).z
                dirtyAll = dirtyAll and 0x380000.inv()
            }
            appliedDescription = null
        }
        composerImpl.r()
        // color, whether passed or defaulted, is the second color; the other three come from theme
        // fields a, e and x.
        val colors: H_2 = S.I_2.a(
            db.d_2.a(composerImpl).a, color, db.d_2.a(composerImpl).e, db.d_2.a(composerImpl).x, composerImpl, 0
        )
        val shifted = dirtyAll shl 3
        // title stays in slot 0, isSelected moves from slot 3 to slot 1, onClick from slot 1 to
        // slot 2, modifier from slot 2 to slot 3, and contentDescription keeps slot 5. 0x8000 puts
        // 8 in slot 4 for the icon. The colors argument in slot 6 gets no bits, so SelectableItem
        // forwards 0 for it.
        SelectableItem(
            title, selected, onClick, appliedModifier, appliedIcon, appliedDescription, colors, composerImpl,
            0x8000 or (dirtyAll and 0xe) or ((dirtyAll shr 6) and 0x70) or (shifted and 0x380) or
                (shifted and 0x1c00) or (0x70000 and dirtyAll)
        )
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        // The scope receives the resolved modifier, selection, icon, description and color.
        updateScope.d = oa.g_2(
            title, onClick, appliedModifier, selected, appliedIcon, appliedDescription, color, changed, defaults
        )
    }
}

/**
 * Full-height column with a top bar bound to onBack and a body chosen by the type of uiState. Only
 * C6.o_2 renders DeviceDetails; C6.p_2 and C6.q_2 show their own content, and any other state
 * shows nothing below the bar.
 */
fun DeviceDetailsScreen(
    changed: Int,
    changed1: Int,
    details: A7.b_2,
    onRetry: A7.b_2,
    scAgent: A7.b_2,
    baseMdm: A7.b_2,
    onBack: B6.a_2,
    uiState: C6.r_2,
    onSelectAction: Gb.k_2,
    deviceItem: U5.b_2,
    composer: W.l_2,
    scrollState: D0_2,
    isP3Customer: Boolean,
    isAdvanceDeviceOverview: Boolean
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(1617014376)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(scrollState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onBack)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(details)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.f(deviceItem)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.h(onRetry)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.g(isP3Customer)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(isAdvanceDeviceOverview)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelectAction)) 67108864 else 33554432)
    }
    if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(scAgent)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (!composerImpl.h(baseMdm)) 2 else 4) else changed1
    // Same skip test as in DeviceDetails: each slot of dirty and the baseMdm slot of dirty1 must
    // read 2.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val background: r_2 = androidx.compose.foundation.a_2.b(fillMaxSize, db.d_2.a(composerImpl).a, L_2.a)
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, background)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        // onBack's slot (bits 7-9) is passed without shifting, because onBack is the third
        // argument of u0_2.h as well.
        u0_2.h(B_2.a0(composerImpl, 2131820701), false, onBack, null, null, composerImpl, dirty and 0x380, 26)
        if (uiState is C6.o_2) {
            // Each branch, including the empty else, opens a group with its own key and closes it
            // with q(false).
            composerImpl.U(995581794)
            val content: C6.b_2 = uiState.a
            val dialogState: x6.a_2 = content.a
            // The remapping moves scrollState from slot 1 to 0, deviceItem from 4 to 1 (via shr 9
            // and 0x70), details from 3 to 2, isP3Customer from 6 to 4, isAdvanceDeviceOverview
            // from 7 to 5, onSelectAction from 8 to 6 and scAgent from 9 to 8. baseMdm keeps slot
            // 0 of changed1.
            val shifted3 = dirty shr 3
            val shifted6 = dirty shr 6
            // dialog, isScheduleAdvancedSOTabEnabled and isPoTabEnabled come from content, so
            // their slots 3, 7 and 9 receive 0, and DeviceDetails compares them itself.
            DeviceDetails(
                scrollState, deviceItem, details, dialogState, isP3Customer, isAdvanceDeviceOverview, onSelectAction,
                content.c, scAgent, content.b, baseMdm, composerImpl,
                (shifted6 and 0x380000) or ((shifted3 and 0xe) or ((dirty shr 9) and 0x70) or (shifted3 and 0x380) or
                    (0xe000 and shifted6) or (shifted6 and 0x70000)) or (shifted3 and 0xe000000),
                dirty1 and 0xe
            )
            composerImpl.q(false)
        } else if (uiState is C6.p_2) {
            composerImpl.U(995582641)
            i0_2.f(null, composerImpl, 0)
            composerImpl.q(false)
        } else if (uiState is C6.q_2) {
            composerImpl.U(995582782)
            // onRetry's slot moves from bits 16-18 to bits 1-3 via shr 15, and 0x30 sets 6 in the
            // next slot.
            qa.c_2.c(((dirty shr 15) and 0xe) or 0x30, onRetry, composerImpl, fillMaxSize)
            composerImpl.q(false)
        } else {
            composerImpl.U(995582986)
            composerImpl.q(false)
        }
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = C6.G_2(
            uiState, scrollState, onBack, details, deviceItem, onRetry, isP3Customer, isAdvanceDeviceOverview,
            onSelectAction, scAgent, baseMdm, changed, changed1
        )
    }
}

/**
 * Fetches W9.t_2 from the current ViewModelStoreOwner and passes list, search and the submitted
 * value to W.d_2.f with blocks built from that model. It then shows a dialog whose width depends
 * on the hb.c_2 check. The update scope receives the fetched model.
 */
fun ServiceRequestDialog(
    onDismiss: Gb.a_2,
    onResult: Gb.k_2,
    onSubmitted: Gb.k_2,
    list: ArrayList<*>,
    search: String,
    viewModel: W9.t_2?,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-283102000)
    composerImpl.U(1890788296)
    // Without an owner there is nothing to fetch the model from, so the call throws
    // IllegalStateException.
    val owner: d0_2 = i2.b_2.a(composerImpl)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory: mb.f_2 = N2.f_2.C(owner, composerImpl)
    composerImpl.U(1729797275)
    // Extras come from the owner itself when it is an androidx.lifecycle.i_2; otherwise h2.a_2.q
    // is used.
    val extras = if (owner is androidx.lifecycle.i_2) owner.f() else h2.a_2.q
    val model: X_2 = M3.e_2.t0(W9.t_2::class.java, owner, factory, extras, composerImpl)
    composerImpl.q(false)
    composerImpl.q(false)
    val requestViewModel = model as W9.t_2
    val scrollState: D0_2 = q6.a0_2.h(composerImpl)
    W.d_2.f(W9.c_2(requestViewModel, list, null), composerImpl, list)
    W.d_2.f(W9.d_2(requestViewModel, search, null), composerImpl, search)
    val uiState: W_2 = Nb.J_2.u(requestViewModel.c, composerImpl)
    val searchState: W_2 = W.d_2.w(requestViewModel.e, composerImpl, 8)
    val submitted: R0_2 = W.d_2.v(requestViewModel.g, false, null, composerImpl, 56, 2)
    composerImpl.U(-1223173516)
    // The block built from onSubmitted is passed only while the submitted value is true; when it
    // is false the call is skipped entirely.
    if (submitted.value as Boolean) {
        val value = submitted.value
        W.d_2.f(W9.e_2(onSubmitted, requestViewModel, null), composerImpl, value)
    }
    composerImpl.q(false)
    Nb.J_2.e(
        W.d_2.v(requestViewModel.k.c, false, null, composerImpl, 56, 2).value as Boolean,
        W9.f_2(onResult, requestViewModel, null), composerImpl
    )
    val title = B_2.a0(composerImpl, 2131821028)
    val confirmText = B_2.a0(composerImpl, 2131820574)
    val onConfirm = V9.c_2(0, requestViewModel.k, la.c_2::class.java, "onClick", "onClick()V", 0, 14)
    // The width is 600f when hb.c_2.b accepts the value from hb.c_2.a, and 500f otherwise; it is
    // later wrapped as d1.e_2.
    val dialogWidth = if (hb.c_2.b(hb.c_2.a(composerImpl))) 600f else 500f
    composerImpl.U(-1223173044)
    // Same slot test as in painterResource, applied to onDismiss in slot 0: 4 forces a new C5.i_2,
    // 2 or 6 keep the stored one, and 0 lets composerImpl.h(onDismiss) decide.
    val invalid = (((changed and 0xe) xor 6) > 4 && composerImpl.h(onDismiss)) || (changed and 6) == 4
    var cached = composerImpl.I()
    if (invalid || cached === W.k_2.a) {
        cached = C5.i_2(9, onDismiss)
        composerImpl.d0(cached)
    }
    val dismiss = cached as Gb.a_2
    composerImpl.q(false)
    // 100663296 is 0x6000000, which puts 6 in slot 8, the position of the content lambda among
    // p4.d_2.g's arguments.
    p4.d_2.g(
        title, false, confirmText, null, false, onConfirm, dismiss, d1.e_2(dialogWidth),
        e0.b_2.b(183133738, composerImpl, Ba.m_2(scrollState, searchState, requestViewModel, uiState, 3)),
        composerImpl, 100663296, 26
    )
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = W9.g_2(onDismiss, onResult, onSubmitted, list, search, requestViewModel, changed, 0)
    }
}

/**
 * A box that shows i0_2.c when uiState equals W9.m_2.a, the list content for W9.l_2, and nothing
 * for any other state.
 */
fun ServiceRequestContent(
    uiState: W9.n_2,
    scrollState: D0_2,
    search: String,
    onSearch: P9.i_2,
    onSelect: P9.i_2,
    onClick: V9.c_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-435454235)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(scrollState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(search)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(onSearch)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSelect)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 131072 else 65536)
    }
    // 0x5b6db with 74898 (0x12492) requires bit 0 to be clear and slots 0-5 to read 2.
    if ((0x5b6db and dirty) == 74898 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val background: r_2 = androidx.compose.foundation.a_2.b(i0.o_2.a, db.d_2.a(composerImpl).b, L_2.a)
        val boxPolicy: F0.K_2 = D.n_2.e(i0.b_2.p, false)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, background)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, boxPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        if (uiState == W9.m_2.a) {
            composerImpl.U(294825667)
            i0_2.c(null, composerImpl, 0)
            composerImpl.q(false)
        } else if (uiState is W9.l_2) {
            composerImpl.U(294825772)
            // scrollState moves from slot 1 to slot 0, while search, onSearch, onSelect and
            // onClick keep slots 2-5. 0x40 puts 8 in slot 1 for uiState.a, which has no slot of
            // its own here.
            d_2.v(
                scrollState, uiState.a, search, onSearch, onSelect, onClick, composerImpl,
                ((dirty shr 3) and 0xe) or 0x40 or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and dirty) or (dirty and 0x70000)
            )
            composerImpl.q(false)
        } else {
            composerImpl.U(294826199)
            composerImpl.q(false)
        }
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = A7.a_2(uiState, scrollState, search, onSearch, onSelect, onClick, changed, 6)
    }
}

/**
 * A padded column with a search field on top and, below it, either an IconLabel message or the
 * ticket list, depending on uiState and on whether its list is empty.
 */
fun TicketsContent(
    uiState: ha.e_2,
    focusRequester: n0.n_2,
    search: String,
    onSearch: d9.i_2,
    onTicketClick: C6.c_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-1084409471)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(focusRequester)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(search)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(onSearch)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.h(onTicketClick)) 16384 else 8192)
    }
    // 0xb6db with 9362 (0x2492) requires bit 0 to be clear and slots 0-4 to read 2.
    if ((0xb6db and dirty) == 9362 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val companion = i0.o_2.a
        composerImpl.U(1456419908)
        composerImpl.U(1386586909)
        val top: Float
        // The top padding is theme field e when hb.c_2.c accepts the value from hb.c_2.a, and
        // field f otherwise. Start and end come from r4.b_2, and bottom from field h.
        if (hb.c_2.c(hb.c_2.a(composerImpl))) {
            composerImpl.U(-1963815358)
            top = cb.b_2.a(composerImpl).e
            composerImpl.q(false)
        } else {
            composerImpl.U(-1963815319)
            top = cb.b_2.a(composerImpl).f
            composerImpl.q(false)
        }
        composerImpl.q(false)
        val start = r4.b_2.N(composerImpl)
        val end = r4.b_2.M(composerImpl)
        composerImpl.U(-1812454369)
        val bottom = cb.b_2.a(composerImpl).h
        composerImpl.q(false)
        val padding = D.h0_2(start, top, end, bottom)
        composerImpl.q(false)
        val paddedModifier: r_2 = androidx.compose.foundation.layout.b_2.g(companion, padding)
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, paddedModifier)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        val columnScope = x_2.a
        // search (slot 2) and onSearch (slot 3) move to slots 0 and 1 via shr 6 and 0x7e. The
        // focus requester is attached to the field's modifier rather than passed in a slot.
        Ib.a_2.n(
            search, onSearch,
            androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), focusRequester),
            null, composerImpl, (dirty shr 6) and 0x7e, 8
        )
        // ha.c_2.a is compared by equality. It and an empty ha.d_2 list each show an IconLabel
        // with their own resource ids, and any other state shows only the search field.
        if (uiState == ha.c_2.a) {
            composerImpl.U(1110061954)
            IconLabel(
                2131230904, 2131821094,
                columnScope.b(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), true), composerImpl, 0
            )
            composerImpl.q(false)
        } else if (uiState is ha.d_2) {
            composerImpl.U(1110062287)
            if (uiState.a.isEmpty()) {
                composerImpl.U(1110062341)
                IconLabel(
                    2131230896, 2131820950,
                    columnScope.b(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), true), composerImpl, 0
                )
                composerImpl.q(false)
            } else {
                composerImpl.U(1110062686)
                val listModifier: r_2 = columnScope.b(companion, true)
                composerImpl.U(1110062797)
                // The list content lambda is rebuilt when onTicketClick's slot 4 reads 4 (16384 is
                // 4 shifted by 12) or uiState's slot 0 reads 4; otherwise the stored W0_2 is
                // reused.
                val invalid = ((dirty and 0xe000) == 16384) or ((dirty and 0xe) == 4)
                var cached = composerImpl.I()
                if (invalid || cached === W.k_2.a) {
                    cached = W0_2(28, uiState, onTicketClick)
                    composerImpl.d0(cached)
                }
                val listContent = cached as Gb.k_2
                composerImpl.q(false)
                com.google.common.util.concurrent.d_2.F(
                    listModifier, null, null, false, null, null, null, false, listContent, composerImpl, 0, 254
                )
                composerImpl.q(false)
            }
            composerImpl.q(false)
        } else {
            composerImpl.U(1110063140)
            composerImpl.q(false)
        }
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = I7.g_2(uiState, focusRequester, search, onSearch, onTicketClick, changed, 10)
    }
}

/**
 * Fetches ha.h_2 the same way ServiceRequestDialog fetches its model and reads the ui state and
 * search query from it. It passes both to TicketsLayout with handlers bound to the model's search
 * and onTicketItemClick methods.
 */
fun TicketsScreen(
    onBack: Gb.a_2,
    list: List<*>,
    onTicketSelected: Gb.n_2,
    viewModel: ha.h_2?,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(1795904575)
    composerImpl.U(1890788296)
    val owner: d0_2 = i2.b_2.a(composerImpl)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory: mb.f_2 = N2.f_2.C(owner, composerImpl)
    composerImpl.U(1729797275)
    val extras = if (owner is androidx.lifecycle.i_2) owner.f() else h2.a_2.q
    val model: X_2 = M3.e_2.t0(ha.h_2::class.java, owner, factory, extras, composerImpl)
    composerImpl.q(false)
    composerImpl.q(false)
    val ticketsViewModel = model as ha.h_2
    // Clears slot 3, the slot of the viewModel parameter. dirty is then used only to forward
    // onBack's slot.
    val dirty = changed and 0x1c00.inv()
    val uiState: R0_2 = Nb.J_2.u(ticketsViewModel.c, composerImpl)
    val searchQuery: R0_2 = Nb.J_2.u(ticketsViewModel.g, composerImpl)
    composerImpl.U(755710489)
    var cached = composerImpl.I()
    // Created once per call site, because the slot is filled only while it holds the sentinel. The
    // same requester is then passed to the Nb.J_2.n block and to the layout.
    if (cached === W.k_2.a) {
        cached = n0.n_2()
        composerImpl.d0(cached)
    }
    val focusRequester = cached as n0.n_2
    composerImpl.q(false)
    Nb.J_2.n(ha.a_2(focusRequester, ticketsViewModel, list, null), composerImpl)
    // The boolean read from ticketsViewModel.e is passed together with a block built from
    // onTicketSelected and the model.
    Nb.J_2.e(
        W.d_2.v(ticketsViewModel.e, false, null, composerImpl, 56, 2).value as Boolean,
        ha.b_2(onTicketSelected, ticketsViewModel, null), composerImpl
    )
    // onBack's slot 0 moves to slot 2 via shl 6 and 0x380, and 0x30 sets 6 in slot 1 for the
    // requester. The descriptor strings below follow JVM form: (Ljava/lang/String;)V takes a
    // String and returns void, and (ILjava/lang/String;)V takes an int and a String.
    TicketsLayout(
        uiState.value as ha.e_2, focusRequester, onBack, searchQuery.value as String,
        d9.i_2(1, ticketsViewModel, ha.h_2::class.java, "search", "search(Ljava/lang/String;)V", 0, 11),
        C6.c_2(2, ticketsViewModel, ha.h_2::class.java, "onTicketItemClick", "onTicketItemClick(ILjava/lang/String;)V", 0, 9),
        composerImpl, ((dirty shl 6) and 0x380) or 0x30
    )
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = C6.d_2(onBack, list, onTicketSelected, ticketsViewModel, changed, 22)
    }
}

/**
 * A full-size column with a background, a top bar bound to onBack, and TicketsContent below it.
 */
fun TicketsLayout(
    uiState: ha.e_2,
    focusRequester: n0.n_2,
    onBack: Gb.a_2,
    search: String,
    onSearch: d9.i_2,
    onTicketClick: C6.c_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-924740052)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(focusRequester)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onBack)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(search)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSearch)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onTicketClick)) 131072 else 65536)
    }
    if ((0x5b6db and dirty) == 74898 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val background: r_2 = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c, db.d_2.a(composerImpl).a, L_2.a
        )
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, background)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        u0_2.h(B_2.a0(composerImpl, 2131821095), false, onBack, null, null, composerImpl, dirty and 0x380, 26)
        val shifted = dirty shr 3
        // uiState and focusRequester keep slots 0-1 (0x7e). search, onSearch and onTicketClick
        // each move down one slot, from 3-5 to 2-4, because onBack is not forwarded.
        TicketsContent(
            uiState, focusRequester, search, onSearch, onTicketClick, composerImpl,
            (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
        )
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = A7.a_2(uiState, focusRequester, onBack, search, onSearch, onTicketClick, changed)
    }
}

/**
 * A column with one fixed action row, a second row only when showExtraAction is true, and a button
 * only when showButton is true, spaced by theme fields e and h.
 */
fun DeviceActionList(
    onSelectAction: Gb.k_2,
    showExtraAction: Boolean,
    showButton: Boolean,
    onButtonClick: A7.b_2,
    composer: W.l_2,
    changed: Int
) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-550659405)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(onSelectAction)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(showExtraAction)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(showButton)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(onButtonClick)) 2048 else 1024)
    }
    // 0x16db with 1170 requires bit 0 to be clear and slots 0-3 to read 2.
    if ((dirty and 0x16db) == 1170 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val companion = i0.o_2.a
        val columnModifier: r_2 = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f), db.d_2.a(composerImpl).a, L_2.a
            ),
            cb.b_2.a(composerImpl).e, 0.0f, 2
        )
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: W.h0_2 = composerImpl.m()
        val materialized: r_2 = i0.a_2.d(composerImpl, columnModifier)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, columnPolicy)
        W.d_2.V(H0.j.f, composerImpl, localMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composerImpl, materialized)
        N2.f_2.m(cb.b_2.a(composerImpl).e, composerImpl, 0)
        val firstIcon: Int? = 2131230865
        val firstTitle = B_2.a0(composerImpl, 2131820685)
        val firstSubtitle = B_2.a0(composerImpl, 2131820687)
        composerImpl.U(-394887634)
        val changedAction = dirty and 0xe
        // Both click handlers depend only on onSelectAction, so both are rebuilt exactly when its
        // slot reads 4. C6.C_2 receives 2 for the first row and 3 for the second.
        val invalidFirst = changedAction == 4
        var cachedFirst = composerImpl.I()
        val empty: W.Q_2 = W.k_2.a
        if (invalidFirst || cachedFirst === empty) {
            cachedFirst = C6.C_2(2, onSelectAction)
            composerImpl.d0(cachedFirst)
        }
        val onFirstClick = cachedFirst as Gb.a_2
        composerImpl.q(false)
        pa.e_2.b(null, firstIcon, false, firstTitle, firstSubtitle, onFirstClick, composerImpl, 0, 5)
        // The group pair around the optional row is emitted whether or not showExtraAction is
        // true, and the same holds for showButton below.
        composerImpl.U(-394887565)
        if (showExtraAction) {
            N2.f_2.m(cb.b_2.a(composerImpl).e, composerImpl, 0)
            val secondIcon: Int? = 2131230892
            val secondTitle = B_2.a0(composerImpl, 2131820696)
            val secondSubtitle = B_2.a0(composerImpl, 2131820697)
            composerImpl.U(-394887182)
            val invalidSecond = changedAction == 4
            var cachedSecond = composerImpl.I()
            if (invalidSecond || cachedSecond === empty) {
                cachedSecond = C6.C_2(3, onSelectAction)
                composerImpl.d0(cachedSecond)
            }
            val onSecondClick = cachedSecond as Gb.a_2
            composerImpl.q(false)
            pa.e_2.b(null, secondIcon, false, secondTitle, secondSubtitle, onSecondClick, composerImpl, 0, 5)
        }
        composerImpl.q(false)
        composerImpl.U(-394887093)
        if (showButton) {
            N2.f_2.m(cb.b_2.a(composerImpl).e, composerImpl, 0)
            // onButtonClick's slot 3 (bits 10-12) moves to slot 1 via shr 6 and 0x70, and 0x180
            // sets 6 in slot 2 for the modifier.
            d_2.r(
                B_2.a0(composerImpl, 2131820656), onButtonClick,
                androidx.compose.foundation.layout.c_2.c(companion, 1.0f), false, null, null,
                composerImpl, ((dirty shr 6) and 0x70) or 0x180, 56
            )
        }
        composerImpl.q(false)
        N2.f_2.m(cb.b_2.a(composerImpl).h, composerImpl, 0)
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = C6.H_2(onSelectAction, showExtraAction, showButton, onButtonClick, changed)
    }
}

/**
 * A box holding a padded column with TitleRow, then the dialog content from r4.b_2.g, then spacing
 * from theme field h.
 */
fun DeviceOverview(details: A7.b_2, dialog: x6.a_2, composer: W.l_2, changed: Int) {
    val composerImpl = composer as W.p_2
    composerImpl.V(-147716791)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(details)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(dialog)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val companion = i0.o_2.a
        val background: r_2 = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c(companion, 1.0f), db.d_2.a(composerImpl).a, L_2.a
        )
        val boxPolicy: F0.K_2 = D.n_2.e(i0.b_2.p, false)
        val boxKeyHash = composerImpl.P
        val boxLocalMap: W.h0_2 = composerImpl.m()
        val boxModifier: r_2 = i0.a_2.d(composerImpl, background)
        val constructor: H0.i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        val setMeasurePolicy: H0.h_2 = H0.j.g
        W.d_2.V(setMeasurePolicy, composerImpl, boxPolicy)
        val setLocalMap: H0.h_2 = H0.j.f
        W.d_2.V(setLocalMap, composerImpl, boxLocalMap)
        val setCompositeKeyHash: H0.h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != boxKeyHash) {
            o2.a_2.p(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier: H0.h_2 = H0.j.d
        W.d_2.V(setModifier, composerImpl, boxModifier)
        val columnModifier: r_2 = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.layout.c_2.c(companion, 1.0f), cb.b_2.a(composerImpl).e, 0.0f, 2
        )
        val columnPolicy: D.w_2 = u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocalMap: W.h0_2 = composerImpl.m()
        val columnMaterialized: r_2 = i0.a_2.d(composerImpl, columnModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(setMeasurePolicy, composerImpl, columnPolicy)
        W.d_2.V(setLocalMap, composerImpl, columnLocalMap)
        if (composerImpl.O || composerImpl.I() != columnKeyHash) {
            o2.a_2.p(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(setModifier, composerImpl, columnMaterialized)
        // details keeps slot 0 for TitleRow, and dialog's slot 1 moves to slot 0 for r4.b_2.g.
        TitleRow(details, composerImpl, dirty and 0xe)
        r4.b_2.g(dialog, composerImpl, (dirty shr 3) and 0xe)
        N2.f_2.m(cb.b_2.a(composerImpl).h, composerImpl, 0)
        // The two q(true) calls close the column and then the box.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val updateScope: W.l0_2? = composerImpl.s()
    if (updateScope != null) {
        updateScope.d = C5.h_2(details, dialog, changed, 3)
    }
}

/**
 * Binary search over intervals sorted by start index; returns the position of the
 * interval that contains [index].
 */
fun findIntervalIndex(index: Int, intervals: Y.d_2): Int {
    // Requires the r intervals to be sorted ascending by start a. An empty collection gives high =
    // -1, skips the loop and returns 0, and an index before the first start also returns 0.
    var high = intervals.r - 1
    var low = 0
    while (low < high) {
        // (high - low) / 2 + low cannot exceed high, whereas (high + low) / 2 can overflow Int for
        // very large indices.
        val mid = (high - low) / 2 + low
        val content = intervals.p
        val start = (content[mid] as G.h_2).a
        if (start != index) {
            if (start >= index) {
                high = mid - 1
                continue
            }
            // Traces with starts [0, 10, 20]. Index 15: mid is 1, start 10 < 15, low becomes 2,
            // and since 15 < 20 mid is the answer, so it returns 1. Index 25: low becomes 2, 25 >=
            // 20 continues, and the loop ends at 2. Index 5: start 10 >= 5 sets high to 0, so it
            // returns 0.
            low = mid + 1
            // low is at most high here because mid < high, so content[low] is within range.
            if (index >= (content[low] as G.h_2).a) {
                continue
            }
        }
        // Reached on an exact start match, or when index lies before the next interval's start;
        // either way mid is the containing interval.
        low = mid
        break
    }
    return low
}

/**
 * Passes shape and true and leaves the other leading floats at 0. clipToBounds makes the same call
 * with null in place of the shape, and their trailing ints differ by 2048 (124927 versus 126975).
 */
fun clipToShape(modifier: r_2, shape: Q_2): r_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
}

fun clipToBounds(modifier: r_2): r_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
}

fun convertDurationUnit(value: Long, sourceUnit: Xc.c_2, targetUnit: Xc.c_2): Long {
    // The conversion runs on targetUnit.p with sourceUnit.p as the argument, so it goes from
    // source to target; swapping the two units gives the reverse conversion.
    return targetUnit.p.convert(value, sourceUnit.p)
}

/**
 * Matches whole, case-sensitive Java protocol names only. "TLSv1" maps to TLS_1_0 while "TLSv1.1"
 * has its own case, and a name such as "TLSv1.4" or "tlsv1.2" throws IllegalArgumentException.
 */
fun tlsVersionForJavaName(javaName: String): nd.E_2 = when (javaName) {
    "TLSv1.1" -> nd.E_2.TLS_1_1
    "TLSv1.2" -> nd.E_2.TLS_1_2
    "TLSv1.3" -> nd.E_2.TLS_1_3
    "TLSv1" -> nd.E_2.TLS_1_0
    "SSLv3" -> nd.E_2.SSL_3_0
    else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
}

/**
 * Returns the synthesis flags for the given weight and style:
 * 1 for bold, 2 for italic, 3 for both and 0 for none.
 */
fun synthesisFlags(fontWeight: V0.k_2, fontStyle: Int): Int {
    // A weight counts as bold when its p compares at or above V0.k_2.q's p, so that reference
    // weight itself counts as bold.
    val isBold = fontWeight.p.compareTo(V0.k_2.q.p) >= 0
    val isItalic = V0.i_2.a(fontStyle, 1)
    // Both flags together return 3 before the single checks run. For example, the reference weight
    // with an italic style gives 3, and the same weight with a non-italic style gives 1.
    return if (isItalic && isBold) {
        3
    } else if (isBold) {
        1
    } else if (isItalic) {
        2
    } else {
        0
    }
}

fun qc.f_2.classIdAt(index: Int): tc.b_2 = tc.b_2.e(g(index), e(index))
