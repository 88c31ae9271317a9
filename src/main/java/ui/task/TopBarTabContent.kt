/*
 * Provides content lambdas for top bar and tab UI, chosen by kind: an icon button shown only when
 * enabled (0), a tab label box (1), a selection-handle draw modifier (2), and icon buttons with
 * different click handlers (3, 4 and any other kind). The tab field carries what each kind needs,
 * which is a click handler, a label string or a visibility lambda. The enabled flag changes
 * colour, text style or whether a button is active. Kinds other than 2 emit UI into the composer
 * and return Unit, while kind 2 returns a Modifier built from its scope.
 */
package ui.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.AppDimensions
import app.ui.theme.AppTheme
import typography.AppTypography
import app.navigation2.ButtonShape
import app.compose.helpers.ClickListener
import app.compose.helpers.FeatureFlag
import app.compose.helpers.FunctionReferenceAdapter
import app.compose.helpers.StringResources
import screens.ActionRenderer
import app.selection.HandleDrawer
import app.selection.LocalSelectionColors
import java.io.Serializable

class TopBarTabContent : Function3<Any, Composer?, Int, Any> {
    val kind: Int
    /**
     * Typed as Any and cast per kind, so each constructor must be paired with a kind whose branch
     * expects the type passed in.
     */
    val tab: Any
    val enabled: Boolean

    constructor(kind: Int, onClick: Function0<*>, enabled: Boolean) {
        this.kind = kind
        this.tab = onClick
        this.enabled = enabled
    }

    constructor(enabled: Boolean, tab: Serializable, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.tab = tab
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer?, flags: Int): Any {
        when (kind) {
            0 -> {
                scope as RowScope
                // Skips when the changed flags show nothing new and the composer is skipping. When
                // not enabled nothing is emitted at all, so the row simply has no button.
                if ((flags and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else if (enabled) {
                    ButtonShape.iconButton(
                        2131230901,
                        tab as ActionRenderer,
                        true,
                        composer!!,
                        384
                    )
                }
                return Unit
            }
            1 -> {
                scope as ColumnScope
                if ((flags and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a centered box layout node inline, 50 dp tall and filled with
                    // primaryDark when enabled or primary otherwise, which holds the label text.
                    val tabModifier = Modifier.height(50.dp)
                    // Each theme read sits in its own replaceable group with a distinct key, so
                    // toggling enabled swaps one group for the other instead of mismatching stored
                    // slots.
                    composer!!.startReplaceableGroup(1436147847)
                    val background = if (enabled) {
                        composer.startReplaceableGroup(1169010697)
                        val primaryDark = AppTheme.get(composer).primaryDark
                        composer.endReplaceableGroup()
                        primaryDark
                    } else {
                        composer.startReplaceableGroup(1169010755)
                        val primary = AppTheme.get(composer).primary
                        composer.endReplaceableGroup()
                        primary
                    }
                    composer.endReplaceableGroup()
                    val boxModifier = tabModifier.background(background, RectangleShape)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // The node stays open from here until endNode, so the Text below becomes its
                    // child. A fresh node is created while inserting; otherwise the existing one
                    // is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insert or when it differs from the
                    // remembered value, so an unchanged hash causes no node update on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(-1397446104)
                    // Enabled tabs get onPrimaryDark text in labelBold, and others get onPrimary
                    // in label, pairing with the background chosen above.
                    val textColor = if (enabled) {
                        composer.startReplaceableGroup(-1848421752)
                        val onPrimaryDark = AppTheme.get(composer).onPrimaryDark
                        composer.endReplaceableGroup()
                        onPrimaryDark
                    } else {
                        composer.startReplaceableGroup(-1848421696)
                        val onPrimary = AppTheme.get(composer).onPrimary
                        composer.endReplaceableGroup()
                        onPrimary
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1287883689)
                    val textStyle = if (enabled) {
                        composer.startReplaceableGroup(-1385353904)
                        val labelBold = AppTypography.get(composer).labelBold
                        composer.endReplaceableGroup()
                        labelBold
                    } else {
                        composer.startReplaceableGroup(-1385353858)
                        val label = AppTypography.get(composer).label
                        composer.endReplaceableGroup()
                        label
                    }
                    composer.endReplaceableGroup()
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    val vertical = AppDimensions.get(composer).spacingSmall
                    // The text fills the width, with medium horizontal and small vertical spacing
                    // taken from the app dimensions.
                    val textModifier = fillWidth.padding(
                        horizontal = AppDimensions.get(composer).spacingMedium,
                        vertical = vertical
                    )
                    // The label is centered, not soft-wrapped and limited to one line.
                    Text(
                        tab as String, textModifier, textColor, 0L, null, null, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 1, 0, null,
                        textStyle, composer, 0, 3072, 56824
                    )
                    // Closes the node opened by startReusableNode; without it, later emitted
                    // siblings would nest inside this box.
                    composer.endNode()
                }
                return Unit
            }
            2 -> {
                val modifier = scope as Modifier
                // Kind 2 returns a modifier rather than emitting UI, so it has no skip check.
                composer!!.startReplaceGroup(-196777734)
                val handleColor = composer.consume(LocalSelectionColors).handleColor
                val visibility = tab as Function0<*>
                val invalid = composer.changed(handleColor) or
                        composer.changed(visibility) or
                        composer.changed(enabled)
                // The HandleDrawer is rebuilt only when the handle colour, the visibility lambda
                // or enabled has changed, or when nothing is remembered yet (Composer.Empty).
                // Otherwise the same drawer instance is passed to drawWithCache on every
                // recomposition.
                var drawer = composer.rememberedValue()
                if (invalid || drawer === Composer.Empty) {
                    drawer = HandleDrawer(handleColor, visibility, enabled)
                    composer.updateRememberedValue(drawer)
                }
                val result = modifier.drawWithCache(drawer as CacheDrawScope.() -> DrawResult)
                composer.endReplaceGroup()
                return result
            }
            3 -> {
                scope as RowScope
                if ((flags and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 0, the button is always emitted and enabled is passed through to
                    // it.
                    ButtonShape.iconButton(
                        2131230896,
                        tab as FeatureFlag,
                        enabled,
                        composer!!,
                        0
                    )
                }
                return Unit
            }
            4 -> {
                scope as RowScope
                if ((flags and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 4 and the last branch differ only in their label resource, icon
                    // resource and click handler type.
                    val label = StringResources.get(composer!!, 2131821024)
                    ButtonShape.labeledIconButton(
                        2131230896,
                        label,
                        enabled,
                        tab as FunctionReferenceAdapter,
                        composer,
                        0,
                        0
                    )
                }
                return Unit
            }
            else -> {
                scope as RowScope
                if ((flags and 0x51) == 16 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = StringResources.get(composer!!, 2131821055)
                    ButtonShape.labeledIconButton(
                        2131230903,
                        label,
                        enabled,
                        tab as ClickListener,
                        composer,
                        0,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
