/*
 * Bundles four captured values and a kind into one two-argument function used in very different
 * roles. For kind 1 the arguments are an integer ID and a data length, and the fields are a byte
 * reader plus three reference cells that receive timestamps. For every other kind the arguments
 * are a composer and changed flags, and the fields feed a composable body. Those composable
 * branches share one shape: they skip when the masked flags equal 2 and the composer is skipping,
 * otherwise they read state holders, build or remember callbacks and delegate to a screen
 * function.
 */
package lambdas

import box.BoxLayout
import bytes.ByteReader
import app.form.picker.UiCallbackAdapter
import galbedor.GalbeDorViewModel
import galbedor.CcUiState
import changes.ComposeChangeHelpers
import common.OverlayContent
import common.ScopedContent
import common.StateUpdater
import composable.ComposableLambdaWrapper
import composable.ComposableLambdas
import config.ActionHandler
import config.ConfigLocal
import config.ContentConfig
import app.viewmodel.CcActionFunction
import graphics.ColorBrush
import insets.UiState
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import node.ComposeNodeFunctions
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableStateHolder
import screens.ItemScreens
import shapes.ColorProvider
import app.ui.theme.AppTheme
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import app.ui.compose4.ComposeHelpers

/**
 * Two-argument lambda shared by several screens; [kind] selects the body.
 * Kind 1 reads the extended-timestamp extra field of a zip entry, the other
 * kinds are composable bodies.
 */
