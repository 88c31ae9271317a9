/*
 * Composable helpers that each open a restart group, turn the caller's changed mask into dirty
 * bits, and either skip or emit content before registering a block that can recompose them with
 * the same arguments. ShowTitledListDialog keeps the chosen item in remembered state and builds
 * cached confirm and dismiss actions around it. ShowListOrEmptyState chooses between empty content
 * and a LazyListBuilder over the list. ShowSelectableLabel emits two nested row nodes for one
 * item. A pointer wait loop, an overflow-checked addition and type-projection capturing helpers
 * sit alongside and share no state with the composables.
 */
package app.ui.compose3

import app.ui.compose.UnitBlockAction
import lambdas.ValueCallbackInvoker
import capture.CapturedType
import capture.CapturedTypeConstructor
import capture.CapturingSubstitution
import app.mdm.dashboard.ContentLambda
import app.dashboard.DashboardComposablesKt
import descriptors.TypeParameter
import dimens.AppDimensions
import helpers.ComposeChangeHelpers
import indicators.SelectionMark
import lambdas.ComposableLambdaFactory
import layout.Arrangement
import layout.RowMeasure
import app.ui.lists.ArgumentInvoker
import app.ui.lists.LazyListBuilder
import app.ui.lists.ListContentComposable
import app.ui.lists.ListFieldsContent
import app.ui.lists.SelectableContent
import nodes.NodeFunctions
import app.navigation3.UiHelpersKt
import pointer.PointerChange
import pointer.PointerPass
import pointer.PointerScope
import projections.ProjectionFactory
import resources.StringResources
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.EmptyComposerValue
import runtime.MutableStateHolder
import semantics.SemanticsRole
import shapes.Shapes
import spacing.Spacers
import storage.StorageManagers
import app.flow2.TextComponent
import app.ui.theme.AppTheme
import types.LazyTypeReference
import types.ParameterizedMapping
import types.TypeAttributes
import types.TypeMapping
import types.TypeProjection
import types.TypeProjectionWrapper
import types.Variance
import typography.AppTypography
import ui.Alignment
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import wrappers.ContentWrapper

/**
 * The modifier's change bits are forced to 6 in dirty, so only bit 0 and bit 3 of changed decide
 * skipping, and the placeholder is always given ModifierCompanion when it is emitted.
 */
fun ShowProgressPlaceholder(modifier: Modifier?, composer: Composer?, changed: Int) {
    var modifier = modifier
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(201924609)
    val dirty = changed or 6
    // Example: changed = 0 gives dirty = 6 and 6 and 0xb = 2, so it skips if the composer is
    // skipping; changed = 1 gives dirty = 7 and 7 and 0xb = 3, so it always re-emits.
    if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        modifier = ModifierCompanion
        // The modifier bits are shifted from slot 0 into slot 1 of placeholder's mask: with dirty
        // 6, 6 shl 3 = 48 and 48 and 0x70 = 48.
        UiHelpersKt.placeholder(
            (dirty shl 3) and 0x70,
            0,
            composerImpl,
            modifier,
            StringResources.stringResource(composerImpl, 2131820653)
        )
    }
    // endRestartGroup returns a scope only when this group may need recomposing; the block keeps
    // the original changed and the modifier so the call can be replayed.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ContentWrapper(changed, 8, modifier)
    }
}

/**
 * Bits of defaults choose fallbacks: bit 1 makes dismiss null, 0x40 substitutes a fixed confirm
 * string resource, 0x80 drops leading and 0x100 drops emptyContent; title, selected, list,
 * itemLabel and onConfirm are always taken from the caller.
 */
