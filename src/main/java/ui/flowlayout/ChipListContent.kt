/*
 * Renders one of two composable contents, chosen by variant, and reuses the same five untyped
 * fields for different values in each. Variant 0 draws a chip for each of the first limit items.
 * When a boolean state is set, it adds a clickable bordered chip showing how many items were left
 * out, and that chip calls onShowMore. Any other variant shows a navigation entry: it remembers a
 * dispose effect built from the entry and navigator, runs it keyed on the entry, and passes a
 * remembered content lambda to EntryOwnersProvider. A field of the wrong type for its variant
 * throws ClassCastException when cast.
 */
package ui.flowlayout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import lambdas.EntryContent
import lambdas.EntryDisposeEffect
import nav.entry.NavEntry
import nav.navigator.EntryDestination
import nav.navigator.EntryNavigator
import nav.owners.EntryOwnersProvider
import state.saveable.StateHolder
import state.snapshot.EntryList
import app.ui.theme.AppTheme
import dimens.AppDimensions
import typography.AppTypography
import app.device.dashboard.FunctionReferenceAdapter
import ui.chips.ChipItem

/**
 * For variant 0 the fields are used as a List, MutableState<Int>, MutableState<Boolean>, a () ->
 * Unit and a FunctionReferenceAdapter. For other variants they are used as a NavEntry,
 * EntryNavigator, StateHolder, EntryList and EntryDestination.
 */
class ChipListContent(
    val items: Any,
    val limit: Any,
    val visibleCount: Any,
    val onShowMore: Any,
    val itemContent: Any,
    // 0 renders the limited chip list, any other value the entry content.
    val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, paramInt: Int) {
        when (variant) {
            0 -> {
                if ((paramInt and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The number of ChipItem calls changes with the limit, so the loop is wrapped
                    // in its own replace group.
                    composer.startReplaceGroup(-954213261)
                    val list = items as List<*>
                    val limitState = limit as MutableState<Int>
                    // take returns every item when the limit is at or above the list size. For
                    // example, 7 items with limit 3 draws 3 chips. A negative limit makes take
                    // throw IllegalArgumentException.
                    for (item in list.take(limitState.value)) {
                        ChipItem(item, itemContent as FunctionReferenceAdapter, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Reading these states during composition makes a change to either one
                    // recompose this content. With 7 items and limit 3 the counter chip shows "4".
                    // If the flag is set while the limit is at or above the size, the count shown
                    // is zero or negative.
                    if ((visibleCount as MutableState<Boolean>).value) {
                        // Number of items left out of the list.
                        val hiddenCount = list.size - limitState.value
                        val modifier = Modifier
                        val background = AppTheme.colors(composer).chipBackground
                        val cornerSize = 16.dp
                        // Background and border share the same 16.dp rounded shape, so the outline
                        // follows the filled area.
                        val bordered = modifier
                            .background(background, RoundedCornerShape(cornerSize))
                            .border(1.dp, AppTheme.colors(composer).border, RoundedCornerShape(cornerSize))
                        val vertical = AppDimensions.current(composer).spacingSmall
                        // Padding is applied after the border, so it spaces the count text inside
                        // the outline.
                        val padded = bordered.padding(
                            horizontal = AppDimensions.current(composer).spacingMedium,
                            vertical = vertical
                        )
                        composer.startReplaceGroup(-954212140)
                        val role = Role.Button
                        val showMore = onShowMore as () -> Unit
                        // The click lambda is rebuilt only when a different onShowMore instance
                        // arrives or nothing has been stored yet. Otherwise the same instance is
                        // reused across recompositions.
                        val actionChanged = composer.changedInstance(showMore)
                        var onClick = composer.rememberedValue()
                        if (actionChanged || onClick == Composer.Empty) {
                            onClick = { showMore() }
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // The returned modifier, built from the padded modifier, the Button role
                        // and the remembered click lambda, becomes the counter chip's Box
                        // modifier.
                        val clickableModifier =
                            com.google.common.util.concurrent.d_2.Z(padded, role, onClick as () -> Unit)

                        // Box
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materializeModifier(clickableModifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        // The counter chip's Box node is opened here and closed by the endNode
                        // call below, with the count Text as its only child.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                        Text(
                            hiddenCount.toString(), null, AppTheme.colors(composer).chipText, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, AppTypography.current(composer).body, composer, 0, 0,
                            65530
                        )
                        composer.endNode()
                    }
                }
            }
            else -> {
                // This variant checks changed with mask 3 instead of 0xb before skipping.
                if ((paramInt and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = items as NavEntry
                    val entryChanged = composer.changedInstance(entry)
                    val navigator = limit as EntryNavigator
                    // The effect object is rebuilt when either the entry or the navigator instance
                    // changes.
                    val anyChanged = entryChanged or composer.changed(navigator)
                    var effect = composer.rememberedValue()
                    if (anyChanged || effect == Composer.Empty) {
                        effect = EntryDisposeEffect(onShowMore as EntryList, entry, navigator, 23)
                        composer.updateRememberedValue(effect)
                    }
                    // Only the entry is the key. A new navigator gives a new remembered effect
                    // object, but a running effect is disposed and restarted only when the entry
                    // changes.
                    DisposableEffect(entry, effect as DisposableEffectScope.() -> DisposableEffectResult, composer)
                    // The fixed key keeps one lambda instance across recompositions, so
                    // EntryOwnersProvider receives stable content for this entry.
                    val content = rememberComposableLambda(
                        -497631156,
                        composer,
                        EntryContent(26, itemContent as EntryDestination, entry)
                    )
                    EntryOwnersProvider(entry, visibleCount as StateHolder, content, composer, 384)
                }
            }
        }
    }
}
