/*
 * Packs the arguments of one of five composable calls into six untyped slots, a flag, a changed
 * mask and a kind, and replays that call when invoked with a composer. The secondary constructors
 * fix the kind (1 text input, 3 icon button, 4 labeled toggle) and reorder their parameters into
 * the slots; kinds 0 and 2 are only reachable through the primary constructor. invoke switches on
 * kind and casts each slot back to the type its target expects, so what a slot holds depends
 * entirely on kind.
 */
package app.streaming

import app.buttons.IconButtonColors
import app.buttons.IconButtons
import app.callbacks.StateForwarder
import app.common.StateUpdater
import app.compose.lambda.Modifier
import app.compose.layout.InnerPadding
import app.input.InputOptions
import app.interaction.InteractionSource
import app.navigation.NavigationLambda
import app.painting.Painter
import app.screens.StreamingScreens
import app.source.SourceInfo
import app.status.StatusIndicator
import app.statusinfo.StatusInfo
import app.statusviews.StatusViews
import app.toggles.LabeledToggles
import app.toggles.ToggleColors
import app.ui.compose.ComposeUtils
import app.ui.compose.Composer
import app.ui.compose.ComposerConstants
import app.ui.compose.ComposerImpl
import app.ui.compose.MutableStateHolder
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Slots are untyped, so a kind paired with the wrong argument order only fails at invoke time with
 * a ClassCastException.
 */
class DispatchingContent(
    @JvmField val sourceRef: Any?,
    @JvmField val payload: Any?,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any?,
    @JvmField val callbackA: Any?,
    @JvmField val callbackB: Any?,
    @JvmField val changedBits: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * enabled goes to flag and modifier to extra, which is the order the kind 3 branch reads them
     * back for iconButton.
     */
    constructor(
        icon: Painter?,
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: InteractionSource?,
        changed: Int
    ) : this(icon, onClick, enabled, modifier, colors, interactionSource, changed, 3)

    /**
     * label lands in payload, options in extra, onAction in callbackA and onValueChange in
     * callbackB, the slots the text-input branch reads.
     */
    constructor(
        state: MutableStateHolder?,
        label: String?,
        options: InputOptions?,
        onAction: Function1<*, *>?,
        enabled: Boolean,
        changed: Int,
        onValueChange: Function1<*, *>?
    ) : this(state, label, enabled, options, onAction, onValueChange, changed, 1)

    /**
     * colors goes to payload and checked to flag; labeledToggle then receives flag as its second
     * argument and payload as its third.
     */
    constructor(
        text: String?,
        checked: Boolean,
        colors: ToggleColors?,
        modifier: Modifier?,
        content: Function3<*, *, *, *>?,
        onClick: Function0<*>?,
        changed: Int
    ) : this(text, colors, checked, modifier, content, onClick, changed, 4)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                (changed as Number).toInt()
                // Bit 0 is set on the stored mask before updateChangedFlags; the same step repeats
                // in every other forwarding branch.
                val i = ComposeUtils.updateChangedFlags(this.changedBits or 1)
                StreamingScreens.section(
                    this.sourceRef as InnerPadding?, this.payload as JSONObject?, this.flag,
                    this.extra as SourceInfo?, this.callbackA as NavigationLambda?, this.callbackB as SectionState?,
                    composer as Composer?, i
                )
            }
            1 -> {
                // The whole group is skipped only when the mask test passes and the composer
                // reports it is skipping.
                val currentComposer = composer as Composer?
                if ((changed as Number).toInt() and 11 == 2 && (currentComposer as ComposerImpl).isSkipping()) {
                    (currentComposer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = this.sourceRef as MutableStateHolder?
                    val value = state!!.value as String?
                    val composerImpl = currentComposer as ComposerImpl
                    composerImpl.startReplaceGroup(-586717687)
                    // The setter is remembered with no keys: it is built on the first pass and
                    // reused on every later pass of this group.
                    var setter = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (setter === empty) {
                        setter = StateUpdater(state, 9)
                        composerImpl.updateRememberedValue(setter)
                    }
                    val onValueSet = setter as Function1<*, *>?
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-586717402)
                    val onValueChange = this.callbackB
                    // The forwarder is rebuilt whenever the callbackB instance differs from the
                    // previous composition, so it always wraps the current onValueChange together
                    // with state.
                    val callbackChanged = composerImpl.changedInstance(onValueChange)
                    var forwarder = composerImpl.rememberedValue()
                    if (callbackChanged || forwarder === empty) {
                        forwarder = StateForwarder(onValueChange as Function1<*, *>?, state, 2)
                        composerImpl.updateRememberedValue(forwarder)
                    }
                    val onSubmit = forwarder as Function0<*>?
                    composerImpl.end(false)
                    // The input receives the current text, the remembered setter, label, options,
                    // onAction, enabled, the stored mask and the forwarder.
                    com.google.common.util.concurrent.c_2.m(
                        value, onValueSet, this.payload as String?, this.extra as InputOptions?,
                        this.callbackA as Function1<*, *>?, this.flag, this.changedBits, onSubmit, false,
                        composerImpl, 100663344, 0
                    )
                }
            }
            2 -> {
                (changed as Number).toInt()
                val i = ComposeUtils.updateChangedFlags(this.changedBits or 1)
                StatusViews.statusRow(
                    this.sourceRef as StatusInfo?, this.payload as Modifier?, this.flag,
                    this.extra as StatusIndicator?, this.callbackA as StatusIndicator?,
                    this.callbackB as StatusIndicator?, composer as Composer?, i
                )
            }
            3 -> {
                (changed as Number).toInt()
                val i = ComposeUtils.updateChangedFlags(this.changedBits or 1)
                IconButtons.iconButton(
                    this.sourceRef as Painter?, this.payload as Function0<*>?, this.extra as Modifier?, this.flag,
                    this.callbackA as IconButtonColors?, this.callbackB as InteractionSource?,
                    composer as Composer?, i
                )
            }
            else -> {
                (changed as Number).toInt()
                // Any kind outside 0 to 3 falls through to the labeled toggle, not only kind 4.
                val i = ComposeUtils.updateChangedFlags(this.changedBits or 1)
                LabeledToggles.labeledToggle(
                    this.sourceRef as String?, this.flag, this.payload as ToggleColors?, this.extra as Modifier?,
                    this.callbackA as Function3<*, *, *, *>?, this.callbackB as Function0<*>?,
                    composer as Composer?, i
                )
            }
        }
        return Unit
    }
}
