/*
 * Implements a single FlowCollector that picks its behavior by kind, so one class serves many
 * unrelated collect calls. The three constructor slots are untyped, and each branch of emit casts
 * target and downstream to the types it expects, so a caller must pair a kind with matching
 * objects or the cast fails at runtime. Several branches keep state across emissions in the object
 * they are given, such as a list of open interactions or a counter in a Ref. Kinds 10 to 13 wrap
 * another collector or function, and 11 and 12 end collection early by throwing
 * AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flows

import androidx.activity.BackEventCompat
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.datastore.preferences.core.Preferences
import app.datastore.PreferencesRepository
import app.environment.Environment
import app.mapping.toEnvironment
import app.mfa.MfaType
import app.mfa.MfaTypeInfo
import app.mfa2.SwitchMfaViewModel
import app.observe.StateChange
import app.observe.StateObserver
import app.owner.StateOwner
import app.rpc.ConnectionState
import app.rpc.WampClient
import app.settings.SettingValue
import app.settings.SettingsKeys
import app.wallet.WalletUiState
import com.solvira.proto.StoredEnvironment
import indication.InteractionFlagsNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import material.SwitchThumbNode
import ripple.PressRippleNode
import ripple.RippleIndicationInstance
import ripple.createRippleContainer
import statelayer.InteractionStateLayer

/**
 * kind chooses the branch of emit; target and downstream hold whatever that branch casts them to,
 * and their roles differ from branch to branch.
 */
