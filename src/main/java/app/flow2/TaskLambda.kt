/*
 * Packs many unrelated deferred actions into one zero-argument function. The kind picks a branch,
 * and that branch casts target and argument to the types it expects before acting. The two
 * secondary constructors fix kind at 12 or 24 and type-check the stored pair when the object is
 * built. Some branches return a built value, while others only run side effects and fall through
 * to the final return of Unit. If the stored objects do not fit the chosen kind, the casts fail
 * with a ClassCastException when invoke runs, not when the object is constructed.
 */
package app.flow2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvira.wamp.model.WampCredentials
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wamp.ConnectionStatus
import wamp.WampClient

/** Deferred actions; [kind] selects what is done with [target] and [argument]. */
@Suppress("UNCHECKED_CAST")
class TaskLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes kind at 12. At invocation, value is cast back to W6.b_2 and passed to action.
     */
    constructor(action: Function1<W6.b_2, *>, value: W6.b_2) : this(12, action, value)

    /**
     * Fixes kind at 24. At invocation, the action receives the a and c fields of value as its two
     * arguments.
     */
    constructor(action: Function2<*, *, *>, value: G9.h_2) : this(24, action, value)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = target as P1_2
                val confirm = state.c.d as Function1<Any?, Any?>
                // Runs the callback stored in state.c.d with PartiallyExpanded. Expansion is
                // launched in the given scope only when the callback returns true, but the branch
                // returns true either way.
                if (confirm.invoke(Q1_2.PartiallyExpanded) as Boolean) {
                    (argument as CoroutineScope).launch(block = ExpandSheetSuspend(state))
                }
                return true
            }

            1 -> {
                val holder = argument as p0_2
                val key = target as R1_2
                // Nothing changes when key equals holder.a. Otherwise, every entry of holder.b
                // that matches the predicate built from key is removed, and then c is called on
                // holder.c if it is set.
                if (key != holder.a) {
                    val matches = S1_2(key, 1) as (Any?) -> Boolean
                    holder.b.removeAll(matches)
                    holder.c?.c()
                }
            }

            2 -> {
                val state = target as N2.p_2
                val scope = state.n as T.p_2
                val positions = state.e()
                val offset = positions.c(argument)
                // A NaN offset skips both f calls and the r(null) reset, but state.q(argument)
                // runs in either case.
                if (!offset.isNaN()) {
                    val owner = scope.a
                    (owner.j as W.a0_2).f(offset)
                    (owner.k as W.a0_2).f(0.0f)
                    state.r(null)
                }
                state.q(argument)
            }

            3 -> {
                val context = target as Context
                val name = (argument as T1.b_2).a
                // The name gets the suffix .preferences_pb, so a name of "user" gives
                // "user.preferences_pb".
                return r.a_2.y(context, name + ".preferences_pb")
            }

            4 -> {
                val service = target as T7.n_2
                val api = service.a_4
                val simpleName = Y3.c_2::class.java.simpleName
                val listener = argument as T7.g_2
                E3.C_2.f(simpleName, "Listener type must not be empty")
                // The listener is wrapped together with the simple name and passed to api.b, with
                // g chained on the result. service.a() runs only after that chain returns.
                api.b(D3.h_2(listener, simpleName), 2418).g(O2.n_2.q, V0.r_2.q)
                service.a()
            }

            5 -> {
                val settings = target as Ub.g_2
                val factory = settings.b
                val module = settings.a
                val container = factory.invoke(module) as Vb.k_2
                val name = Ub.g_2.g
                val supertypes = pc.a_2.f(module.s.e()) as Collection<*>
                val storage = argument as Jc.l_2
                // The container comes from applying settings.b to settings.a. The descriptor is
                // built as an abstract interface whose supertypes come from module.s, and m0 is
                // called on it before it is returned.
                val descriptor = Yb.n_2(container, name, Vb.y_2.ABSTRACT, Vb.f_2.INTERFACE, supertypes, storage)
                descriptor.m0(Ub.a_2(storage, descriptor), ub.w_2.p, null)
                return descriptor
            }

            6 -> {
                Ub.p_2.h
                val builtIns = target as Ub.j
                val module = builtIns.k()
                val settings = S7.a_2(builtIns, 8)
                return Ub.p_2(module, argument as Jc.l_2, settings)
            }

            7 -> {
                val customizer = target as Ub.p_2
                val module = customizer.g().a
                val classId = Ub.g_2.h
                val ownerModule = customizer.g().a
                return Vb.w_2.f(module, classId, N2.i_2(argument as Jc.l_2, ownerModule)).i()
            }

            8 -> {
                val descriptor = target as ic.i_2
                val context = descriptor.y
                val components = context.r as hc.a_2
                // Builds a new hc.a_2 from the fields of the existing components. It is then
                // wrapped in a new context, which is used to create a descriptor that shares the
                // original container and w.
                val copy = hc.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w,
                )
                val copiedContext = D1.d_2(copy, context.s as hc.e_2, context.t as Lazy<*>)
                val container = descriptor.k_4()
                return ic.i_2(copiedContext, container, descriptor.w, argument as Vb.e_2)
            }

            // The function's result is discarded. This branch, like kinds 11, 12, 13 and 24,
            // returns Unit.
            9 -> (target as Function1<Any?, Any?>).invoke(argument)

            10 -> {
                // Visits every occupied slot of the set: each metadata word holds eight slot bytes,
                // and a byte below 0x80 marks a slot that holds an element.
                val set = target as u.F_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size - 2, so metadata with fewer than two words visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slots = metadata[i]
                        // A word is skipped only when all eight of its bytes have the top bit set
                        // and the lowest bit clear. Any other word is scanned byte by byte.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For i below lastIndex, i - lastIndex is negative, its inverse is
                            // non-negative, and the shift gives 0, so count is 8. At i ==
                            // lastIndex, the inverse of 0 is -1, the shift gives 1, and count is
                            // 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    // Slot j of word i maps to element index i * 8 + j, so word 2,
                                    // slot 3 reads elements[19].
                                    val element = elements[(i shl 3) + j]
                                    (argument as W.t_2).x(element)
                                }
                                slots = slots shr 8
                            }
                            // A count below 8 happens only on the last word, so leaving here ends
                            // the scan.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            11 -> {
                val text = (argument as W8.x_2).a
                (target as Function1<Any?, Any?>).invoke(text)
            }

            12 -> (target as Function1<Any?, Any?>).invoke(argument as W6.b_2)

            13 -> (target as Function1<Any?, Any?>).invoke(argument as G9.e_2)

            14 -> {
                Yb.Q_2.V
                val alias = target as Yb.Q_2
                val storage = alias.S
                val constructor = argument as Yb.l_2
                val annotations = (constructor as Ec.a_2).annotations
                val function = argument as Yb.w_2
                val kind = function.h()
                val classifier = alias.T
                val source = (classifier as Yb.q_2).e()
                val copy: Yb.w_2 = Yb.Q_2(storage, alias.T, constructor, alias, annotations, kind, source)
                val classDescriptor = classifier as Ic.v_2
                // When M0() is null, no substitutor is made, and the branch returns null without
                // using copy.
                val substitutor = if (classDescriptor.M0() == null) null else Kc.Y_2.d(classDescriptor.N0())
                if (substitutor == null) {
                    return null
                }
                // A null y leaves the receiver null. Each context receiver is substituted one by
                // one.
                val receiver = function.y?.d(substitutor)
                val contextReceivers = function.L().map { (it as Yb.x_2).d(substitutor) }
                val owner = classifier as Yb.f_2
                val typeParameters = owner.m()
                val valueParameters = alias.r0()
                // Throws a NullPointerException when alias.v is null.
                val returnType = alias.v!!
                copy.R0(null, receiver, contextReceivers, typeParameters, valueParameters, returnType, Vb.y_2.FINAL, owner.u)
                return copy
            }

            // Kinds 15, 16 and 19 through 23 run the same steps: invoke target first, then pass
            // argument to n0.g_2.a.
            15 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            16 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            17 -> {
                ((target as i6.a_2).a as Function0<*>).invoke()
                (argument as Function0<*>).invoke()
            }

            18 -> {
                val context = argument as Context
                // The intent opens the system app-details screen for this app, identified by a
                // package: URI built from the context's package name.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                (target as d.g_2).H(intent)
            }

            19 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            20 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            21 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            22 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            23 -> {
                (target as Function0<*>).invoke()
                n0.g_2.a(argument as n0.g_2)
            }

            24 -> {
                val value = argument as G9.h_2
                (target as Function2<Any?, Any?, Any?>).invoke(value.a, value.c)
            }

            25 -> return ((target as D1.d_2).r as hc.a_2).o.s.i((argument as fc.b_2).a).i()

            26 -> {
                val annotations = (argument as Vb.g_2).annotations
                val context = target as D1.d_2
                val components = context.r as hc.a_2
                // Kinds 26 and 27 both resolve the lazy qualifiers and then call components.q.b.
                // Kind 26 takes the annotations from the argument, while kind 27 uses the argument
                // itself as the annotations.
                val qualifiers = (context.u as Lazy<*>).value as ec.u_2
                return components.q.b(qualifiers, annotations)
            }

            27 -> {
                val context = target as D1.d_2
                val annotations = argument as Wb.h_2
                val components = context.r as hc.a_2
                val qualifiers = (context.u as Lazy<*>).value as ec.u_2
                return components.q.b(qualifiers, annotations)
            }

            28 -> {
                ic.p_2.B
                return ic.p_2((target as hc.d_2).a, argument as bc.x_2)
            }

            else -> {
                // Any kind above 28 lands here. Once reconnectAttempts equals 3, the reconnection
                // job is cancelled, its reference is cleared and the status becomes
                // CONNECTION_FAILURE. Any other count, including values above 3, calls connect
                // again with the credentials. This branch reads the counter but never changes it.
                val client = target as WampClient
                if (client.reconnectAttempts == 3) {
                    WampClient.log("Exceeded 3 reconnection attempts. Stopping reconnection attempts.")
                    val reconnection = client.reconnection
                    val job = reconnection.q as Job?
                    job?.cancel(null)
                    reconnection.q = null
                    client.connectionStatus.value = ConnectionStatus.CONNECTION_FAILURE
                } else {
                    client.connect(argument as WampCredentials)
                }
            }
        }
        return Unit
    }
}
