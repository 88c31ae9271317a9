/*
 * Composes a two-row bar as one layout node. The top row carries the navigation icon, title and
 * actions. The bottom row carries a second title, with empty navigation and action slots. invoke
 * either skips when nothing changed, or emits the node, sets its measure policy, composition
 * locals, key hash and modifier, composes both AppBarRow calls as its children, and then closes
 * the node. The bottom row's offset provider is remembered in the composer and rebuilt when the
 * density changes.
 */
package app.flow2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.ui.compose4.ComposeHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SearchBarContent(
  private val insets: D.v0_2,
  private val topRowHeight: Float,
  private val colors: SearchBarStyle,
  private val topTitle: e0.a_2,
  private val topTitleStyle: TextStyle,
  private val topTitleAlpha: Float,
  private val topTitleHidden: Boolean,
  private val navigationIcon: Function2<Composer, Int, Unit>,
  private val actions: e0.a_2,
  private val totalHeight: Float,
  private val density: D1.d_2,
  private val bottomTitle: e0.a_2,
  private val bottomTitleStyle: TextStyle,
  private val bottomTitleAlpha: Float,
  private val bottomTitleOffset: Ref.IntRef,
  private val bottomTitleHidden: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Low two bits equal to 2 mean no argument changed. The group is skipped only in that case,
    // and only when the composer allows skipping.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // A single layout node stacking the two bar rows vertically.
      val measurePolicy = D.u_2.a(D.j.c, i0.b_2.B, composer, 0)
      val keyHash = composer.compositeKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = i0.a_2.d(composer, Modifier)
      composer.startReusableNode()
      // A node is created while inserting. Otherwise the existing node is reused, and the setters
      // below update it in place.
      if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
      } else {
        composer.useNode()
      }
      W.d_2.V(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
      W.d_2.V(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
      // The key hash is applied to the node only when inserting or when the remembered hash
      // differs, so an unchanged hash costs no apply.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        composer.updateRememberedValue(keyHash)
        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
      }
      W.d_2.V(ComposeUiNode.SetModifier, composer, materialized)

      val topModifier = androidx.compose.foundation.layout.c_2.f(
        ComposeHelpers.clipped(D.z0_2.a(Modifier, insets)),
        0.0f,
        topRowHeight,
        1,
      )
      val centered = D.j.e
      val start = D.j.a
      AppBarRow(
        topModifier,
        ZeroOffsetProvider(),
        colors.iconColor,
        colors.titleColor,
        colors.actionColor,
        topTitle,
        topTitleStyle,
        topTitleAlpha,
        centered,
        start,
        0,
        topTitleHidden,
        navigationIcon,
        actions,
        composer,
        905969712,
        3078,
      )

      // The top row gets topRowHeight and the bottom row gets the remainder. For example,
      // totalHeight 112 and topRowHeight 64 give the bottom row 48.
      val bottomModifier = androidx.compose.foundation.layout.c_2.f(
        ComposeHelpers.clipped(D.z0_2.a(Modifier, D.e0_2(insets, D.c_2.g))),
        0.0f,
        totalHeight - topRowHeight,
        1,
      )
      // The offset provider is kept across recompositions until the density changes.
      val densityChanged = composer.changed(density)
      var offsetProvider = composer.rememberedValue()
      if (densityChanged || offsetProvider == Composer.Empty) {
        offsetProvider = ScopedOffsetProvider(density, 1)
        composer.updateRememberedValue(offsetProvider)
      }
      AppBarRow(
        bottomModifier,
        offsetProvider as OffsetProvider,
        colors.iconColor,
        colors.titleColor,
        colors.actionColor,
        bottomTitle,
        bottomTitleStyle,
        bottomTitleAlpha,
        D.j.d,
        start,
        bottomTitleOffset.element,
        bottomTitleHidden,
        BarSlots.emptyNavigation,
        BarSlots.emptyActions,
        composer,
        905969664,
        3456,
      )
      // Closes the node opened by startReusableNode, so both AppBarRow calls above become its
      // children.
      composer.endNode()
    }
  }
}
