/*
 * Builds a constraint layout with two vertical guidelines inset by the edge padding, a column
 * holding the header background and header, and a content pane. After the skip check, invoke
 * resets the scope, creates two refs and registers both guidelines, mixing each into the helpers
 * hash. The constraint blocks for the column and the content are remembered and rebuilt only when
 * their inputs change. If the helpers hash ends up different from its value before reset,
 * onDispose is scheduled.
 */
package app.streaming

import app.colors.AppColors
import app.compose.helpers.ComposeHelpersKt
import app.compose.lambda.Alignment
import app.compose.lambda.ComposeNodeSetter
import app.compose.lambda.ComposedModifier
import app.compose.lambda.EmptyModifier
import app.compose.layout.Arrangement
import app.compose.layout.ColumnLayout
import app.constraint.ConstraintLayoutScope
import app.constraint.HelperId
import app.constraint.VerticalAnchor
import app.constraints.HeaderConstraints
import app.content.ContentPane
import app.device.dashboard.FunctionReferenceAdapter
import dimens.Dimensions
import app.environment.Environment
import app.graphics.VectorIcon
import app.header.HeaderComponents
import app.navigation.NavigationLambda
import typography.AppTypography
import app.ui.compose.ComposeUtils
import app.ui.compose.Composer
import app.ui.compose.ComposerConstants
import app.ui.compose.ComposerImpl
import app.ui.compose.MutableStateHolder
import app.ui.compose.ToggleStateAction
import app.ui.compose4.ActionRef
import kotlin.jvm.internal.Lambda

