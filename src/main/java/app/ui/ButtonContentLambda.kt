/*
 * Emits composable content in one of two shapes, chosen by the private mode field. Mode 0 wraps a
 * TextComponent call in a layout node; that node's modifier is combined, through a_2.a, with a
 * remembered AnchorUpdateLambda built from the animation state. Mode 1 draws an optional icon and
 * spacer, then the label in the labelLarge style. Each secondary constructor fixes the mode and
 * decides what the shared fields hold, and invoke casts them back to match.
 */
package app.ui

import animation.TransitionAnimationState
import foundationlayout.BoxMeasurePolicies
import material.IconComposables
import material.TextComposables
import node.ComposeUiNodeSetters
import nodeutils.NodeHelpers
import painter.Painter
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import spacing.Spacers
import text.TextStyle
import typography.AppTypography
import ui.Alignments
import ui.EmptyModifier
import app.filter.Modifier
import ui.ModifierMaterializer

/**
 * Mode 0 lays out styled content in a box whose alpha follows an animation state.
 * Mode 1 is a button body: an optional icon with a spacer, followed by the label text.
 */
class ButtonContentLambda private constructor(
    val mode: Int,
    val icon: Any?,
    val label: Any?,
    val duration: Long,
    val text: Any?
) : Function3<Any, Composer, Int, Unit> {

    constructor(icon: Painter?, label: String?, duration: Long, text: String) : this(1, icon, label, duration, text)

    /**
     * For mode 0 the fields are reused: icon holds the animation state, label holds the TextStyle
     * and text holds the content lambda, matching the casts in invoke.
     */
    constructor(alphaState: TransitionAnimationState, duration: Long, style: TextStyle, content: (Composer, Int) -> Unit) :
        this(0, alphaState, style, duration, content)

    override fun invoke(p0: Any, p1: Composer, p2: Int) {
        if (mode == 0) {
            val modifier = p0 as Modifier
            // When bits 2 and 4 of p2 are both clear, dirty gets 4 if the composer reports the
            // modifier as changed and 2 otherwise; any other p2 is used as it is.
            val dirty = if (p2 and 6 == 0) p2 or (if ((p1 as ComposerImpl).changed(modifier)) 4 else 2) else p2
            if (dirty and 0x13 == 18 && (p1 as ComposerImpl).skipping) {
                (p1 as ComposerImpl).skipToGroupEnd();
            } else {
                val composer = p1 as ComposerImpl
                val alphaState = icon as TransitionAnimationState
                val stateChanged = composer.changed(alphaState)
                var layerBlock = composer.rememberedValue()
                // A new AnchorUpdateLambda is made only when the state object differs from the one
                // seen last time or nothing was remembered yet, so recompositions reuse the same
                // block.
                if (stateChanged || layerBlock === ComposerConstants.EMPTY) {
                    layerBlock = AnchorUpdateLambda(alphaState, 0)
                    composer.updateRememberedValue(layerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as (Any?) -> Unit)
                val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materializedModifier = ModifierMaterializer.materialize(composer, layerModifier)
                val factory = ComposeUiNodeSetters.factory
                composer.startReusableNode()
                // A fresh node is created while inserting; otherwise the existing node at this
                // position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.setNodeProperty(ComposeUiNodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeUtils.setNodeProperty(ComposeUiNodeSetters.setCompositionLocalMap, composer, localMap)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is applied only when inserting, or when the remembered value
                // differs from the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.setNodeProperty(ComposeUiNodeSetters.setModifier, composer, materializedModifier)
                @Suppress("UNCHECKED_CAST")
                TextComponent(duration, label as TextStyle, text as (Composer, Int) -> Unit, composer, 0);
                // Closes the node opened by startReusableNode after its child content has been
                // emitted.
                composer.end(true)
            }
        } else {
            if (p2 and 0x51 == 16 && (p1 as ComposerImpl).skipping) {
                (p1 as ComposerImpl).skipToGroupEnd();
            } else {
                val composer = p1 as ComposerImpl
                // The icon and spacer are emitted inside their own replace group, which end(false)
                // closes whether or not the painter is null.
                composer.startReplaceGroup(1227124285)
                val painter = icon as Painter?
                if (painter != null) {
                    IconComposables.icon(painter, label as String?, null, duration, composer, 8, 4)
                    Spacers.horizontalSpacer(6, composer, 6)
                }
                composer.end(false)
                val labelStyle = AppTypography.current(composer).labelLarge
                val textModifier = androidx.compose.foundation.layout.b_2.j(EmptyModifier.INSTANCE, 0.0f, 8.0f, 1)
                TextComposables.text(
                    text as String, textModifier, duration, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 48, 0, 65528
                );
            }
        }
    }
}
