/*
 * Restart lambda with three paths chosen by kind, each reading its stored fields back through
 * casts. The three-argument constructor always yields kind 0 with a String in content. The
 * four-argument constructor takes kind from its caller and stores a composable in content.
 */
package ui.widgets

import A.O_2
import D.g0_2
import S.O2_2
import S.P2_2
import T.Q_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.util.concurrent.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.components.HorizontalSpacer
import ui.theme.colors.appColors
import ui.theme.dimensions.appDimensions
import ui.theme.typography.appTypography

// Kind 0 draws an optional icon before a single-line title; kinds 1 and 2 hand the color and a text style to nested content.
class TitleLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  private val kind: Int
  private val accent: Color
  private val icon: Any?
  private val content: Any?

  constructor(
    accent: Color,
    icon: Any?,
    content: Function2<Composer, Int, Unit>,
    kind: Int,
  ) : super(2) {
    // Kind 0's branch casts content to String, so this constructor fits only kinds 1 and 2, whose
    // casts expect other types.
    this.kind = kind
    this.accent = accent
    this.icon = icon
    this.content = content
  }

  constructor(
    icon: Int?,
    accent: Color,
    text: String,
  ) : super(2) {
    this.kind = 0
    this.icon = icon
    this.accent = accent
    this.content = text
  }

  @Composable
  override fun invoke(p1: Composer, p2: Int) {
    when (kind) {
      0 -> if ((p2 and 0b1011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        Row(verticalAlignment = Alignment.CenterVertically) {
          // A null icon leaves out only the Icon; the spacer still comes before the text.
          val iconRes = icon as Int?
          if (iconRes != null) {
            Icon(painterResource(iconRes), null, Modifier.size(20.dp), accent)
          }
          HorizontalSpacer(appDimensions().smallSpacing)
          Text(
            content as String,
            color = appColors().secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body,
          )
        }
      }

      // Kinds 1 and 2 mask with 0b0011 instead, so bit 3 does not block skipping: p2 10 gives 2
      // here but stays 10 under kind 0's mask.
      1 -> if ((p2 and 0b0011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        // Reads the current value for key P2_2.a from the composer and passes its m field on as
        // the style in the call below.
        val textStyle = (p1.consume(P2_2.a) as O2_2).m
        val rowContent = e0.b_2.c(1327513942, p1, O_2(15, icon as g0_2, content as e0.a_2))
        d_2.N(accent, textStyle, rowContent, p1, 384)
      }

      else -> if ((p2 and 0b0011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        // Here icon must hold a TextStyle and content a two-argument composable, so the
        // four-argument constructor needs those for kind 2.
        Q_2.b(accent, icon as TextStyle, content as Function2<Composer, Int, Unit>, p1, 0)
      }
    }
  }
}