class GuidelineLayoutContent(
    @JvmField val state: MutableStateHolder,
    @JvmField val constraintScope: ConstraintLayoutScope,
    @JvmField val onDispose: ToggleStateAction,
    @JvmField val environment: Environment,
    @JvmField val navigator: NavigationLambda,
    @JvmField val composer: Composer,
    @JvmField val changedA: Int,
    @JvmField val selected: Boolean,
    @JvmField val changedB: Int,
    @JvmField val icon: VectorIcon,
    @JvmField val label: String,
    @JvmField val appearance: FunctionReferenceAdapter,
    @JvmField val pressed: Boolean,
    @JvmField val onClick: Boolean,
    @JvmField val onLongClick: ActionRef,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer1: Composer, mask1: Int) {
        // Nothing changed since the last composition: skip the whole group.
        if (mask1 and 11 == 2) {
            val skippingComposer = composer1 as ComposerImpl
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // Unit is written into state on every pass that is not skipped, before any layout work.
        state.value = Unit
        val scope = constraintScope
        // The hash is saved before reset so the final comparison can tell whether this pass
        // registered a different set of helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val refsScope = scope.createRefs().scope as ConstraintLayoutScope
        // The first ref constrains the header column and the second the content pane.
        val columnRef = refsScope.createRef()
        val contentRef = refsScope.createRef()

        // Vertical guideline at the start edge
        val startOffset = Dimensions.current(composer1).edgePadding
        // The post-increment gives the guideline the current id and advances the counter, so
        // helperId 0 yields startId 0 and endId 1.
        val startId = scope.helperId++
        val startHelperId = HelperId(startId)
        val startObject = scope.containerObject(startHelperId)
        startObject.putString("type", "vGuideline")
        startObject.putNumber("start", startOffset)
        // Both the constant and the offset's hash feed the helpers hash, so a different
        // edgePadding changes it and triggers onDispose at the end; the end guideline uses 5
        // instead of 1.
        scope.updateHelpersHashCode(1)
        scope.updateHelpersHashCode(startOffset.hashCode())
        val startGuideline = VerticalAnchor(startId, 0, startHelperId)

        // Vertical guideline at the end edge
        val endOffset = Dimensions.current(composer1).edgePadding
        val endId = scope.helperId++
        val endHelperId = HelperId(endId)
        val endObject = scope.containerObject(endHelperId)
        endObject.putString("type", "vGuideline")
        endObject.putNumber("end", endOffset)
        scope.updateHelpersHashCode(5)
        scope.updateHelpersHashCode(endOffset.hashCode())
        val endGuideline = VerticalAnchor(endId, 0, endHelperId)

        val titleSpacing = Dimensions.current(composer1).titleSpacing
        val contentSpacing = Dimensions.current(composer1).contentSpacing
        val modifier = EmptyModifier.INSTANCE
        val composerImpl = composer1 as ComposerImpl
        composerImpl.startReplaceGroup(1572750614)
        // Using or rather than || means every changed call runs, so each key is recorded on every
        // pass.
        val columnChanged = composerImpl.changed(startGuideline) or composerImpl.changed(endGuideline) or
                composerImpl.changed(contentRef) or composerImpl.changed(titleSpacing)
        var columnConstraints = composerImpl.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // The block is rebuilt on the first composition or when any key changed; otherwise the
        // remembered HeaderConstraints is reused.
        if (columnChanged || columnConstraints === empty) {
            columnConstraints = HeaderConstraints(startGuideline, endGuideline, contentRef, titleSpacing)
            composerImpl.updateRememberedValue(columnConstraints)
        }
        val columnBlock = columnConstraints as Function1<*, *>?
        composerImpl.end(false)
        val columnModifier = ConstraintLayoutScope.constrainAs(modifier, columnRef, columnBlock)

        // Column node holding the header
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.TOP, Alignment.START, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(composerImpl, columnModifier)
        val factory = ComposeNodeSetter.CONSTRUCTOR
        // The column node is created when the composer is inserting and reused otherwise, and its
        // policy, locals, key hash and modifier are then set on it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(ComposeNodeSetter.SET_MEASURE_POLICY, composerImpl, measurePolicy)
        ComposeUtils.updateNode(ComposeNodeSetter.SET_COMPOSITION_LOCAL_MAP, composerImpl, localMap)
        val setKeyHash = ComposeNodeSetter.SET_COMPOSITE_KEY_HASH
        // The key hash is written only when inserting or when the remembered value differs from
        // the current compound key hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeHelpersKt.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        ComposeUtils.updateNode(ComposeNodeSetter.SET_MODIFIER, composerImpl, materialized)
        HeaderComponents.headerBackground(AppColors.current(composerImpl).statusBar, composerImpl, 0)
        val flagsB = changedB
        val shiftedB = flagsB shr 12
        // For mask = 2, shl 18 gives 0x80000, which the 0x380000 mask keeps; 0x200 is always set
        // in the header's mask.
        val shiftedMask = mask shl 18
        HeaderComponents.header(
            null, null, icon, label, appearance, pressed, onClick, onLongClick, composerImpl,
            (shiftedB and 0x70000) or ((shiftedB and 0x1c00) or 0x200 or (shiftedB and 0xe000)) or
                    (0x380000 and shiftedMask) or (shiftedMask and 0x1c00000)
        )
        composerImpl.end(true)

        val background = AppColors.current(composerImpl).background()
        val textStyle = AppTypography.current(composerImpl).body
        composerImpl.startReplaceGroup(1572751949)
        val outerComposer = composer as ComposerImpl
        val contentChanged = outerComposer.changed(startGuideline) or outerComposer.changed(endGuideline) or
                outerComposer.changed(contentSpacing)
        val flagsA = changedA
        // The mask is first xored with 0x6000. flagsA = 0 gives 0x6000, above 0x4000, so selected
        // is compared. 0x4000 gives 0x2000 but matches the second test outright. 0x2000 satisfies
        // neither test.
        val changed = ((((flagsA and 0xe000) xor 0x6000) > 16384 && outerComposer.changed(selected)) ||
                (flagsA and 0x6000) == 16384) or contentChanged
        var contentConstraints = composerImpl.rememberedValue()
        if (changed || contentConstraints === empty) {
            contentConstraints = ContentConstraints(startGuideline, endGuideline, contentSpacing, selected)
            composerImpl.updateRememberedValue(contentConstraints)
        }
        val contentBlock = contentConstraints as Function1<*, *>?
        composerImpl.end(false)
        // The constrained content modifier is passed through b_2.l together with the current
        // bottomPadding.
        val contentModifier = androidx.compose.foundation.layout.b_2.l(
            ConstraintLayoutScope.constrainAs(modifier, contentRef, contentBlock),
            0.0f, 0.0f, 0.0f, Dimensions.current(composerImpl).bottomPadding, 7
        )
        val arrangement = Arrangement.BOTTOM
        // With flagsB = 0x70000, shifting right by 15 gives 0xe, which the mask keeps whole;
        // 0x30000 is always set.
        ContentPane.render(
            environment, background, textStyle, navigator, contentModifier, arrangement, composerImpl,
            ((flagsB shr 15) and 0xe) or 0x30000 or ((flagsB shr 9) and 0x1c00), 0
        )
        // onDispose runs as a side effect only when the helpers hash after this pass differs from
        // the one saved before reset.
        if (scope.helpersHashCode != helpersHashCode) {
            ComposeUtils.sideEffect(onDispose, composerImpl)
        }
    }
}