class ScreenRenderer(
    val lines: Any?,
    val target: Any?,
    val event: Any?,
    val callback: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {

    /**
     * Fixes kind 4, the boxed overlay body; event and target swap positions relative to the
     * primary constructor.
     */
    constructor(
        lines: List<*>,
        event: Function0<*>,
        callback: Function1<*, *>,
        target: MutableStateHolder<*>,
    ) : this(lines, target, event, callback, 4)

    /**
     * Fixes kind 0, the list body; arguments map to the primary constructor in the same order.
     */
    constructor(
        lines: List<*>,
        target: MutableStateHolder<*>,
        event: Function1<*, *>,
        callback: Function3<*, *, *, *>,
    ) : this(lines, target, event, callback, 0)

    /**
     * The casts in each branch assume the fields were built for that kind; a mismatch throws
     * ClassCastException at call time.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = a1 as Composer
                // Flags are masked with 0xb: a2 of 2 or 6 both give 2, so the body is skipped if
                // the composer is skipping, while a2 of 3 gives 3 and renders.
                if (((a2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = target as MutableStateHolder<*>
                    val input = state.value as List<*>?
                    val composerImpl = composer as ComposerImpl
                    // Opens a group around the remembered callback; it is closed with end(false)
                    // before the list is rendered, so the group holds only the remembered slot.
                    composerImpl.startReplaceGroup(2042892742)
                    val stateChanged = composerImpl.changed(state)
                    var onPickFolderCc = composerImpl.rememberedValue()
                    // A new StateUpdater is built and stored only when the state holder changed or
                    // nothing was remembered yet, so passes with the same holder reuse one
                    // callback instance.
                    if (stateChanged || onPickFolderCc == ComposerConstants.empty) {
                        onPickFolderCc = StateUpdater(state, 3)
                        composerImpl.updateRememberedValue(onPickFolderCc)
                    }
                    composerImpl.end(false)
                    // Passes the list, the holder's current value (possibly null) and the
                    // remembered updater, with the fixed flag value 72.
                    ItemScreens.renderList(
                        lines as List<*>,
                        input,
                        onPickFolderCc as Function1<Any?, Unit>,
                        event as Function1<Any?, Unit>,
                        callback as Function3<Any?, Any?, Any?, Unit>,
                        composerImpl,
                        72,
                    )
                }
            }
            1 -> {
                // Here a1 is an ID and a2 the data length; any ID other than 21589 is ignored and
                // leaves the reference cells untouched.
                val sig = (a1 as Number).toInt()
                val bytesRead = (a2 as Number).toLong()
                if (sig == 21589) {
                    // At least the flag byte must be present before it is read.
                    if (bytesRead < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    val reader = lines as ByteReader
                    val b0 = reader.readByte().toInt()
                    // Bits 0, 1 and 2 of the flag byte say which of the modified, accessed and
                    // created times follow, each as a 4-byte little-endian int.
                    val hasModified = (b0 and 0x1) == 1
                    val hasAccessed = (b0 and 0x2) == 2
                    val hasCreated = (b0 and 0x4) == 4
                    // Example: flag byte 5 sets modified and created, so infoLen is 1 + 4 + 4 = 9,
                    // and a length of 8 throws.
                    val infoLen = 1 + (if (hasModified) 4 else 0) +
                        (if (hasAccessed) 4 else 0) + (if (hasCreated) 4 else 0)
                    if (bytesRead < infoLen) throw IOException("bad zip: extended timestamp extra too short")
                    // Reads follow bit order (modified, accessed, created), matching the data
                    // layout; each value is scaled by 1000, so a stored 2 becomes 2000. Cells for
                    // absent times keep whatever they held before.
                    if (hasModified) (target as Ref.ObjectRef<Long?>).element = 1000L * reader.readIntLe()
                    if (hasAccessed) (event as Ref.ObjectRef<Long?>).element = 1000L * reader.readIntLe()
                    if (hasCreated) (callback as Ref.ObjectRef<Long?>).element = 1000L * reader.readIntLe()
                }
            }
            2 -> {
                val composer = a1 as Composer
                // This branch masks with 3 rather than 0xb, so only the two lowest flag bits
                // decide skipping; a2 of 6 gives 2 and may skip, a2 of 4 gives 0 and renders.
                if (((a2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Provides lines as the ContentConfig local for the content below, which is a
                    // remembered lambda wrapping the modifier, handler and inner content.
                    val provided = ConfigLocal.local.provides(lines as ContentConfig)
                    val content = callback as ComposableLambdaWrapper
                    val handler = event as ActionHandler
                    val modifier = target as Modifier
                    ComposeUtils.provideLocal(
                        provided,
                        ComposableLambdas.rememberLambda(
                            935424596,
                            composer,
                            ScopedContent(modifier, handler, content, 2),
                        ),
                        composer,
                        56,
                    )
                }
            }
            3 -> {
                val composer = a1 as Composer
                if (((a2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Both state values are read as nullable and passed on unchanged to the
                    // screen.
                    val uiState = (callback as MutableStateHolder<*>).value as CcUiState?
                    val query = (target as MutableStateHolder<*>).value as String?
                    val viewModel = event as GalbeDorViewModel
                    // Each adapter is bound to viewModel by method name and JVM descriptor string,
                    // so renaming updateSearch, onItemClick or onDoneButtonClick, or changing
                    // their parameter types, must be mirrored in these strings.
                    val onSearchChange = UiCallbackAdapter(
                        1, viewModel, GalbeDorViewModel::class.java, "updateSearch",
                        "updateSearch(Ljava/lang/String;)V", 0, 7,
                    )
                    val onItemClick = UiCallbackAdapter(
                        1, viewModel, GalbeDorViewModel::class.java, "onItemClick",
                        "onItemClick(Lcom/solvira/ticketing/ticket/presentation/form/cc/model/SelectableCCItem;)V",
                        0, 8,
                    )
                    val onDoneClick = CcActionFunction(
                        0, viewModel, GalbeDorViewModel::class.java, "onDoneButtonClick",
                        "onDoneButtonClick()V", 0, 15,
                    )
                    // The three callback objects are created anew on every pass through this
                    // branch; nothing is remembered here.
                    ComposeHelpers.renderGalbeDor(
                        uiState,
                        lines as UiState,
                        query,
                        onSearchChange,
                        onItemClick,
                        onDoneClick,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                val composer = a1 as Composer
                if (((a2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Starts from the companion modifier clipped with ColorProvider.of(13), then
                    // passes it with the theme background colour and ColorBrush.instance to a
                    // further modifier call.
                    val modifier = androidx.compose.foundation.a_2.b(
                        ComposeHelpers.clip(ModifierCompanion.instance, ColorProvider.of(13)),
                        AppTheme.colors(composer).background,
                        ColorBrush.instance,
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.contentAlignment, false)
                    val composerImpl = composer as ComposerImpl
                    // Key hash and local map are captured before the node starts, then written
                    // into the node below.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeNodeFunctions.constructor
                    // The updateNode calls below apply to the node started here, so they must come
                    // after it.
                    composerImpl.startReusableNode()
                    // A fresh node is created only while inserting new content; otherwise the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(ComposeNodeFunctions.setMeasurePolicy, composer, measurePolicy)
                    ComposeUtils.updateNode(ComposeNodeFunctions.setLocalMap, composer, localMap)
                    val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
                    // The key hash is rewritten only on insertion or when the remembered value
                    // differs from the current hash, so ordinary recompositions skip the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeChangeHelpers.updateCompositeKey(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(ComposeNodeFunctions.setModifier, composer, materialized)
                    // The overlay content receives all four captured values; every other argument
                    // is passed as null or false.
                    com.google.common.util.concurrent.d_2.F(
                        null, null, null, false, null, null, null, false,
                        OverlayContent(lines, event, callback, target as MutableStateHolder<*>, 5),
                        composer,
                        0,
                        255,
                    )
                    // end(true) closes the node opened by startReusableNode.
                    composerImpl.end(true)
                }
            }
        }
        // Every branch, including the byte reader, returns Unit.
        return Unit
    }
}
