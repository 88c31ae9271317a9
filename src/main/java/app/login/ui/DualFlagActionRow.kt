/*
 * Draws a horizontal row holding a status badge, a gap and an action row, as a composable lambda
 * that receives the composer and a changed bitmask. invoke first decides whether to skip. It then
 * emits a reusable layout node, sets the node's measure policy, locals, composite key hash and
 * modifier, composes the three children into it and closes it with end(true). kind chooses only
 * the type the callback is cast to before it reaches ActionControls.actionRow, and the four
 * branches otherwise run the same steps. enabled feeds the badge and flag feeds the action row.
 */
package app.login.ui

import app.form.picker.UiCallbackAdapter
import dimens.AppDimensions
import badges.StatusBadge
import controls.ActionControls
import helpers.NodeHelpers
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.RowLayout
import node.NodeSetters
import runtime.Composer
import runtime.ComposerHelpers
import runtime.ComposerImpl
import spacing.Spacers
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

/**
 * All captured fields are val, so showing different tag, enabled, flag or callback values needs a
 * new instance.
 */
class DualFlagActionRow(
    val tag: String,
    val enabled: Boolean,
    val flag: Boolean,
    val callback: FunctionReferenceImpl,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * composer must be a ComposerImpl and changed a Number, since both are cast and any other type
     * throws ClassCastException. The result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composer as Composer
                // Skips only when the changed bits masked by 0xb equal 2 and the composer can
                // skip. For example, changed 2 gives 2 and changed 6 also gives 2, so both may
                // skip, while changed 3 gives 3 and composes.
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (tag.length > 0) {
                    val verticalAlignment = Alignments.centerVertically
                    val modifier = EmptyModifier.INSTANCE
                    // The row lays children out from the start and centers them vertically, and 48
                    // is passed as-is as the last argument.
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val impl = composer as ComposerImpl
                    // The key hash, local map and materialized modifier are all taken before
                    // startReusableNode and applied to the node after it is created or reused.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the row node, then apply its measure policy, locals, key hash and modifier
                    impl.startReusableNode()
                    // A fresh node is created from nodeFactory only while the composer is
                    // inserting. On later passes the existing node is reused, so the setters below
                    // run in both cases.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    ComposerHelpers.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash costs no update on recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(NodeSetters.setModifier, composer, materialized)
                    // Children are composed in the order badge, spacer, action row, which is also
                    // their left-to-right order in a start-arranged row.
                    StatusBadge.show(enabled, composer, 0)
                    // The gap width comes from the current AppDimensions read through the
                    // composer, so it follows whatever dimensions are in scope at this point.
                    Spacers.horizontal(AppDimensions.current(composer).gap, composer, 0)
                    // Kind 0 treats the callback as a UiCallbackAdapter, while kinds 1, 2 and
                    // every other value treat it as a CredentialStore. A callback of the wrong
                    // class throws ClassCastException at this cast.
                    val callback = this.callback as UiCallbackAdapter
                    ActionControls.actionRow(flag, callback, composer, 0)
                    // end(true) closes the node opened by startReusableNode. It is reached only on
                    // the composing path, so skipped or empty-tag calls neither open nor close a
                    // node.
                    impl.end(true)
                }
                return Unit
            }
            // Same steps as kind 0 except for the callback cast.
            1 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (tag.length > 0) {
                    val verticalAlignment = Alignments.centerVertically
                    val modifier = EmptyModifier.INSTANCE
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    ComposerHelpers.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(NodeSetters.setModifier, composer, materialized)
                    StatusBadge.show(enabled, composer, 0)
                    Spacers.horizontal(AppDimensions.current(composer).gap, composer, 0)
                    val callback = this.callback as CredentialStore
                    ActionControls.actionRow(flag, callback, composer, 0)
                    impl.end(true)
                }
                return Unit
            }
            // Identical to kind 1, including the CredentialStore cast.
            2 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (tag.length > 0) {
                    val verticalAlignment = Alignments.centerVertically
                    val modifier = EmptyModifier.INSTANCE
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    ComposerHelpers.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(NodeSetters.setModifier, composer, materialized)
                    StatusBadge.show(enabled, composer, 0)
                    Spacers.horizontal(AppDimensions.current(composer).gap, composer, 0)
                    val callback = this.callback as CredentialStore
                    ActionControls.actionRow(flag, callback, composer, 0)
                    impl.end(true)
                }
                return Unit
            }
            else -> {
                // Fallback for any kind other than 0, 1 and 2, again identical to kind 1.
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (tag.length > 0) {
                    val verticalAlignment = Alignments.centerVertically
                    val modifier = EmptyModifier.INSTANCE
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    ComposerHelpers.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(NodeSetters.setModifier, composer, materialized)
                    StatusBadge.show(enabled, composer, 0)
                    Spacers.horizontal(AppDimensions.current(composer).gap, composer, 0)
                    val callback = this.callback as CredentialStore
                    ActionControls.actionRow(flag, callback, composer, 0)
                    impl.end(true)
                }
                return Unit
            }
        }
    }
}
