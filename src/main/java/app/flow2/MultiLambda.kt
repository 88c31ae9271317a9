/*
 * Packs many small callbacks into one function of one argument. invoke switches on switchIndex and
 * runs one branch, which casts the argument and the two captured values to the types that branch
 * expects. The branches include calls on a passed scope object (0, 2, 3, 5, 6), list item
 * registration (7, 23, 28), lifecycle observer hookup (8, 27), locked removals from shared
 * collections (13, 14), font loading (10, 11), a Boolean restriction lookup (12), edit-command
 * text (17) and connection-string parsing (the default branch). Case 6 builds a nested instance
 * with index 5 and hands work to it. Several branches change state owned by a captured object only
 * while holding that object's lock.
 */
package app.flow2

import android.os.Bundle
import com.solvira.mdm.domain.model.restrictions.Restriction
import com.solvira.wamp.model.WampConnectionType
import com.solvira.wamp.model.WampCredentials
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

/**
 * switchIndex picks the branch in invoke and is never reassigned. captured1 and captured2 carry
 * whatever that branch reads, so each index must be paired with captured values of exactly the
 * types its branch casts to, or invoke throws ClassCastException.
 */
class MultiLambda(
    @JvmField val switchIndex: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit except in cases 6, 8, 10, 12, 17, 24, 25 and 27, which return the value their
     * branch builds. Any index outside 0 to 28 falls into the connection-string branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val draw = p1 as p0.N_2
                val rawFloat = ((this.captured1 as ExpandableHolder).c.j as W.a0_2).e()
                val min = o0.f_2.b(draw.G)

                // A NaN from the holder's state returns before i, j or q is called on draw, so
                // this pass leaves draw unchanged.
                if (rawFloat.isNaN()) {
                    return Unit
                }
                // min divides value4 below, so a zero or NaN min also ends the pass early.
                if (min.isNaN() || min == 0.0f) {
                    return Unit
                }

                val t = (this.captured2 as x.c_2).d() as Number
                val t2 = t.toFloat()
                draw.i(e1_2.d(draw, t2))
                draw.j(e1_2.e(draw, t2))

                // The ratio passed on is (min + rawFloat) / min. With min 200 and rawFloat -50 it
                // is 150 / 200 = 0.75, and a rawFloat of 0 gives 1.
                val value4 = min + rawFloat
                val value5 = value4 / min

                draw.q(p0.L_2.i(0.5f, value5))
                return Unit
            }

            1 -> {
                // The calls run in a fixed order: t_2.n's a with 1.0f, then v_2.d with the
                // captured string, and last m with O0.j.b and a block wrapping the captured action
                // through C5.i_2 with 7.
                val navController = p1 as O0.k_2

                val blockRNL = O0.t_2.n
                blockRNL.a(navController, 1.0f)
                val a = this.captured1 as String
                O0.v_2.d(navController, a)

                val action = this.captured2 as Gb.a_2
                val wrapper = C5.i_2(7, action)
                val blockRapG = O0.a_2(null, wrapper)
                navController.m(O0.j.b, blockRapG)
                return Unit
            }

            2 -> {
                val drawScope = p1 as H0.H_2
                val launcher = this.captured1 as I0.p_2
                val bgColor = launcher.get() as o0.f_2
                val rawColorW = bgColor.a

                val collected = o0.f_2.d(rawColorW)
                // A non-positive value from o0.f_2.d still runs drawScope.a(), only without the
                // clipping below.
                if (collected <= 0.0f) {
                    drawScope.a()
                    return Unit
                }

                val startMeasured = drawScope.C(s1_2.a)
                val drawStart = drawScope.C((this.captured2 as D.g0_2).b(drawScope.layoutDirection)) - startMeasured
                // The band's width adds the measured start twice to collected and drawStart. With
                // startMeasured 4, collected 100 and drawStart 12 it is 8 + 112 = 120.
                val adjustedWidth = startMeasured * 2 + (collected + drawStart)

                val dir = drawScope.layoutDirection
                val switchMap = r1_2.`$SwitchMap$d1$k_2`
                val innerRect = drawScope.p

                // When the switch map yields 1 for the layout direction, both edges are measured
                // back from o0.f_2.d of innerRect.d(). Otherwise the band begins at
                // p8.b_2.F(drawStart, 0.0f) and ends at adjustedWidth.
                val offsetX = when (switchMap[dir.ordinal]) {
                    1 -> o0.f_2.d(innerRect.d()) - adjustedWidth
                    else -> p8.b_2.F(drawStart, 0.0f)
                }

                val offsetX2 = when (switchMap[drawScope.layoutDirection.ordinal]) {
                    1 -> o0.f_2.d(innerRect.d()) - p8.b_2.F(drawStart, 0.0f)
                    else -> adjustedWidth
                }

                // The vertical extent is centred on zero: if o0.f_2.b of rawColorW is 10, the band
                // runs from -5 to 5.
                val final1 = o0.f_2.b(rawColorW)
                val neg = -final1 / 2.0f
                val halfDiv = final1 / 2.0f

                // Clip to the computed band while drawing the content, then restore the canvas.
                val clipCanvas = innerRect.q
                // n() is read before o(), so the finally block can hand the same value back
                // through w.
                val savedClip = clipCanvas.n()
                clipCanvas.f().o()
                try {
                    val mat = clipCanvas.b
                    val canvasHolder = (mat as n5.k_2).q as i.I_2
                    canvasHolder.f().h(offsetX, neg, offsetX2, halfDiv, 0)

                    drawScope.a()
                } finally {
                    // Both restore steps sit in finally, so an exception from drawScope.a() still
                    // pairs m() with the earlier o() and puts savedClip back.
                    clipCanvas.f().m()
                    clipCanvas.w(savedClip)
                }
                return Unit
            }

            3 -> {
                val blur = p1 as r0.d_2
                val rBlurW = blur.C(A1_2.c)
                val backdrop = this.captured1 as W.R0_2
                val bd = backdrop.value as p0.u_2

                val path = bd.a
                val essillon = U.n_2.a
                val sInch = blur.C(essillon / 2f)
                val padding = rBlurW / 2f
                // Both passes offset their start by half the converted stroke width rBlurW. The
                // first pass draws bd.a with a paint built from rBlurW and an offset taken from
                // U.n_2.a.
                val startX = sInch - padding

                val paint = r0.h_2(rBlurW, 0.0f, 0, 0, null, 30)
                r0.d_2.f0(blur, path, startX, 0L, paint, 108)

                val glow = this.captured2 as W.R0_2
                val ev = glow.value as d1.e_2
                val cake = ev.p

                // A second pass over the backdrop's path is drawn only when glow's p is above
                // zero, with its offset taken from that p. backdrop and glow are read again inside
                // the block.
                if (cake.compareTo(0.0f) > 0) {
                    val bd2 = backdrop.value as p0.u_2
                    val base = bd2.a

                    val evWrapped = glow.value as d1.e_2
                    val cakeWrapped = evWrapped.p
                    val converted = blur.C(cakeWrapped)
                    val offsetBase = converted - padding

                    val drawStyle = r0.g_2.a
                    r0.d_2.f0(blur, base, offsetBase, 0L, drawStyle, 108)
                }
                return Unit
            }

            4 -> {
                val mergedRaw = p1 as D.v0_2
                val capOther = this.captured2 as D.v0_2
                // D.B_2 receives the captured value first and the argument second. The result
                // replaces holder.a.value rather than being returned.
                val mergedResult = D.B_2(capOther, mergedRaw)
                val holder = this.captured1 as T.D_2

                val rbn = holder.a
                rbn.value = mergedResult
                return Unit
            }

            5 -> {
                val drawBg = p1 as r0.d_2
                val region = this.captured2 as y2_2
                val shape = region.a()
                // Passes the argument, captured1 and the shape from captured2 to p0.L_2.n. Case 6
                // builds instances of this branch.
                p0.L_2.n(drawBg, this.captured1 as p0.I_2, shape)
                return Unit
            }

            6 -> {
                val content = p1 as m0.c_2
                val layoutSrc = content.p.d()

                val layout2Dir = content.p.layoutDirection

                val builder_ = this.captured1 as p0.Q_2
                // gen is rebuilt on every call from content.p.d() and the current layout
                // direction, so a change in either reaches the nested case-5 instance on the next
                // invocation.
                val gen = builder_.a(layoutSrc, layout2Dir, content)

                val y2 = this.captured2 as y2_2
                val innerBg = MultiLambda(5, gen, y2)
                val innerBg2 = ad.o_2(innerBg, 18)

                return content.a(innerBg2)
            }

            7 -> {
                val listScope = p1 as E.i_2

                val list = (this.captured1 as T9.d_2).a
                val size = (list as List<*>).size
                val keyProvider = E.g_2(list, 1)
                val itemBuilder = B6.e_2(3, list, this.captured2 as Function2<*, *, *>)
                // The item count given to o0 is the list size, read once here. Keys come from
                // E.g_2, and item content comes from B6.e_2 with the captured Function2, wrapped
                // by e0.a_2 with the same constant that cases 23 and 28 use.
                val lambdaStableRA = e0.a_2(-632812321, itemBuilder, true)

                listScope.o0(size, null, keyProvider, lambdaStableRA)
                // n0 runs with T9.b_2.a only after the items have been added.
                E.i_2.n0(listScope, T9.b_2.a)

                return Unit
            }

            8 -> {
                p1 as W.F_2
                val state = this.captured1 as W.W_2
                val state2 = state.value as androidx.lifecycle.t_2

                val shifted = this.captured2 as W.W_2
                // The observer built from captured2 is added to the lifecycle returned by i() on
                // the captured state's value. The returned D.w0_2 holds that same lifecycle and
                // observer. The argument is only cast.
                val ta = Ta.a_2(shifted, 0)

                val lifecycle = state2.i()
                lifecycle.a(ta)

                return D.w0_2(6, lifecycle, ta)
            }

            9 -> {
                val rv = p1 as String

                val coreValue = this.captured1 as G9.e_2
                // Builds a value from captured1 and the string through G9.e_2.a with false and
                // 119, and sends that value to the emitter.
                val copied = G9.e_2.a(coreValue, rv, false, 119)

                val emitter = this.captured2 as P9.i_2
                emitter.invoke(copied)
                return Unit
            }

            10 -> {
                p1 as Function1<*, *>
                val adapter = this.captured1 as V0.e_2
                val query = this.captured2 as V0.t_2
                val config = adapter.e

                val constant = query.a
                // A null or V0.b_2 query.a loads through native.c, a V0.m_2 loads through
                // native.b, and any other kind throws IllegalStateException. Both loaded results
                // are wrapped with true. The argument is only cast.
                val c = constant == null || constant is V0.b_2
                val native = config.q as V0.q_2
                val style = query.c
                val descriptor = query.b

                val loaded: V0.u_2? = if (c) {
                    V0.u_2(native.c(descriptor, style), true)
                } else if (constant is V0.m_2) {
                    V0.u_2(native.b(constant, descriptor, style), true)
                } else {
                    null
                }

                if (loaded == null) {
                    throw IllegalStateException("Could not load font")
                }
                return loaded
            }

            11 -> {
                val typedResult = p1 as V0.u_2
                val ctx = this.captured1 as com.google.android.gms.internal.measurement.I1_2
                val lock = ctx.p as V0.r_2
                val query = this.captured2 as V0.t_2

                // While ctx.p's lock is held, a result whose q is true goes to qc.b together with
                // the query, and any other result goes to qc.c. The choice and the call happen
                // under one hold of the lock.
                synchronized(lock) {
                    val success = typedResult.q
                    val qc = ctx.q as U0.b_2

                    if (success) {
                        qc.b(query, typedResult)
                    } else {
                        qc.c(query)
                    }
                }
                return Unit
            }

            12 -> {
                val key = p1 as String
                val bBndl = this.captured1 as Bundle?
                var result: Boolean? = if (bBndl != null && bBndl.containsKey(key)) bBndl.getBoolean(key) else null

                // The restriction's default is used only when the bundle is null or lacks the key,
                // and only if that default is a Boolean. Bundle.getBoolean gives false for a key
                // that holds another type.
                if (result == null) {
                    val backup = this.captured2 as Restriction
                    if (backup.defaultValue is Boolean) {
                        result = backup.defaultValue as Boolean
                    }
                }

                // For example, a null bundle with a default of the string "true" gives false. A
                // bundle holding true under the key gives true whatever the default is.
                return result ?: false
            }

            13 -> {
                p1 as Throwable?
                val state = this.captured1 as W.g_2
                val lockQ = state.q
                val posIndex = this.captured2 as W.f_2

                // The removal and the emptiness check share one hold of q's lock, so u is set to 0
                // only when s is empty right after this removal. The argument is only cast.
                synchronized(lockQ) {
                    state.s.remove(posIndex)
                    if (state.s.isEmpty()) {
                        state.u.set(0)
                    }
                }
                return Unit
            }

            14 -> {
                p1 as Throwable?
                val recorders = this.captured1 as E2.v_2
                // ArrayList.remove(Object) drops the first element equal to the slot and does
                // nothing if none is present. The argument is only cast.
                val opLock = recorders.c
                val slot = this.captured2 as Yc.h_2

                synchronized(opLock) {
                    (recorders.d as java.util.ArrayList<Any?>).remove(slot)
                }
                return Unit
            }

            15 -> {
                val capturedThrowable = p1 as Throwable?

                val auxile = this.captured1 as W.s0_2
                val lockVar = auxile.b
                val localThrow = this.captured2 as Throwable?

                synchronized(lockVar) {
                    // H is called only when both a stored throwable and a non-cancellation
                    // argument exist, with the stored throwable passed first.
                    if (localThrow != null && capturedThrowable != null) {
                        // A cancellation is not attached to the stored failure.
                        val finalVar: Throwable? = if (capturedThrowable is CancellationException) {
                            null
                        } else {
                            capturedThrowable
                        }

                        if (finalVar != null) {
                            com.google.common.util.concurrent.c_2.H(localThrow, finalVar)
                        }
                    }
                    // d is set to the captured throwable even when it is null, and then the
                    // ShutDown value is passed to r.k. All of this happens under b's lock.
                    auxile.d = localThrow
                    val obs = auxile.r
                    val cat = W.m0_2.ShutDown
                    obs.k(null, cat)
                }
                return Unit
            }

            16 -> {
                // The payload goes to captured1.x first and then to the optional captured2, which
                // is skipped when null.
                val payload = p1
                (this.captured1 as W.t_2).x(payload)
                val cb = this.captured2 as u.F_2?

                cb?.a(payload)

                return Unit
            }

            17 -> {
                val targetBuffer = p1 as W0.i_2
                val preferAppend = this.captured1 as W0.i_2

                // The prefix marks the command that is the same instance as captured1, compared by
                // identity, so an equal but distinct command gets three spaces. captured2 is only
                // cast.
                val indent = if (preferAppend === targetBuffer) " > " else "   "
                val c = StringBuilder(indent)

                this.captured2 as N2.l_2

                val inner: String = when (targetBuffer) {
                    is W0.a_2 -> {
                        // Commit and composing commands report only a length and a cursor. For
                        // example, an unmarked commit command whose a.p has length 2 and whose b
                        // is 1 yields "   CommitTextCommand(text.length=2, newCursorPosition=1)".
                        val textLen = targetBuffer.a.p.length
                        val cursor = targetBuffer.b
                        "CommitTextCommand(text.length=$textLen, newCursorPosition=$cursor)"
                    }
                    is W0.y_2 -> {
                        val textLen = targetBuffer.a.p.length
                        val cursor = targetBuffer.b
                        "SetComposingTextCommand(text.length=$textLen, newCursorPosition=$cursor)"
                    }
                    is W0.x_2 -> {
                        targetBuffer.toString()
                    }
                    is W0.g_2 -> {
                        targetBuffer.toString()
                    }
                    is W0.h_2 -> {
                        targetBuffer.toString()
                    }
                    is W0.z_2 -> {
                        targetBuffer.toString()
                    }
                    is W0.k_2 -> {
                        "FinishComposingTextCommand()"
                    }
                    is W0.f_2 -> {
                        "DeleteAllCommand()"
                    }
                    else -> {
                        // simpleName is null for anonymous classes, which are then printed as
                        // {anonymous EditCommand}.
                        val name = targetBuffer::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }

                val withStart = c.append(inner)
                val finalString = withStart.toString()
                return finalString
            }

            18 -> {
                val payload = p1 as JSONObject

                val obj = this.captured1 as l2.o_2

                // obj.b() runs only when u returns true for these flags and graph name. The JSON
                // payload reaches the callback either way.
                val isValid = obj.u(true, false, "mdm_remote_portal_graph")
                if (isValid) {
                    obj.b()
                }

                val cb = this.captured2 as B6.b_2
                cb.invoke(payload)
                return Unit
            }

            19 -> {
                val a2 = p1 as G9.a_2
                val outer = this.captured1 as G9.e_2
                // Cases 9, 19 and 20 follow one pattern: G9.e_2.a with false and 119 builds a
                // value from captured1 and the argument, and that value is passed on. They differ
                // only in argument type and callback class.
                val updated = G9.e_2.a(outer, a2, false, 119)
                val cb = this.captured2 as P9.c_2
                cb.invoke(updated)
                return Unit
            }

            20 -> {
                val list = p1 as List<*>
                val outer = this.captured1 as G9.e_2
                val copied = G9.e_2.a(outer, list, false, 119)
                val cb = this.captured2 as P9.c_2
                cb.invoke(copied)
                return Unit
            }

            21 -> {
                p1 as Throwable?
                val host = this.captured1 as Zc.c_2
                val token = this.captured2 as A3.m_2
                // Removes the captured token's callbacks from host.r whatever the argument holds,
                // including null.
                host.r.removeCallbacks(token)
                return Unit
            }

            22 -> {
                val p1Val = p1 as i0.r_2
                val targetVal = this.captured2 as i0.r_2
                // The argument is k's receiver and captured2 is its parameter. The combined value
                // goes to node.c0.
                val combined = p1Val.k(targetVal)
                val node = this.captured1 as H0.F_2
                node.c0(combined)
                return Unit
            }

            23 -> {
                val list = p1 as E.i_2
                val dataList = this.captured1 as List<*>
                val dataSize = dataList.size
                // Follows the same steps as case 7, with keys from Ba.e_2 over the captured list,
                // content from B6.e_2 with the captured spacing, and n0 called with ga.b_2.a.
                val keys = Ba.e_2(9, dataList)
                val spacing = this.captured2 as C6.c_2

                val itemsContent = B6.e_2(6, dataList, spacing)
                val lambda = e0.a_2(-632812321, itemsContent, true)
                list.o0(dataSize, null, keys, lambda)
                E.i_2.n0(list, ga.b_2.a)

                return Unit
            }

            24 -> {
                p1 as W.F_2
                val popup = this.captured1 as h1.s_2
                val provider = this.captured2 as h1.v_2

                // The provider is set before o() runs, and a new h1.f_2 is returned. The argument
                // is only cast.
                popup.setPositionProvider(provider)
                popup.o()

                return h1.f_2()
            }

            25 -> {
                p1 as W.F_2
                val launcher = this.captured2 as d.g_2
                val manager = this.captured1 as h3.b_2

                // manager.e is overwritten with the captured launcher on every run, before G.t_2
                // wraps the manager.
                manager.e = launcher

                return G.t_2(manager, 13)
            }

            26 -> {
                val results = p1 as Map<String, *>
                val manager = this.captured1 as h3.b_2

                for (permKey in results.keys) {
                    // Each key is matched to the first state in manager.a whose a equals it. Keys
                    // with no matching state or a null value are skipped, and a non-Boolean value
                    // throws ClassCastException.
                    val matchState = (manager.a as Iterable<*>).firstOrNull { (it as h3.d_2).a == permKey } as h3.d_2?
                    if (matchState != null && results[permKey] as Boolean? != null) {
                        // The stored value comes from the state's own a(), not from the map entry,
                        // so true and false entries both trigger a refresh.
                        val stateValue = matchState.a()
                        matchState.d.value = stateValue
                    }
                }

                // The whole map, including unmatched keys, is then passed to the captured
                // callback.
                val cb = this.captured2 as Function1<Any?, *>
                cb.invoke(results)
                return Unit
            }

            27 -> {
                p1 as W.F_2
                val lifecycle = this.captured1 as androidx.lifecycle.o_2
                val observer = this.captured2 as androidx.lifecycle.r_2

                // The observer is added to the captured lifecycle before D.w0_2 is built from both
                // with 7 and returned. Case 8 does the same with a lifecycle read from state.
                lifecycle.a(observer)
                val types = D.w0_2(7, lifecycle, observer)
                return types
            }

            28 -> {
                val listRef = p1 as E.i_2
                val state = this.captured1 as ha.d_2
                val array = state.a

                val arraySize = array.size
                // Works like case 7 but over state.a, with keys from F0.X_2 and content from
                // B6.e_2 with 7, and without the trailing n0 call.
                val keyValues = F0.X_2(6, array)
                val itemsContent = B6.e_2(7, array, this.captured2 as C6.c_2)
                val lambdaThing = e0.a_2(-632812321, itemsContent, true)

                listRef.o0(arraySize, null, keyValues, lambdaThing)
                return Unit
            }

            else -> {
                val p1String = p1 as String
                val captured2Creds = this.captured2 as WampCredentials

                val typed = captured2Creds.type
                val supervS = this.captured1 as ib.k_2

                val matchType = WampConnectionType.STREAMING
                val holder = supervS.a

                // For STREAMING credentials, the whole string plus a trailing dot goes through
                // Wc.p_2.i0 with a double quote and an empty string into holder.b. The state then
                // becomes CONNECTED without any further check.
                if (typed == matchType) {
                    val mid = p1String + "."
                    val cleaned = Wc.p_2.i0(mid, "\"", "")
                    holder.b = cleaned

                    val connState = ib.b_2.CONNECTED
                    supervS.g(connState)
                } else {
                    // Split on '.', keeping empty and trailing parts.
                    val regex = Pattern.compile("\\.")

                    val matcherLocal = regex.matcher(p1String)
                    val tokens: List<String>

                    // Without a dot, the whole string is the only token. Otherwise each match adds
                    // the text before it, and whatever follows the last dot is added even when
                    // empty, so "a.b." gives a, b and an empty string.
                    if (!matcherLocal.find()) {
                        tokens = listOf(p1String)
                    } else {
                        val bucket = ArrayList<String>(10)
                        var cursor = 0
                        do {
                            val seg = p1String.subSequence(cursor, matcherLocal.start()).toString()
                            bucket.add(seg)
                            cursor = matcherLocal.end()
                        } while (matcherLocal.find())
                        val last = p1String.subSequence(cursor, p1String.length).toString()
                        bucket.add(last)
                        tokens = bucket
                    }

                    val sizeTokens = tokens.size
                    val condition = sizeTokens > 2

                    // At least two dots are needed. "x.y.z" gives three tokens and stores x.y, and
                    // "x.y." also stores x.y. "x.y" or "xyz" sets ERROR and leaves holder.b
                    // unchanged.
                    if (condition) {
                        val part0 = tokens[0]
                        val part1 = tokens[1]
                        val comboName = part0 + "." + part1
                        val cleaned = Wc.p_2.i0(comboName, "\"", "")
                        holder.b = cleaned

                        val finalState = ib.b_2.CONNECTED
                        supervS.g(finalState)
                    } else {
                        val errorState = ib.b_2.ERROR
                        supervS.g(errorState)
                    }
                }
                return Unit
            }
        }
    }
}
