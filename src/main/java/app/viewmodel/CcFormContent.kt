/*
 * Draws a card on a rounded surface that holds, top to bottom, a title, a description, a text
 * field and a right-aligned row of two buttons. The box, column and row nodes are emitted directly
 * through the composer. Each node is opened with startReusableNode and set up through Updater, and
 * the three are closed together by the endNode calls at the end. The text field is driven by the
 * stored label and state. The first button calls onRemove, and the second calls onConfirm; only
 * the second takes the enabled flag.
 */
package app.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppTheme
import dimens.AppDimensions
import typography.AppTypography
import ui.buttons.DialogButton
import app.form.picker.UiCallbackAdapter
import ui.components.FormTextField
import ui.components.HorizontalSpacer
import ui.spacing.VerticalSpacer

/**
 * onConfirm is a CcActionFunction and is handed to DialogButton as its click action. onRemove is
 * always passed with false as the button's second argument.
 */
class CcFormContent(
    val label: String,
    val state: UiCallbackAdapter,
    val onRemove: () -> Unit,
    val enabled: Boolean,
    val onConfirm: CcActionFunction
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits report no new inputs and the composer allows skipping, the
        // previous output is kept and none of the nodes below are touched.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Order matters. Clipping comes first, so the rectangle background is cut to corners
            // of 20 percent. Padding comes last, so it insets the content inside the coloured
            // surface rather than outside it.
            val boxModifier = modifier
                .clip(RoundedCornerShape(20))
                .background(AppTheme.colors(composer).surface, RectangleShape)
                .padding(AppDimensions.current(composer).spacingLarge)

            // Box
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // While inserting, a new layout node is created; on recomposition the existing one is
            // reused. The Updater calls then refresh its measure policy, composition locals, key
            // hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(boxKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

            // Column
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // This node is opened inside the box and stays open until the second endNode call, so
            // the texts, field and row below become its children.
            val columnMaterialized = composer.materializeModifier(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            // Title text uses the primary text colour and title typography from the current theme.
            Text(
                stringResource(2131821068, composer), null, AppTheme.colors(composer).textPrimary, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.current(composer).title, composer, 0, 0, 65530
            )
            VerticalSpacer(AppDimensions.current(composer).spacingMedium, composer, 0)
            // The description uses the secondary colour and body typography, with a spacingMedium
            // gap above and below.
            Text(
                stringResource(2131821069, composer), null, AppTheme.colors(composer).textSecondary, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.current(composer).body, composer, 0, 0, 65530
            )
            VerticalSpacer(AppDimensions.current(composer).spacingMedium, composer, 0)
            val placeholder = stringResource(2131821070, composer)
            val fieldModifier = modifier.fillMaxWidth(1.0f)
            // The field fills the card's width and shows the separately resolved placeholder
            // string.
            FormTextField(
                label, state, fieldModifier, null, placeholder, null, null, false, null, null, null, null, null, false,
                0, null, composer, 384, 0, 65512
            )
            VerticalSpacer(AppDimensions.current(composer).spacingMedium, composer, 0)

            // Row
            val rowModifier = modifier.fillMaxWidth(1.0f)
            // The row fills the width, so Arrangement.End has spare room to push both buttons to
            // the right edge.
            val rowPolicy = rowMeasurePolicy(Arrangement.End, Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

            // The remove button comes first, then a spacingSmall gap, then the confirm button, so
            // confirm sits rightmost.
            DialogButton(stringResource(2131820618, composer), false, onRemove, composer, 0, 2)
            HorizontalSpacer(AppDimensions.current(composer).spacingSmall, composer, 0)
            val confirmText = stringResource(2131820574, composer)
            DialogButton(confirmText, enabled, onConfirm, composer, 0, 0)
            // These three calls close the row, the column and the box, in that order, matching the
            // three startReusableNode calls above.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
