/*
 * Holds one three-argument function object whose invoke dispatches on caseId to one of seventeen
 * bodies: cases 0 to 15 plus a fallback for every other value. Each body first casts its arguments
 * and the captured value to the types it needs. Most bodies take a composer as p2 and share one
 * caching pattern: read a slot with I(), rebuild only when f or h reports true or the slot holds
 * the W.k_2.a marker, and write the new value back with d0. Case 8 builds a new ComposeLambda with
 * caseId 7 and returns what that feeds into, so those two bodies work as a pair.
 */
package app.compose.lambda

import S.G2_2
import android.util.Log
import androidx.compose.ui.CompositionLocalMapInjectionElement
import io.crossbar.autobahn.wamp.types.InvocationDetails
import io.crossbar.autobahn.wamp.types.InvocationResult
import java.util.concurrent.CompletableFuture

/**
 * Three-argument lambda shared by several call sites; [caseId] selects the body
 * and [captured] holds the value that body closes over.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) :
    kotlin.jvm.internal.n_2<Any?>(3), Gb.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Any caseId outside 0..15, negatives included, goes to the last branch. Each body casts its
     * inputs before doing anything else, so a wrong argument type throws ClassCastException before
     * that body has any side effect.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val dispatcher = p1 as B0.r_2
                val event = p2 as B0.r_2
                val outerScope = p3 as o0.c_2
                // The c field of p2 is handed to the c method of the q field of the captured
                // L.g0_2; p1 and p3 are only cast.
                val a = event.c
                (captured as L.g0_2).q.c(a)
                Unit
            }
            1 -> {
                val column = p1 as i0.r_2
                val composer = p2 as W.l_2
                val changed = (p3 as Number).toInt()
                val p = composer as W.p_2
                // The T call with this constant key is paired with q(false) at the end of the
                // branch; keep the two together when editing.
                p.T(-1608161351)
                val block = captured as Gb.k_2
                val invalid = p.f(block)
                val cached = p.I()
                // The slot is rebuilt when p.f(block) is true or the slot still holds W.k_2.a, as
                // on the first pass. Otherwise the D.y_2 stored by d0 on an earlier pass is
                // returned, so one instance lives on while block is unchanged.
                val remembered = if (invalid || cached === W.k_2.a) {
                    val created = D.y_2(block)
                    p.d0(created)
                    created
                } else cached
                val result = remembered as D.y_2
                p.q(false)
                result
            }
            2 -> {
                val modifier = p1 as i0.r_2
                val composer = p2 as W.l_2
                val changed = (p3 as Number).toInt()
                val p = composer as W.p_2
                p.T(-1415685722)
                val state = captured as D.v0_2
                val invalid = p.f(state)
                val cached = p.I()
                // Uses the same slot pattern as case 1, keyed on the captured D.v0_2, and produces
                // a D.X_2 instead.
                val remembered = if (invalid || cached === W.k_2.a) {
                    val created = D.X_2(state)
                    p.d0(created)
                    created
                } else cached
                val result = remembered as D.X_2
                p.q(false)
                result
            }
            3 -> {
                val packageName = p1 as l2.l_2
                val nameInfoFlags = p2 as W.l_2
                val changed = (p3 as Number).toInt()
                val controller = captured as l2.o_2
                // The string arguments name the popBackStack method of l2.o_2, with JVM descriptor
                // ()Z (no parameters, Boolean result). That reference is bound to the captured
                // controller and handed to p8.b_2.e together with p2.
                p8.b_2.e(B6.a_2(0, controller, l2.o_2::class.java, "popBackStack", "popBackStack()Z", 8, 4), null, nameInfoFlags, 0)
                Unit
            }
            4 -> {
                // modifier is the a field of the W.x0_2 in p1, and it is later cast to W.p_2 and
                // used as inner. keyHash, though, is read from p2's P.
                val modifier = (p1 as W.x0_2).a
                val composer = p2 as W.l_2
                val changed = (p3 as Number).toInt()
                val p = composer as W.p_2
                val keyHash = p.P
                var materialized = captured as i0.r_2
                // The identity check leaves the bare i0.o_2.a unchanged. Any other value is
                // wrapped with a CompositionLocalMapInjectionElement built from p.m() and passed
                // through i0.a_2.d before being applied with H0.j.d.
                if (materialized !== i0.o_2.a) {
                    val locals = p.m()
                    materialized = i0.a_2.d(composer, CompositionLocalMapInjectionElement(locals).k(materialized))
                }

                val inner = modifier as W.p_2
                inner.U(509942095)

                W.d_2.V(H0.j.d, inner, materialized)

                val setKeyHash = H0.j.j
                // The key hash is written only when inner.O is true or inner.I() returns something
                // other than keyHash, so an unchanged hash causes no write.
                if (inner.O || inner.I() != keyHash) {
                    o2.a_2.p(keyHash, inner, keyHash, setKeyHash)
                }
                inner.q(false)
                Unit
            }
            5 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                // Bits 0x51 are 64, 16 and 1. For changed = 16 the masked value equals 16, so the
                // body runs only if z() is false; otherwise N() is called. For changed = 17 the
                // masked value is 17, so the body always runs.
                if ((int and 0x51) != 16 || !(composer as W.p_2).z()) {
                    com.google.common.util.concurrent.c_2.F(captured as A7.b_2, composer, 0)
                } else (composer as W.p_2).N()
                Unit
            }
            6 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                if ((int and 0x51) == 16 && (composer as W.p_2).z()) {
                    (composer as W.p_2).N()
                } else {
                    // The three X() calls in this branch open the row, then the box, then the
                    // column. They are matched by q(true) in reverse order: the box at 146, the
                    // column at 169 and the row at 172. The same sequence of steps is repeated for
                    // each of the three nodes.
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c(i0.o_2.a, 1.0f), 0.0f, cb.b_2.a(composer).d, cb.b_2.a(composer).d, cb.b_2.a(composer).d, 1)
                    val column = D.l0_2.b(D.j.a, i0.b_2.z, composer, 48)
                    val p = composer as W.p_2
                    val keyHash = p.P
                    val locals = p.m()
                    val materialized = i0.a_2.d(composer, rowModifier)
                    val nodeFactory = H0.j.b
                    p.X()
                    // When p.O is true a node is created with l(nodeFactory); otherwise g0() is
                    // called. Every following V call depends on this step having run first.
                    if (p.O) p.l(nodeFactory) else p.g0()
                    val setMeasurePolicy = H0.j.g
                    W.d_2.V(setMeasurePolicy, composer, column)
                    val setLocals = H0.j.f
                    W.d_2.V(setLocals, composer, locals)
                    val setKeyHash = H0.j.j
                    if (p.O || p.I() != keyHash) {
                        o2.a_2.p(keyHash, p, keyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.V(setModifier, composer, materialized)

                    val boxModifier = androidx.compose.foundation.layout.b_2.h(i0.o_2.a, cb.b_2.a(composer).d)
                    val boxPolicy = D.n_2.e(i0.b_2.p, false)
                    val boxKeyHash = p.P
                    val boxLocals = p.m()
                    val boxMaterialized = i0.a_2.d(composer, boxModifier)
                    p.X()
                    if (p.O) p.l(nodeFactory) else p.g0()
                    W.d_2.V(setMeasurePolicy, composer, boxPolicy)
                    W.d_2.V(setLocals, composer, boxLocals)
                    if (p.O || p.I() != boxKeyHash) {
                        o2.a_2.p(boxKeyHash, p, boxKeyHash, setKeyHash)
                    }
                    W.d_2.V(setModifier, composer, boxMaterialized)

                    // The resolved icon is drawn at size 32 through S0_2, with the flags 440 and 0
                    // passed positionally.
                    val intResId = vd.l_2.I(2131230850, composer, 0)
                    val st = db.d_2.a(composer).w
                    S.s0_2.a(intResId, null, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 32), st, composer, 440, 0)
                    p.q(true)

                    M3.e_2.i(cb.b_2.a(composer).c, composer, 0)

                    val columnModifier = D.o0_2.a(i0.o_2.a, 1.0f)
                    val columnPolicy = D.u_2.a(D.j.c, i0.b_2.B, composer, 0)
                    val columnKeyHash = p.P
                    val columnLocals = p.m()
                    val columnMaterialized = i0.a_2.d(composer, columnModifier)
                    p.X()
                    if (p.O) p.l(nodeFactory) else p.g0()
                    W.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    W.d_2.V(setLocals, composer, columnLocals)
                    if (p.O || p.I() != columnKeyHash) {
                        o2.a_2.p(columnKeyHash, p, columnKeyHash, setKeyHash)
                    }
                    W.d_2.V(setModifier, composer, columnMaterialized)

                    // captured may be null here. In that case function?.b is null, and vd.l_2.E
                    // receives null together with "-".
                    val function = captured as F7.a_2?
                    val label = vd.l_2.E(function?.b, "-")
                    // Arguments are positional: the label, the color from db.d_2.a(composer).u, 2
                    // in the 12th slot, 1 in the 14th, and 0, 3120, 55290 as the last three.
                    // Inserting an argument shifts every later one.
                    G2_2.a(label, null, db.d_2.a(composer).u, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gb.b_2.a(composer).c, composer, 0, 3120, 55290)
                    N2.f_2.m(cb.b_2.a(composer).b, composer, 0)
                    // Case 15 passes the captured d field here; this case always passes true.
                    q6.a0_2.a(true, null, composer, 6, 2)
                    p.q(true)
                    M3.e_2.i(cb.b_2.a(composer).c, composer, 0)
                    qc.g_2.a(null, db.d_2.a(composer).w, composer, 0, 1)
                    p.q(true)
                }
                Unit
            }
            7 -> {
                val measurePolicy = p1 as F0.M_2
                val constraints = p2 as F0.J_2
                val multiMeasurePolicy = (p3 as d1.a_2).a
                val f = (captured as L.E0).f
                // f packs two 32-bit ints into a Long. For example, f = (10L shl 32) or 20 gives
                // 10 from shr 32 and 20 from the low mask. Each half goes to p8.b_2.K with two
                // bounds read from the constraints: k and i for the first half, j and h for the
                // second.
                val intOffset = constraints.a(d1.a_2.b(multiMeasurePolicy, p8.b_2.K((f shr 32).toInt(), d1.a_2.k(multiMeasurePolicy), d1.a_2.i(multiMeasurePolicy)), 0, p8.b_2.K((f and 0xffffffffL).toInt(), d1.a_2.j(multiMeasurePolicy), d1.a_2.h(multiMeasurePolicy)), 0, 10))
                // The p and q of the value built from these constraints become the two dimensions
                // passed to v0, and a D.C_2 wrapping that same value is passed with them.
                measurePolicy.v0(intOffset.p, intOffset.q, ub.v_2.p, D.C_2(intOffset, 5))
            }
            8 -> {
                val modifier = p1 as i0.r_2
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                val p = composer as W.p_2
                p.T(1582736677)
                val i = I0.r0_2.i
                // Three values are read with p.k, keyed by fields of I0.r0_2, and are then used as
                // density, font resolver and layout direction.
                val density = p.k(I0.r0_2.f) as d1.b_2
                val fontResolver = p.k(i) as V0.d_2
                val layoutDirection = p.k(I0.r0_2.l) as d1.k_2
                val style = captured as Q0.J_2
                // The non-short-circuit or makes both f calls run on every pass. Replacing it with
                // || would skip the second call whenever the first returns true.
                val z = p.f(style) or p.f(layoutDirection)
                val value = p.I()
                val rememberedStyle = if (z || value === W.k_2.a) {
                    val resolved = K3.a_2.R(style, layoutDirection)
                    p.d0(resolved)
                    resolved
                } else value
                val resolvedStyle = rememberedStyle as Q0.J_2
                val fontChanged = p.f(fontResolver) or p.f(resolvedStyle)
                val cachedTypeface = p.I()
                // Missing span fields get fixed defaults: V0.k_2.s for weight, 0 for style and 1
                // for synthesis. A span with all three set to null therefore resolves with
                // (V0.k_2.s, 0, 1).
                val intValue = if (fontChanged || cachedTypeface === W.k_2.a) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val h = spanStyle.c
                    val fontWeight = if (h != null) h else V0.k_2.s
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    val typeface = (fontResolver as V0.e_2).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
                    p.d0(typeface)
                    typeface
                } else cachedTypeface

                // The typeface result is held as a W.R0_2. Its current value is read through
                // getValue both when the slot is first built and again at 235.
                val typefaceState = intValue as W.R0_2
                val cachedSize = p.I()
                // This slot has no change check: the L.E0 is created only when the slot holds the
                // marker. After that the same object is updated in place by the block at 236.
                val rememberedSize = if (cachedSize === W.k_2.a) {
                    val initialTypeface = typefaceState.getValue()
                    val created = L.E0()
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontResolver
                    created.d = style
                    created.e = initialTypeface
                    created.f = L.r0_2.b(style, density, fontResolver)
                    p.d0(created)
                    created
                } else cachedSize

                val minSize = rememberedSize as L.E0
                val currentTypeface = typefaceState.getValue()
                // Layout direction is compared by identity and the other four values with equals.
                // Any mismatch rewrites all five fields and recomputes f through L.r0_2.b.
                if (layoutDirection !== minSize.a || density != minSize.b || fontResolver != minSize.c || resolvedStyle != minSize.d || currentTypeface != minSize.e) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontResolver
                    minSize.d = resolvedStyle
                    minSize.e = currentTypeface
                    minSize.f = L.r0_2.b(resolvedStyle, density, fontResolver)
                }

                val sizeChanged = p.h(minSize)
                val cachedMeasure = p.I()
                val measureBlock = if (sizeChanged || cachedMeasure === W.k_2.a) {
                    // The caseId 7 lambda captures minSize itself. It therefore reads the f
                    // written above on every call, even when this slot is not rebuilt.
                    val created = ComposeLambda(minSize, 7)
                    p.d0(created)
                    created
                } else cachedMeasure
                val resId = androidx.compose.ui.layout.a_2.b(measureBlock as Gb.o_2<*, *, *, *>)
                p.q(false)
                resId
            }
            9 -> {
                val modifier = p1 as i0.r_2
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                val p = composer as W.p_2
                p.T(-1914520728)
                val density = p.k(I0.r0_2.f) as d1.b_2
                val cachedSize = p.I()
                // The size state is created once, from d1.j(0L) and W.Q_2.u. It is shared by the
                // action and the callback below, so both hold the same state object.
                val rememberedSize = if (cachedSize === W.k_2.a) {
                    val initialSize = d1.j(0L)
                    val sizeState = W.d_2.O(initialSize, W.Q_2.u)
                    p.d0(sizeState)
                    sizeState
                } else cachedSize
                val size = rememberedSize as W.W_2
                val state = captured as P.T_2
                val stateChanged = p.h(state)
                val cachedAction = p.I()
                // The action is rebuilt when p.h(state) is true and the callback when p.f(density)
                // is true, so each is keyed on a different input.
                val intValue = if (stateChanged || cachedAction === W.k_2.a) {
                    val created = Ba.j(24, state, size)
                    p.d0(created)
                    created
                } else cachedAction
                val action = intValue as Gb.a_2
                val densityChanged = p.f(density)
                val cachedCallback = p.I()
                val rememberedCallback = if (densityChanged || cachedCallback === W.k_2.a) {
                    val created = P.Y_2(density, size, 1)
                    p.d0(created)
                    created
                } else cachedCallback
                val callback = rememberedCallback as Gb.k_2
                val defaults = P.N_2.a
                // Action and callback are combined into a ModifierLambda with tag 2 and attached
                // to the incoming modifier with i0.a_2.b. That result is what the branch returns.
                val modifier2 = i0.a_2.b(modifier, ModifierLambda(2, action, callback))
                p.q(false)
                modifier2
            }
            10 -> {
                val modifier = p1 as i0.r_2
                val modifier_diffusion = p2 as W.l_2
                val int = (p3 as Number).toInt()
                val p = modifier_diffusion as W.p_2
                p.T(1980580247)
                val density = p.k(I0.r0_2.f) as d1.b_2
                val cachedSize = p.I()
                val rememberedSize = if (cachedSize === W.k_2.a) {
                    val initialSize = d1.j(0L)
                    val sizeState = W.d_2.O(initialSize, W.Q_2.u)
                    p.d0(sizeState)
                    sizeState
                } else cachedSize
                val size = rememberedSize as W.W_2
                val state = captured as P.i0_2
                val stateChanged = p.h(state)
                val cachedAction = p.I()
                val intValue = if (stateChanged || cachedAction === W.k_2.a) {
                    // Compared with case 9, only the captured type (P.i0_2), the group key, the
                    // Ba.j tag (25 instead of 24) and the last P.Y_2 argument (3 instead of 1)
                    // differ.
                    val created = Ba.j(25, state, size)
                    p.d0(created)
                    created
                } else cachedAction
                val action = intValue as Gb.a_2
                val densityChanged = p.f(density)
                val cachedCallback = p.I()
                val rememberedCallback = if (densityChanged || cachedCallback === W.k_2.a) {
                    val created = P.Y_2(density, size, 3)
                    p.d0(created)
                    created
                } else cachedCallback
                val callback = rememberedCallback as Gb.k_2
                val defaults = P.N_2.a
                val modifier2 = i0.a_2.b(modifier, ModifierLambda(2, action, callback))
                p.q(false)
                modifier2
            }
            11 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                if ((int and 0x51) != 16 || !(composer as W.p_2).z()) {
                    val p = composer as W.p_2
                    p.U(581230905)
                    val handler = captured as V9.c_2
                    val handlerChanged = p.h(handler)
                    val cached = p.I()
                    // The nested ifs come to the same rule as the other branches: rebuild when the
                    // handler changed or the slot holds W.k_2.a, and otherwise reuse the slot.
                    val intValue = if (!handlerChanged) {
                        if (cached !== W.k_2.a) cached
                        else {
                            val created = S7.a_2(handler, 15)
                            p.d0(created)
                            created
                        }
                    } else {
                        val created = S7.a_2(handler, 15)
                        p.d0(created)
                        created
                    }
                    val onClick = intValue as Gb.a_2
                    p.q(false)
                    val string = E2.B_2.a0(p, 2131820574)
                    // The cached onClick and the resolved string are passed to p8.b_2.m together
                    // with false, two 0L values and flag 0.
                    p8.b_2.m(onClick, string, false, 0L, 0L, composer, 0)
                } else (composer as W.p_2).N()
                Unit
            }
            12 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                if ((int and 0x51) != 16 || !(composer as W.p_2).z()) {
                    val string = E2.B_2.a0(composer, 2131821024)
                    // The captured d9.h_2 is passed in fourth position with flags 384 and 0. Case
                    // 14 calls the same function with false and flags 0 and 4.
                    p8.b_2.n(2131230896, string, true, captured as d9.h_2, composer, 384, 0)
                } else (composer as W.p_2).N()
                Unit
            }
            13 -> {
                val list = p1 as List<Any>
                val map = p2 as Map<String, Any>
                val details = p3 as InvocationDetails
                val handler = captured as C6.c_2
                // Each invocation is logged under the WAMP tag with the procedure name from the
                // Autobahn InvocationDetails.
                Log.i("WAMP", "RPC register invocation message returned for procedure: ${details.procedure}")

                val result = handler.invoke(list, map)
                // If the handler returns Unit, the branch returns Unit with no future. Any other
                // value, for example "ok", is logged and returned as a completed CompletableFuture
                // holding InvocationResult("ok"). A null result is not equal to Unit, so it is
                // wrapped as well.
                val future = if (result == Unit) null else {
                    Log.i("WAMP", "Send result for invocation: $result")
                    CompletableFuture.completedFuture(InvocationResult(result))
                }
                future ?: Unit
            }
            14 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                if ((int and 0x51) != 16 || !(composer as W.p_2).z()) {
                    val string = E2.B_2.a0(composer, 2131820960)
                    p8.b_2.n(2131230899, string, false, captured as app.mfa2.A_2, composer, 0, 4)
                } else (composer as W.p_2).N()
                Unit
            }
            15 -> {
                val composer = p2 as W.l_2
                val int = (p3 as Number).toInt()
                if ((int and 0x51) != 16 || !(composer as W.p_2).z()) {
                    // This builds the same row, box and column nesting as case 6. Here the icon
                    // comes from the captured c field, the label from b and the trailing flag from
                    // d.
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c(i0.o_2.a, 1.0f), 0.0f, cb.b_2.a(composer).d, cb.b_2.a(composer).d, cb.b_2.a(composer).d, 1)
                    val column = D.l0_2.b(D.j.a, i0.b_2.z, composer, 48)
                    val p_column = composer as W.p_2
                    val keyHash = p_column.P
                    val locals = p_column.m()
                    val materialized = i0.a_2.d(composer, rowModifier)
                    val nodeFactory = H0.j.b
                    p_column.X()
                    if (p_column.O) p_column.l(nodeFactory) else p_column.g0()
                    val setMeasurePolicy = H0.j.g
                    W.d_2.V(setMeasurePolicy, composer, column)
                    val setLocals = H0.j.f
                    W.d_2.V(setLocals, composer, locals)
                    val setKeyHash = H0.j.j
                    if (p_column.O || p_column.I() != keyHash) {
                        o2.a_2.p(keyHash, p_column, keyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.V(setModifier, composer, materialized)

                    val boxModifier = androidx.compose.foundation.layout.b_2.h(i0.o_2.a, cb.b_2.a(composer).d)
                    val modifier2_ = D.n_2.e(i0.b_2.p, false)
                    val l1 = p_column.P
                    val boxLocals = p_column.m()
                    val boxMaterialized = i0.a_2.d(composer, boxModifier)
                    p_column.X()
                    if (p_column.O) p_column.l(nodeFactory) else p_column.g0()
                    W.d_2.V(setMeasurePolicy, composer, modifier2_)
                    W.d_2.V(setLocals, composer, boxLocals)
                    if (p_column.O || p_column.I() != l1) {
                        o2.a_2.p(l1, p_column, l1, setKeyHash)
                    }
                    W.d_2.V(setModifier, composer, boxMaterialized)

                    // The icon is drawn at size 32 from the c field of the captured U5.b_2, with
                    // flags 48 and 4.
                    val button = q6.a0_2.b((captured as U5.b_2).c, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 32), 0L, composer, 48, 4)
                    p_column.q(true)

                    M3.e_2.i(cb.b_2.a(composer).c, composer, 0)

                    val columnModifier = D.o0_2.a(i0.o_2.a, 1.0f)
                    val columnPolicy = D.u_2.a(D.j.c, i0.b_2.B, composer, 0)
                    val columnKeyHash = p_column.P
                    val columnLocals = p_column.m()
                    val columnMaterialized = i0.a_2.d(composer, columnModifier)
                    p_column.X()
                    if (p_column.O) p_column.l(nodeFactory) else p_column.g0()
                    W.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    W.d_2.V(setLocals, composer, columnLocals)
                    if (p_column.O || p_column.I() != columnKeyHash) {
                        o2.a_2.p(columnKeyHash, p_column, columnKeyHash, setKeyHash)
                    }
                    W.d_2.V(setModifier, composer, columnMaterialized)

                    // The same argument layout as case 6 is used, with the text taken from the b
                    // field of the captured value.
                    val text = (captured as U5.b_2).b
                    val textColor = db.d_2.a(composer).u
                    val modifier7 = gb.b_2.a(composer).c
                    G2_2.a(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, modifier7, composer, 0, 3120, 55290)

                    N2.f_2.m(cb.b_2.a(composer).b, composer, 0)
                    // Case 6 passes a fixed true with flag 6; this case passes the d field with
                    // flag 0.
                    q6.a0_2.a((captured as U5.b_2).d, null, composer, 0, 2)
                    p_column.q(true)

                    M3.e_2.i(cb.b_2.a(composer).c, composer, 0)

                    qc.g_2.a(null, db.d_2.a(composer).w, composer, 0, 1)
                    // This is the third q(true), matching the first X() at 401. The earlier two at
                    // 429 and 454 close the box and the column.
                    p_column.q(true)
                } else (composer as W.p_2).N()
                Unit
            }
            else -> {
                val measureScope = p1 as F0.M_2
                val measurable = p2 as F0.J_2
                val constraints = p3 as d1.a_2
                val target = captured as w.q_2
                // The measurable is measured with the packed a field of the constraints. Its p and
                // q then size the v0 call, which receives an ib.h_2 built with tag 16 from the
                // placeable and the captured w.q_2.
                val placeable = measurable.a(constraints.a)
                measureScope.v0(placeable.p, placeable.q, ub.v_2.p, ib.h_2(16, placeable, target))
            }
        }
    }
}