class EmitDispatcher(
    val kind: Int,
    val target: Any?,
    val downstream: Any?,
) : FlowCollector<Any?> {
    /**
     * Reorders its arguments so count becomes kind, owner becomes target and holder becomes
     * downstream; for example (sink, list, 0) builds the kind 0 hover tracker.
     */
    constructor(holder: MutableState<*>, owner: Any?, count: Int) : this(count, owner, holder)

    /**
     * Always builds kind 12, with action as the predicate and ref as the place the first match is
     * stored.
     */
    constructor(action: suspend (Any?) -> Boolean, ref: Ref.ObjectRef<Any?>) : this(12, action, ref)

    // Emits START only once, the first time the count becomes positive.
    suspend fun emitStartOnce(count: Int) {
        // target must be a Ref.BooleanRef shared across calls, so counts 0, 2, 3 in turn emit
        // START once, at 2, and nothing afterwards.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (downstream as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Any kind outside 0 to 17 falls through to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // target holds the Enter interactions still open, and an Exit removes the Enter it
                // refers to, so sink stays true while at least one hover is open; an Exit whose
                // Enter was never recorded removes nothing.
                val interaction = value as Interaction
                val hovers = target as ArrayList<Any?>
                if (interaction is HoverInteraction.Enter) {
                    hovers.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    hovers.remove(interaction.enter)
                }
                (downstream as MutableState<Boolean>).value = hovers.isNotEmpty()
            }
            // Forwards each change to the observer, with downstream passed as the owner.
            1 -> (target as StateObserver).onChanged(downstream as StateOwner, value as StateChange)
            2 -> {
                // The repository is updated before the value is emitted, so it already holds the
                // new environment when the downstream collector runs.
                val data = (value as StoredEnvironment).toEnvironment()
                (downstream as PreferencesRepository).current = data
                (target as FlowCollector<Environment>).emit(data)
            }
            3 -> {
                val interaction = value as Interaction
                // target keeps every Focus, Enter and Press still open, and each Unfocus, Exit,
                // Release or Cancel removes the start interaction it points to.
                val interactions = target as MutableObjectList<Interaction>
                if (interaction is FocusInteraction.Focus || interaction is HoverInteraction.Enter || interaction is PressInteraction.Press) {
                    interactions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                } else if (interaction is HoverInteraction.Exit) {
                    interactions.remove(interaction.enter)
                } else if (interaction is PressInteraction.Release) {
                    interactions.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    interactions.remove(interaction.press)
                }
                // Flags: hover = 1, focus = 2, press = 4.
                var flags = 0
                val holder = downstream as InteractionFlagsNode
                // Flags are rebuilt from the whole list on each emission, so an open Enter and
                // Press give 1 or 4 = 5, and after the Release only 1 remains.
                interactions.forEach {
                    if (it is FocusInteraction.Focus) {
                        flags = flags or 2
                    } else if (it is HoverInteraction.Enter) {
                        flags = flags or 1
                    } else if (it is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                // Written once, after the loop, so observers see only the final combined value.
                holder.flags.intValue = flags
            }
            4 -> {
                val start = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // Animates only when both offsets are specified and the y coordinates differ; a
                // change in x alone or any unspecified offset jumps straight to start.
                if (animatable.value.isSpecified && start.isSpecified && animatable.value.y != start.y) {
                    (downstream as CoroutineScope).launch {
                        animatable.animateTo(start)
                    }
                } else {
                    animatable.snapTo(start)
                }
            }
            5 -> {
                val event = value as Interaction
                val instance = target as RippleIndicationInstance
                if (event is PressInteraction.Press) {
                    // The ripple container is created on the first press and reused for later
                    // ones.
                    var container = instance.rippleContainer
                    if (container == null) {
                        container = createRippleContainer(instance.view)
                        instance.rippleContainer = container
                    }
                    val rippleView = container.getRippleView(instance)
                    rippleView.addRipple(
                        event,
                        instance.bounded,
                        instance.rippleSize,
                        instance.rippleRadius,
                        instance.color.value,
                        instance.rippleAlpha.value.pressedAlpha,
                        instance.onInvalidateRipple,
                    )
                    instance.rippleHost.value = rippleView
                } else if (event is PressInteraction.Release) {
                    // Release and Cancel remove the ripple from the current host, if one is set;
                    // other interactions go to the state layer.
                    instance.rippleHost.value?.removeRipple()
                } else if (event is PressInteraction.Cancel) {
                    instance.rippleHost.value?.removeRipple()
                } else {
                    instance.stateLayer.handleInteraction(event, downstream as CoroutineScope)
                }
            }
            6 -> {
                val event = value as Interaction
                val node = target as PressRippleNode
                if (event is PressInteraction) {
                    // Presses that arrive before the node has a valid size are queued in
                    // pendingInteractions rather than handled.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(event)
                    } else {
                        node.pendingInteractions.add(event)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    // The state layer is created on the first non-press interaction, and a redraw
                    // is requested at that moment.
                    if (stateLayer == null) {
                        stateLayer = InteractionStateLayer(node.bounded, node.rippleAlpha)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(event, downstream as CoroutineScope)
                }
            }
            7 -> {
                val event = value as Interaction
                // Counts open presses: Press, Press, Release leaves 1, so the thumb is still
                // pressed.
                val pressCount = target as Ref.IntRef
                when (event) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = downstream as SwitchThumbNode
                // Measurement is invalidated only when the pressed flag actually flips, not on
                // every press event.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            8 -> {
                // Trims the text and splits it on runs of whitespace; an empty string yields one
                // empty token.
                val tokens = (value as String).trim().split(Regex("""\s+"""))
                // True only when there are at least two tokens, the first longer than 1 character
                // and the second longer than 2, so "ab cde" matches and "ab cd" does not.
                val matches = tokens.size > 1 && tokens.getOrNull(0)?.length ?: 0 > 1 && tokens.getOrNull(1)?.length ?: 0 > 2
                (target as FlowCollector<Boolean>).emit(matches)
            }
            9 -> {
                // Non-integer numbers are truncated by toInt, and isSupported is read from the
                // flag at the moment each value arrives.
                val balance = (value as Number).toInt()
                (downstream as MutableState<WalletUiState>).value =
                    WalletUiState(balance = balance, isSupported = (target as Ref.BooleanRef).element)
            }
            10 -> {
                // Remember an exception thrown downstream before passing it on.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (error: Throwable) {
                    (downstream as Ref.ObjectRef<Throwable?>).element = error
                    // Rethrows, so the failure still ends the flow for the caller after it has
                    // been recorded.
                    throw error
                }
            }
            11 -> {
                // Stops the flow at the first value the predicate rejects.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    // Passing this tags the exception with this collector as its owner.
                    throw AbortFlowException(this)
                }
            }
            12 -> {
                // Keeps the first matching value and stops the flow.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (downstream as Ref.ObjectRef<Any?>).element = value
                    // The match is stored before the throw, so the caller can read it after the
                    // abort is caught.
                    throw AbortFlowException(this)
                }
            }
            13 -> {
                (downstream as suspend (Any?) -> Unit).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }
            // The emitted number serves as the count for emitStartOnce.
            14 -> emitStartOnce((value as Number).toInt())
            15 -> {
                val state = value as ConnectionState
                val session = (downstream as WampClient).session
                // False whenever the session is null or disconnected, even if state is CONNECTED.
                val connected = session != null && session.isConnected && state == ConnectionState.CONNECTED
                (target as FlowCollector<Boolean>).emit(connected)
            }
            16 -> {
                val viewModel = downstream as SwitchMfaViewModel
                val typeInfo = value as MfaTypeInfo?
                var u2fReady = false
                // Any type other than U2F_TOKEN, including null, emits false without touching the
                // view model.
                if (typeInfo?.type == MfaType.U2F_TOKEN) {
                    try {
                        // u2fPendingIntent and u2fReady are set only when creating the intent
                        // succeeds; on failure the error is logged, a message is shown and false
                        // is emitted.
                        viewModel.u2fPendingIntent =
                            viewModel.u2fIntentHelper.createPendingIntent(viewModel.configuration?.u2fRequest)
                        u2fReady = true
                    } catch (e: Exception) {
                        viewModel.logger.log("MFA", "Failed to get U2F pending intent due to: " + e.message)
                        viewModel.messages.show(messageRes = 2131820919)
                    }
                }
                (target as FlowCollector<Boolean>).emit(u2fReady)
            }
            17 -> {
                // Each back event marks the gesture active and stores its progress.
                val backEvent = value as BackEventCompat
                (downstream as MutableState<Boolean>).value = true
                (target as MutableFloatState).floatValue = backEvent.progress
            }
            else -> {
                val preferences = value as Preferences
                // A missing key yields null, which is still wrapped and emitted.
                val stored = preferences[SettingsKeys.STORED_STRING]
                (target as FlowCollector<SettingValue>).emit(SettingValue(stored))
            }
        }
    }
}