fun <T> ShowTitledListDialog(
    onDismiss: (() -> Unit)?,
    title: String,
    selected: T?,
    list: List<T>,
    itemLabel: ((T) -> String?)?,
    onConfirm: ((T?) -> Unit)?,
    confirmTextRes: Int,
    leading: ((T, Boolean, Composer, Int) -> Unit)?,
    emptyContent: ((Composer, Int) -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-885940561)
    val dismiss = if ((defaults and 1) != 0) {
        null
    } else {
        onDismiss
    }
    var textRes = confirmTextRes
    val dirty: Int
    if ((defaults and 0x40) != 0) {
        // confirmTextRes is parameter index 6, whose change bits sit at 0x380000; they are cleared
        // because the default resource, not the caller's value, is used.
        dirty = changed and 0x380000.inv()
        textRes = 2131820710
    } else {
        dirty = changed
    }
    val leadingContent = if ((defaults and 0x80) != 0) {
        null
    } else {
        leading
    }
    val empty = if ((defaults and 0x100) != 0) {
        null
    } else {
        emptyContent
    }
    composerImpl.startReplaceGroup(-1263189271)
    // The state is created from selected only on the first composition, so a later selected
    // argument does not overwrite a choice already held in selectedState.
    var remembered = composerImpl.rememberedValue()
    val emptyValue = ComposerConstants.empty
    if (remembered === emptyValue) {
        remembered = ComposeUtils.mutableStateOf(selected, EmptyComposerValue.statePolicy)
        composerImpl.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val selectedState = remembered as MutableStateHolder<T?>
    composerImpl.end(false)
    val confirmText = StringResources.stringResource(composerImpl, textRes)
    composerImpl.startReplaceGroup(-1263189014)
    // Recreate the confirm action when the confirm callback changed
    val confirmChanged = ((changed and 0x70000) xor 0x30000) > 131072 && composerImpl.changedInstance(onConfirm) ||
        (changed and 0x30000) == 131072
    var confirmAction = composerImpl.rememberedValue()
    if (confirmChanged || confirmAction === emptyValue) {
        // The action is stored in the same remembered slot it was read from, so the composer must
        // walk this group in the same order on every composition.
        confirmAction = ValueCallbackInvoker(onConfirm, selectedState, 4)
        composerImpl.updateRememberedValue(confirmAction)
    }
    @Suppress("UNCHECKED_CAST")
    val onConfirmClick = confirmAction as () -> Unit
    composerImpl.end(false)
    composerImpl.startReplaceGroup(-1263189142)
    // Recreate the dismiss action when the dismiss callback changed
    val dismissChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.changedInstance(dismiss) ||
        (changed and 6) == 4
    var dismissAction = composerImpl.rememberedValue()
    if (dismissChanged || dismissAction === emptyValue) {
        dismissAction = UnitBlockAction(14, dismiss)
        composerImpl.updateRememberedValue(dismissAction)
    }
    @Suppress("UNCHECKED_CAST")
    val onDismissClick = dismissAction as () -> Unit
    composerImpl.end(false)
    // Title's bits move from slot 1 to slot 0 via (dirty shr 3) and 0xe, and 0x6000000 sets value
    // 3 in slot 8, the position of the composable lambda argument.
    PageListScreens.renderDialogWithCancel(
        title,
        false,
        confirmText,
        null,
        false,
        onConfirmClick,
        onDismissClick,
        null,
        ComposableLambdaFactory.composableLambda(
            2142905493,
            composerImpl,
            ContentLambda(list, selectedState, itemLabel, leadingContent, empty, dirty)
        ),
        composerImpl,
        ((dirty shr 3) and 0xe) or 0x6000000,
        154
    )
    // The block records the resolved textRes, leadingContent and empty together with the original
    // changed and defaults.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ListFieldsContent(
            dismiss,
            title,
            selected,
            list,
            itemLabel,
            onConfirm,
            textRes,
            leadingContent,
            empty,
            changed,
            defaults
        )
    }
}

/**
 * This function has no skip check, so every call re-emits one of the two branches; distinct
 * replace-group keys keep the empty branch and the list branch apart in the slot table.
 */
fun <T> ShowListOrEmptyState(
    list: List<T>,
    selected: T?,
    itemLabel: ((T) -> String?)?,
    onSelect: ((T) -> Unit)?,
    leading: ((T, Boolean, Composer, Int) -> Unit)?,
    emptyContent: ((Composer, Int) -> Unit)?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(97441842)
    if (list.isEmpty()) {
        composerImpl.startReplaceGroup(-887161505)
        // emptyContent is slot 5 (bits 16–18); shifting by 15 moves those bits to bits 1–3, slot 0
        // of the lambda's own mask.
        emptyContent?.invoke(composerImpl, (changed shr 15) and 0xe)
        composerImpl.end(false)
    } else {
        composerImpl.startReplaceGroup(-887161457)
        // The list branch hands a LazyListBuilder carrying list, onSelect, selected, itemLabel,
        // leading and changed to d_2.F, with the remaining arguments left null or false.
        com.google.common.util.concurrent.d_2.F(
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            LazyListBuilder(list, onSelect, selected, itemLabel, leading, changed, 1),
            composerImpl,
            0,
            255
        )
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ListContentComposable(list, selected, itemLabel, onSelect, leading, emptyContent, changed, 1)
    }
}

