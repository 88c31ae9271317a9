/*
 * Turns a stored receiver plus a kind number into a one-argument callback that forwards its
 * argument to a view model, a view or an editing session. invoke casts the argument and
 * this.receiver to the types its kind expects. It then calls a setter on the receiver, writes into
 * one of the receiver's state holders, or hands a new coroutine object built from both to Yc.A_2.v
 * or Yc.A_2.A. Kinds 5 and 12 compute a result from the argument, and every other kind returns
 * Unit. Kinds 15 and 22 rebuild a list before publishing it, and kind 28 and the fallback rewrite
 * form state in a loop until its update call accepts the new value.
 */
package app.device.dashboard

import android.graphics.Rect
import android.net.Uri
import android.view.FocusFinder
import android.view.KeyCharacterMap
import attach.picker.AttachmentViewModel
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import devicelist.ui.DeviceListViewModel
import devicelist.ui.SelectDeviceSuspend
import app.device2.DeviceItem
import app.environment2.EnvironmentRefreshCoroutine
import app.environment2.EnvironmentViewModel
import app.environment.Environment
import mdm.device.MdmDeviceItem
import app.mdm.dashboard.MDMDashboardViewModel
import app.mdm.dashboard.PageSelectionEmitter
import app.streaming.RetryFlowEmitter
import app.streaming.StreamingViewModel
import tasks.TaskViewModel
import app.formviewmodel.FormViewModel
import support.ticket.model.FormType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketFormData

