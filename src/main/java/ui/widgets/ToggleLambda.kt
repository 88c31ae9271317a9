/*
 * Kind 0 renders an icon button only when visible is true and both the icon id and the click
 * callback are non-null. Kind 1 checks the packed size. With a specified size, it wraps the
 * P.V_2.e call in a Row sized from that value; otherwise it passes the stored modifier straight to
 * that call.
 */
package ui.widgets

import S.z0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.icons.TintedIconLambda

// Kind 0 shows an icon button; kind 1 reuses the fields as a packed size, an alignment flag, a modifier and the state behind the handle icon.
class ToggleLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  private val kind: Int
  private val tint: Long
  private val visible: Boolean
  private val icon: Any?
  private val action: Any?

  constructor(
    size: Long,
    left: Boolean,
    modifier: Modifier,
    source: P.l_2,
  ) : super(2) {
    this.kind = 1
    this.tint = size
    this.visible = left
    this.icon = modifier
    this.action = source
  }

  constructor(
    visible: Boolean,
    icon: Int?,
    onClick: Function0<Unit>?,
    tint: Long,
  ) : super(2) {
    this.kind = 0
    this.visible = visible
    this.icon = icon
    this.action = onClick
    this.tint = tint
  }

  @Composable
  override fun invoke(p1: Composer, p2: Int) {
    when (kind) {
      0 -> if ((p2 and 0b1011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else if (visible) {
        val iconRes = icon as Int?
        if (iconRes != null) {
          val onClick = action as Function0<Unit>?
          if (onClick != null) {
            // The tinted icon is wrapped in a keyed composable lambda and passed to z0_2.f
            // together with the click callback.
            z0_2.f(onClick, null, false, null, null, e0.b_2.b(1044321114, p1, TintedIconLambda(iconRes, tint)), p1, 196608, 30)
          }
        }
      }

      else -> if ((p2 and 0b0011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        val source = action as P.l_2
        // 9205357640488583168L is the packed "unspecified" size
        if (tint != 9205357640488583168L) {
          // The Row applies the stored modifier with two values unpacked from the size. The
          // visible flag chooses between D.c_2.b and D.c_2.a for the arrangement.
          Row(
            modifier = androidx.compose.foundation.layout.c_2.i(icon as Modifier, d1.g_2.b(tint), d1.g_2.a(tint), 0.0F, 0.0F, 12),
            horizontalArrangement = if (visible) D.c_2.b else D.c_2.a,
          ) {
            // remember keyed on source rebuilds the value only when a different source instance
            // arrives. This branch passes 0 to P.a_2, and the unsized branch passes 1.
            val iconVisible = remember(source) { P.a_2(source, 0) }
            P.V_2.e(Modifier, iconVisible, visible, p1, 6)
          }
        } else {
          val iconVisible = remember(source) { P.a_2(source, 1) }
          P.V_2.e(icon as Modifier, iconVisible, visible, p1, 0)
        }
      }
    }
  }
}