/**
 * Emits an outer row holding optional leading content, then an inner row with the label and, when
 * selected, a selection mark, followed by a divider.
 */
fun <T> ShowSelectableLabel(
    item: T,
    itemLabel: (T) -> String?,
    selected: Boolean,
    onClick: ((T) -> Unit)?,
    leading: ((T, Boolean, Composer, Int) -> Unit)?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1769225832)
    // Bit flags recording which parameters changed since the last composition
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(itemLabel)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(selected)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 2048 else 1024
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(leading)) 16384 else 8192
    }
    // 9362 = 2 + 16 + 128 + 1024 + 8192, so skipping needs all five slots marked unchanged and bit
    // 0 clear under the 0xb6db mask.
    if ((0xb6db and dirty) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val centerVertically = Alignment.centerVertically
        val modifierCompanion = ModifierCompanion
        // onClick may be null; it is bound to item inside ArgumentInvoker rather than checked
        // here.
        val clickable = androidx.compose.foundation.a_2.e(
            modifierCompanion,
            false,
            null,
            SemanticsRole(6),
            ArgumentInvoker(1, onClick, item),
            3
        )
        val background: Long
        // Each colour branch has its own replace group, so toggling selected swaps groups instead
        // of reusing the other branch's slots.
        if (selected) {
            composerImpl.startReplaceGroup(-1766049445)
            background = AppTheme.colors(composerImpl).selectedBackground
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1766049355)
            background = AppTheme.colors(composerImpl).background
            composerImpl.end(false)
        }
        val withBackground = androidx.compose.foundation.a_2.b(clickable, background, Shapes.rectangle)
        val verticalPadding = AppDimensions.current(composerImpl).padding
        // Both numeric arguments receive the same AppDimensions padding value.
        val padded = androidx.compose.foundation.layout.b_2.i(
            withBackground,
            AppDimensions.current(composerImpl).padding,
            verticalPadding
        )
        val rowPolicy = RowMeasure.policy(Arrangement.start, centerVertically, composerImpl, 48)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentLocalMap()
        val rowModifier = ModifierMaterializer.materialize(composerImpl, padded)
        val nodeConstructor = NodeFunctions.constructor
        // The node must exist, either created on insert or reused, before setNodeValue writes its
        // measure policy, locals, key hash and modifier; startReusableNode is balanced by
        // end(true).
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeFunctions.setMeasurePolicy
        ComposeUtils.setNodeValue(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocalMap = NodeFunctions.setLocalMap
        ComposeUtils.setNodeValue(setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeFunctions.setKeyHash
        // The key hash is rewritten only on insert or when the remembered value differs, which
        // avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeChangeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = NodeFunctions.setModifier
        ComposeUtils.setNodeValue(setModifier, composerImpl, rowModifier)
        composerImpl.startReplaceGroup(1778174298)
        // The mask keeps item's bits in slot 0, moves selected from slot 2 to slot 1 and moves
        // leading's own bits from slot 4 to slot 2; the spacer is added only when leading exists.
        if (leading != null) {
            leading.invoke(
                item,
                selected,
                composerImpl,
                ((dirty shr 6) and 0x380) or ((dirty and 0xe) or ((dirty shr 3) and 0x70))
            )
            Spacers.horizontalSpace(AppDimensions.current(composerImpl).spacing, composerImpl, 0)
        }
        composerImpl.end(false)
        val spaceBetween = Arrangement.spaceBetween
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
        val innerPolicy = RowMeasure.policy(spaceBetween, centerVertically, composerImpl, 54)
        val innerKeyHash = composerImpl.compoundKeyHash
        val innerLocalMap = composerImpl.currentLocalMap()
        val innerModifier = ModifierMaterializer.materialize(composerImpl, fillWidth)
        // Same node sequence as the outer row, but with a spaceBetween policy and a modifier built
        // from a fresh ModifierCompanion chain.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.setNodeValue(setMeasurePolicy, composerImpl, innerPolicy)
        ComposeUtils.setNodeValue(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
            ComposeChangeHelpers.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        ComposeUtils.setNodeValue(setModifier, composerImpl, innerModifier)
        // itemLabel may return null, and that value is passed straight to the text call.
        TextComponent.text(
            itemLabel.invoke(item) as String?,
            null,
            AppTheme.colors(composerImpl).onBackground,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.current(composerImpl).body,
            composerImpl,
            0,
            0,
            65530
        )
        Spacers.horizontalSpace(AppDimensions.current(composerImpl).spacing, composerImpl, 0)
        composerImpl.startReplaceGroup(1778174908)
        if (selected) {
            SelectionMark.render(0, 1, composerImpl, null)
        }
        composerImpl.end(false)
        // The first end(true) closes the inner row and the second closes the outer row, so the
        // divider is emitted after the row and outside it.
        composerImpl.end(true)
        composerImpl.end(true)
        DashboardComposablesKt.divider(0, 1, composerImpl, null)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = SelectableContent(item, itemLabel, selected, onClick, leading, changed, 1)
    }
}

/** Suspends until a pointer event arrives in which every change is an unconsumed new press. */
suspend fun awaitAllPressed(scope: PointerScope): PointerChange {
    while (true) {
        val event = scope.awaitEvent(PointerPass.Main)
        // Only events whose type shares a bit with 0x42 are examined; any other event is dropped
        // and the loop waits again.
        if ((event.type and 0x42) != 0) {
            val changes = event.changes
            var allPressed = true
            for (index in 0 until changes.size) {
                val change = changes[index]
                // A single change that is consumed, was already pressed, or is not pressed now
                // rejects the whole event.
                if (change.isConsumed() || change.previousPressed || !change.pressed) {
                    allPressed = false
                    break
                }
            }
            if (allPressed) {
                return changes[0]
            }
        }
    }
}

/**
 * Overflow is possible only when a and b have the same sign and the result's sign differs.
 * Example: Long.MAX_VALUE + 1 has (a xor b) ≥ 0 and the result is MIN_VALUE, so both tests fail
 * and false is passed; 5 + (−3) passes through the sign test.
 */
fun checkedAdd(a: Long, b: Long): Long {
    val result = a + b
    PageListScreens.checkNoOverflow(((a xor b) < 0L) or ((a xor result) >= 0L), "checkedAdd", a, b)
    return result
}

/**
 * Returns the projection unchanged when typeParameter is null or the projection is invariant. A
 * kind equal to the parameter's variance is unwrapped into a plain wrapper, and any other kind
 * becomes a captured type.
 */
fun captureIfNeeded(projection: TypeProjection, typeParameter: TypeParameter?): TypeProjection {
    if (typeParameter != null && projection.projectionKind != Variance.INVARIANT) {
        if (typeParameter.variance == projection.projectionKind) {
            val wrapper: TypeProjectionWrapper
            // A star projection has its type produced lazily by ProjectionFactory under NO_LOCKS
            // instead of reading projection.type directly.
            if (projection.isStarProjection) {
                val noLocks = StorageManagers.NO_LOCKS
                val factory = ProjectionFactory(projection, 1)
                val lazyType = LazyTypeReference(noLocks, factory)
                wrapper = TypeProjectionWrapper(lazyType)
            } else {
                val type = projection.type
                wrapper = TypeProjectionWrapper(type)
            }
            return wrapper
        }
        // The captured type keeps the original projection both as its source and inside its
        // constructor, with empty attributes.
        val constructor = CapturedTypeConstructor(projection)
        val empty = TypeAttributes.empty
        val capturedType = CapturedType(projection, constructor, false, empty)
        return TypeProjectionWrapper(capturedType)
    }
    return projection
}

fun wrapWithCapturing(substitution: TypeMapping): TypeMapping {
    val wrapped: TypeMapping
    if (substitution is ParameterizedMapping) {
        val parameters = substitution.parameters
        // zip stops at the shorter list, so 3 arguments paired with 2 parameters yield only 2
        // captured arguments.
        val arguments = substitution.arguments.zip(parameters)
            .map { captureIfNeeded(it.first, it.second) }
            .toTypedArray()
        wrapped = ParameterizedMapping(parameters, arguments, true)
    } else {
        // Mappings that are not ParameterizedMapping are wrapped whole in CapturingSubstitution
        // instead of being captured argument by argument.
        wrapped = CapturingSubstitution(substitution, true)
    }
    return wrapped
}