/**
 * Arity, flags, owner, receiver, name and signature go to the superclass in its own order. Only
 * kind picks the branch in invoke, so the receiver given here must be the type that branch casts
 * to, or invoke throws ClassCastException.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Gb.k_2<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val visible = p as Boolean
            val host = this.receiver as TransitionHost
            // visible and host are captured in a new EmitFlagCoroutine, which is passed with
            // Q_2.j(host) to Yc.A_2.v. The null, 0 and 3 arguments are the same in every kind that
            // goes through Yc.A_2.v.
            Yc.A_2.v(androidx.lifecycle.Q_2.j(host), null, 0, EmitFlagCoroutine(host, visible, null), 3)
            Unit
        }
        1 -> {
            val device = p as DeviceItem
            val vm = this.receiver as DeviceListViewModel
            Yc.A_2.v(androidx.lifecycle.Q_2.j(vm), null, 0, SelectDeviceSuspend(vm, device, null), 3)
            Unit
        }
        2 -> {
            val granted = p as Boolean
            val vm = this.receiver as StreamingViewModel
            // Kinds 2 and 3 are identical: both write granted into isStreaming through k, with
            // null as the first argument.
            vm.isStreaming.k(null, granted)
            Unit
        }
        3 -> {
            val granted = p as Boolean
            val vm = this.receiver as StreamingViewModel
            vm.isStreaming.k(null, granted)
            Unit
        }
        4 -> {
            val observer = p as Gb.a_2<*>
            val childHelper = (this.receiver as I0.x_2).F0_3
            // b is called with the observer only when childHelper.i(observer) returns false.
            if (!childHelper.i(observer)) {
                childHelper.b(observer)
            }
            Unit
        }
        5 -> {
            val direction = (p as n0.b_2).a
            val receiver = this.receiver as I0.x_2
            when {
                // A direction for which n0.b_2.a returns true against 7 or 8 ends here with false,
                // before any translation is tried.
                n0.b_2.a(direction, 7) -> false
                n0.b_2.a(direction, 8) -> false
                else -> {
                    // When J yields null, this throws IllegalStateException instead of returning
                    // false.
                    val translated = n0.d_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intDirection = translated.toInt()
                    val focusedRect = receiver.w()
                    val bounds: Rect? = focusedRect?.let { p0.L_2.C(it) }
                    val finder = FocusFinder.getInstance()
                    // With no rectangle from receiver.w(), the search starts from the view that
                    // currently holds focus; otherwise it starts from that rectangle after
                    // conversion by p0.L_2.C.
                    val nextView = if (bounds == null) {
                        finder.findNextFocus(receiver, receiver.findFocus(), intDirection)
                    } else {
                        finder.findNextFocusFromRect(receiver, bounds, intDirection)
                    }
                    // No next view gives false; otherwise the result is that of n0.d_2.E for the
                    // found view, the direction and the rectangle.
                    nextView?.let { n0.d_2.E(it, intDirection, bounds) } ?: false
                }
            }
        }
        6 -> {
            val cloneEnabled = p as MdmDeviceItem
            val vm = this.receiver as MDMDashboardViewModel
            Yc.A_2.v(androidx.lifecycle.Q_2.j(vm), null, 0, PageSelectionEmitter(vm, cloneEnabled, null), 3)
            Unit
        }
        7 -> {
            val active = p as Boolean
            val vm = this.receiver as StreamingViewModel
            vm.setStreamingActive(active)
            Unit
        }
        8 -> {
            val newCode = p as String
            val vm = this.receiver as StreamingViewModel
            vm.onCodeChanged(newCode)
            Unit
        }
        9 -> {
            val enabled = p as Boolean
            val vm = this.receiver as StreamingViewModel
            if (enabled) {
                val context = vm.applicationContext
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when recording is allowed,
                // and only then is audio switched on directly. Otherwise a RetryFlowEmitter goes
                // to Yc.A_2.v and audio is left unchanged here.
                if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    vm.setAudioEnabled(true)
                } else {
                    Yc.A_2.v(androidx.lifecycle.Q_2.j(vm), null, 0, RetryFlowEmitter(vm, null), 3)
                }
            } else {
                // Disabling audio never checks the permission.
                vm.setAudioEnabled(false)
            }
            Unit
        }
        10 -> {
            val enabled = p as Boolean
            val vm = this.receiver as StreamingViewModel
            vm.setAudioEnabled(enabled)
            Unit
        }
        11 -> {
            val value = (p as Number).toInt()
            val vm = this.receiver as TaskViewModel
            vm.progressState.k(null, value)
            Unit
        }
        12 -> run {
            val event = (p as z0.b_2).a
            val session = this.receiver as L.t0_2
            val awtEventId = event.action
            // An action of 0 is ACTION_DOWN, so key-up events and ISO control characters commit no
            // text and fall through to the command check below.
            val isDown = awtEventId == 0
            val deadState = session.i
            val commit = if (isDown && !Character.isISOControl(event.unicodeChar)) {
                val raw = event.unicodeChar
                val codePoint = when {
                    // High bit set: a dead key, remembered for the next character
                    (raw and Int.MIN_VALUE) != 0 -> {
                        // The top bit is masked off before the value is stored, and this key
                        // itself commits nothing.
                        deadState.a = raw and Int.MAX_VALUE
                        null
                    }
                    else -> {
                        val pending = deadState.a
                        if (pending != null) {
                            deadState.a = null
                            // The pending value is cleared whether or not it combines. getDeadChar
                            // returns 0 when the pair has no combined character, and then the
                            // plain character is used alone.
                            val combined = KeyCharacterMap.getDeadChar(pending, raw).takeIf { it != 0 } ?: raw
                            combined
                        } else {
                            raw
                        }
                    }
                }
                // The chosen code point becomes a string of one char, or two for a surrogate pair,
                // wrapped in W0.a_2 with 1.
                codePoint?.let {
                    W0.a_2(
                        StringBuilder().appendCodePoint(it).toString(),
                        1,
                    )
                }
            } else {
                null
            }
            val state = session.f
            val running = session.d
            when {
                commit != null -> {
                    // Text is dispatched through session.a only while session.d is true. When it
                    // is false the key is reported as not handled and state.a is left as it was.
                    val dispatched = if (running) {
                        session.a(pc.a_2.f(commit))
                        state.a = null
                        true
                    } else {
                        false
                    }
                    dispatched
                }
                // Only events for which pa.e_2.f returns true against 2 are looked up as commands;
                // every other event returns false.
                pa.e_2.f(z0.c_2.F(event), 2) -> {
                    val commandAction = session.j.I(event)
                    if (commandAction != 0) {
                        // Every code from 1 to 48 is classified. Codes 18 to 25 and 44 to 48 set
                        // isKeyCombo and run only while session.d is true, the rest run
                        // regardless, and a code outside 1 to 48 throws NullPointerException.
                        val isKeyCombo = when (commandAction) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!isKeyCombo || running) {
                            val handlerRef = kotlin.jvm.internal.u_2()
                            // handlerRef starts as true and is handed to the handler, so the value
                            // returned below is whatever p holds after the handler runs.
                            handlerRef.p = true
                            val handler = L.s0_2(commandAction, session, handlerRef)
                            val key = session.a.d()
                            val cache = session.c
                            val cacheKey = session.g
                            // The scope is built from the current cache, session.g, the key from
                            // session.a.d() and state, and the handler then works on that scope.
                            val scope = P.g0_2(cache, cacheKey, key, state)
                            handler.invoke(scope)
                            // A new cache is built and passed to session.k only when scope.f fails
                            // Q0.I_2.a against cache.b or scope.g differs from cache.a; an
                            // unchanged scope sends nothing.
                            val hasChanged = !Q0.I_2.a(scope.f, cache.b) || scope.g != cache.a
                            if (hasChanged) {
                                val newCache = W0.A_2.a(cache, scope.g, scope.f, 4)
                                session.k.invoke(newCache)
                            }
                            // session.h.f is set after every command that runs, whether or not the
                            // cache changed; a null session.h skips this.
                            session.h?.f = true
                            handlerRef.p
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        13 -> {
            val newUrl = p as String
            val vm = this.receiver as EnvironmentViewModel
            // Writes the new string into webSocketPathFlow through k, with null as the first
            // argument.
            vm.webSocketPathFlow.k(null, newUrl)
            Unit
        }
        14 -> {
            val config = p as Environment
            val environmentViewModel = this.receiver as EnvironmentViewModel
            // The refresh coroutine is passed to Yc.A_2.A first, and connectedFlow becomes true
            // only after that call returns.
            Yc.A_2.A(
                EnvironmentRefreshCoroutine(environmentViewModel, config, null),
            )
            environmentViewModel.connectedFlow.k(null, true)
            Unit
        }
        15 -> {
            val index = (p as Number).toInt()
            val vm = this.receiver as AttachmentViewModel
            val current = vm.slotUris.value as Collection<Uri?>
            val updated = ub.m_2.k0(current)
            // Removing and then inserting null at the same index empties one slot and keeps every
            // other URI in place: [a, b, c] with index 1 becomes [a, null, c]. An index outside
            // the list makes removeAt throw before anything is published.
            updated.removeAt(index)
            updated.add(index, null)
            vm.publishUris(updated)
            Unit
        }
        // Kinds 16 and 20, 17 and 19, 18 and 21, and 15 and 22 run the same code on an
        // AttachmentViewModel receiver.
        16 -> {
            val value = p as List<*>
            val vm = this.receiver as AttachmentViewModel
            vm.setFiles(value)
            Unit
        }
        17 -> {
            val loading = p as Boolean
            val vm = this.receiver as AttachmentViewModel
            vm.setLoading(loading)
            Unit
        }
        18 -> {
            val uri = p as Uri?
            val vm = this.receiver as AttachmentViewModel
            vm.addUri(uri)
            Unit
        }
        19 -> {
            val loading = p as Boolean
            val vm = this.receiver as AttachmentViewModel
            vm.setLoading(loading)
            Unit
        }
        20 -> {
            val value = p as List<*>
            val vm = this.receiver as AttachmentViewModel
            vm.setFiles(value)
            Unit
        }
        21 -> {
            val uri = p as Uri?
            val vm = this.receiver as AttachmentViewModel
            vm.addUri(uri)
            Unit
        }
        22 -> {
            val index = (p as Number).toInt()
            val vm = this.receiver as AttachmentViewModel
            val current = vm.slotUris.value as Collection<Uri?>
            val updated = ub.m_2.k0(current)
            updated.removeAt(index)
            updated.add(index, null)
            vm.publishUris(updated)
            Unit
        }
        23 -> {
            val selection = p as FormType?
            val vm = this.receiver as FormViewModel
            // Kinds 23 to 27 each pass a nullable selection straight to one FormViewModel setter,
            // so a null selection reaches the setter unchanged.
            vm.updateFormType(selection)
            Unit
        }
        24 -> {
            val selection = p as DeviceItem?
            val vm = this.receiver as FormViewModel
            vm.setUserSelection(selection)
            Unit
        }
        25 -> {
            val selection = p as Priority?
            val vm = this.receiver as FormViewModel
            vm.setPriority(selection)
            Unit
        }
        26 -> {
            val selection = p as ScanPhase?
            val vm = this.receiver as FormViewModel
            vm.setStatus(selection)
            Unit
        }
        27 -> {
            val value = p as TicketCustomField?
            val vm = this.receiver as FormViewModel
            vm.updateField(value)
            Unit
        }
        28 -> {
            val subject = p as String?
            val vm = this.receiver as FormViewModel
            // A null subject, or one equal to the current subject, leaves the state untouched. A
            // null current state counts as different, because current?.subject is then null and
            // subject is not.
            if (subject != null) {
                val state = vm.state
                val current = state.value as TicketFormData?
                if (subject != current?.subject) {
                    // Each pass re-reads state.value and builds a copy with the new subject and
                    // subjectError cleared. The loop repeats with a fresh read until
                    // state.i(expected, copy) returns true, and a state that is null at that
                    // moment yields null as the new value.
                    do {
                        val expected = state.value
                        val previous = expected as TicketFormData?
                    } while (!state.i(expected, previous?.copy(subject = subject, subjectError = false)))
                }
            }
            Unit
        }
        else -> {
            val cc = p as CCItem
            val vm = this.receiver as FormViewModel
            // Removes cc from a copy of the current ccs, starting from ub.u_2.p when the state is
            // null, and retries through state.i the same way as kind 28. Unlike kind 28 there is
            // no equality pre-check, so an update is always attempted, and a null state leaves
            // updated null.
            do {
                val state = vm.state
                val expected = state.value
                val current = expected as TicketFormData?
                val mutableCcs = ub.m_2.k0(current?.ccs ?: ub.u_2.p)
                mutableCcs.remove(cc)
                val updated = current?.copy(ccs = mutableCcs)
            } while (!state.i(expected, updated))
            Unit
        }
    }
}
