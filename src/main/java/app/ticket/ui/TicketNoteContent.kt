/*
 * Fills a ConstraintLayout scope with a ticket note's parts: an optional expand label above the
 * text, the note text, and an optional icon and optional action text below it. Each run resets the
 * scope and creates four references. Each optional part is wrapped in a replace group, so its
 * remembered slots stay in place whether or not it is shown. Constraint blocks and click handlers
 * are remembered and rebuilt only when the values or flag bits they capture change. The helpers
 * hash read before the reset is compared at the end to decide whether onHelpersChanged runs.
 */
package app.ticket.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.flow2.TextComponent
import sessionui.ChainConstraint
import app.ui.compose.ComposeChangeHelpers
import app.ui.compose.ComposeUtils
import app.ui.compose.IconResources
import app.ui.compose.UiSupport
import app.ui.compose.UnitBlockAction
import app.ui.compose3.PageListScreens
import app.ui.compose4.ComposeHelpers
import app.ui.theme.AppTheme
import typography.AppTypography
import com.google.common.util.concurrent.d_2
import kotlin.jvm.internal.Lambda

/** Constraint layout content of a ticket note: expand label, note text, optional icon and optional action text. */
class TicketNoteContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val showExpand: Boolean,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    val changed: Int,
    val textMargin: Dp,
    val text: String,
    val icon: Int?,
    val enabled: Boolean,
    val actionText: String?,
    val onExpand: () -> Unit,
    val onAction: (() -> Unit)?,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, composeFlags: Int) {
        if ((composeFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        // Read before reset, so the comparison at the end sees whether this pass changed the
        // layout helpers.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        // References are destructured by position; swapping names here would swap which element
        // each constraint block targets.
        val (expandRef, textRef, actionRef, iconRef) = scope.createRefs()

        composer.startReplaceGroup(-99260488)
        if (showExpand) {
            val expandLabel = UiSupport.string(composer, 2131820618)
            val expandColor = AppTheme.colors(composer).primary
            val expandStyle = AppTypography.styles(composer).caption
            composer.startReplaceGroup(-99260155)
            // The non-short-circuit or runs every changed() call, so each comparison slot is read
            // on every pass and later remembered values stay aligned.
            val expandBlockInvalid = composer.changed(horizontalSpacing.value) or
                composer.changed(verticalSpacing.value) or
                composer.changed(textRef)
            var expandBlock = composer.rememberedValue()
            if (expandBlockInvalid || expandBlock === Composer.Empty) {
                // The three-argument constructor gives variant 0, placing the label above the note
                // text with no gap between them.
                expandBlock = ConstrainAsLambda(horizontalSpacing, verticalSpacing, textRef)
                composer.updateRememberedValue(expandBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val expandConstraints = expandBlock as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val expandModifier = with(scope) { Modifier.constrainAs(expandRef, expandConstraints) }
            val expandIndication = ComposeChangeHelpers.rememberIndication(0, composer, -99259685)
            // bits of the onExpand parameter in the caller's change flags
            val onExpandInvalid = (changed and 0x380) == 256
            // On the first pass the slot holds Composer.Empty, so the click handler is always
            // created once, even when no flag bit is set.
            var onExpandClick = composer.rememberedValue()
            if (onExpandInvalid || onExpandClick === Composer.Empty) {
                onExpandClick = UnitBlockAction(13, onExpand)
                composer.updateRememberedValue(onExpandClick)
            }
            @Suppress("UNCHECKED_CAST")
            val expandClick = onExpandClick as () -> Unit
            composer.endReplaceGroup()
            TextComponent.text(
                expandLabel, d_2.Z(expandModifier, expandIndication, expandClick), expandColor, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, expandStyle, composer, 0, 0, 65528,
            )
        }
        composer.endReplaceGroup()

        val textColor = AppTheme.colors(composer).text
        val textStyle = AppTypography.styles(composer).body
        composer.startReplaceGroup(-99259345)
        val textBlockInvalid = composer.changed(textMargin.value)
        var textBlock = composer.rememberedValue()
        if (textBlockInvalid || textBlock === Composer.Empty) {
            // Rebuilt only when textMargin changes, since its value is the only input checked.
            textBlock = ChainConstraint(textMargin, 1)
            composer.updateRememberedValue(textBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val textConstraints = textBlock as ConstrainScope.() -> Unit
        composer.endReplaceGroup()
        val textModifier = with(scope) { Modifier.constrainAs(textRef, textConstraints) }
        TextComponent.text(
            text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
            composer, changed and 0xe, 0, 65528,
        )

        composer.startReplaceGroup(-99259078)
        if (icon != null) {
            // Shifting by 12 and masking with 0xe moves bits 13 to 15 of changed into the low flag
            // position for the painter call.
            val painter = IconResources.painter(icon, composer, (changed shr 12) and 0xe)
            val contentDescription = UiSupport.string(composer, 2131821055)
            val tint = PageListScreens.actionColor(enabled, composer)
            val iconIndication = ComposeChangeHelpers.rememberIndication(0, composer, -99258707)
            // bits of the enabled and onAction parameters in the caller's change flags
            val iconClickInvalid = ((changed and 0x70000) == 131072) or ((changed and 0x380000) == 1048576)
            var onIconClick = composer.rememberedValue()
            if (iconClickInvalid || onIconClick === Composer.Empty) {
                // Rebuilding when either flag test matches keeps the captured enabled and onAction
                // current; otherwise the handler would keep values from an earlier pass. Example:
                // changed = 0x20000 gives 131072 under mask 0x70000, so a new handler is made.
                onIconClick = NullableActionInvoker(0, onAction, enabled)
                composer.updateRememberedValue(onIconClick)
            }
            @Suppress("UNCHECKED_CAST")
            val iconClick = onIconClick as () -> Unit
            composer.endReplaceGroup()
            val iconClickable = d_2.Z(Modifier, iconIndication, iconClick)
            composer.startReplaceGroup(-99258484)
            val iconBlockInvalid = composer.changed(horizontalSpacing.value) or
                composer.changed(textRef) or
                composer.changed(verticalSpacing.value)
            var iconBlock = composer.rememberedValue()
            if (iconBlockInvalid || iconBlock === Composer.Empty) {
                // Variant 1 places the icon below the note text and pushes it to the end edge.
                iconBlock = ConstrainAsLambda(horizontalSpacing, textRef, verticalSpacing, 1)
                composer.updateRememberedValue(iconBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val iconConstraints = iconBlock as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            ComposeHelpers.icon(
                painter, contentDescription, with(scope) { iconClickable.constrainAs(iconRef, iconConstraints) },
                tint, composer, 8, 0,
            )
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(123315629)
        if (actionText != null) {
            val actionColor = PageListScreens.actionColor(enabled, composer)
            val actionStyle = AppTypography.styles(composer).link
            val actionIndication = ComposeChangeHelpers.rememberIndication(0, composer, -99257713)
            // Same flag test as for the icon, since this handler captures the same enabled and
            // onAction values.
            val actionClickInvalid = ((changed and 0x70000) == 131072) or ((changed and 0x380000) == 1048576)
            var onActionClick = composer.rememberedValue()
            if (actionClickInvalid || onActionClick === Composer.Empty) {
                onActionClick = NullableActionInvoker(1, onAction, enabled)
                composer.updateRememberedValue(onActionClick)
            }
            @Suppress("UNCHECKED_CAST")
            val actionClick = onActionClick as () -> Unit
            composer.endReplaceGroup()
            val actionClickable = d_2.Z(Modifier, actionIndication, actionClick)
            composer.startReplaceGroup(-99257490)
            val actionBlockInvalid = composer.changed(horizontalSpacing.value) or
                composer.changed(textRef) or
                composer.changed(verticalSpacing.value)
            var actionBlock = composer.rememberedValue()
            if (actionBlockInvalid || actionBlock === Composer.Empty) {
                // Variant 2 applies the same constraints as variant 1, so the icon and the action
                // text follow one placement rule relative to the note text.
                actionBlock = ConstrainAsLambda(horizontalSpacing, textRef, verticalSpacing, 2)
                composer.updateRememberedValue(actionBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val actionConstraints = actionBlock as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val actionModifier = with(scope) { actionClickable.constrainAs(actionRef, actionConstraints) }
            TextComponent.text(
                actionText, actionModifier, actionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, actionStyle, composer, (changed shr 9) and 0xe, 0, 65528,
            )
        }
        composer.endReplaceGroup()

        // onHelpersChanged is handed to ComposeUtils.sideEffect only when the helpers hash
        // differs; an unchanged layout skips it.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            ComposeUtils.sideEffect(onHelpersChanged, composer)
        }
    }
}
