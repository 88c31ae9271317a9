/*
 * Draws the stored text in the stored color inside a composeContent(0) call. Kind 0 uses the body
 * style and any other kind uses the caption style.
 */
package ui.widgets

import androidx.compose.material3.Text
import app.compose.lambda.composeContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.theme.typography.appTypography

class CaptionLambda(
  private val kind: Int,
  private val color: Color,
  private val text: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    when (kind) {
      // Skips when p2 and 0b1011 equals 0b0010 and the composer is skipping: p2 2 gives 2 and
      // skips, while p2 3 gives 3 and draws.
      0 -> if ((p2 and 0b1011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        p1.composeContent(0) { Text(text, color = color, style = appTypography().body) }
      }

      else -> if ((p2 and 0b1011) == 0b0010 && p1.skipping) p1.skipToGroupEnd() else {
        p1.composeContent(0) { Text(text, color = color, style = appTypography().caption) }
      }
    }
  }
}
