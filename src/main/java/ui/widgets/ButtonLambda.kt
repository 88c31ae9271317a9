/*
 * Recomposes one of three action buttons with the same arguments. Kind 0 picks the primary button,
 * 1 the secondary and any other value the tertiary. Each call gets the stored flags with bit 0
 * forced on, plus the stored defaults.
 */
package ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.buttons.PrimaryActionButton
import ui.buttons.SecondaryActionButton
import ui.buttons.TertiaryActionButton

// Restart lambda shared by three action button variants; kind picks the one to recompose.
class ButtonLambda(
  private val text: String,
  private val enabled: Boolean,
  private val onClick: Function0<Unit>,
  private val icon: Int?,
  private val trailing: Function3<RowScope, Composer, Int, Unit>,
  private val changed: Int,
  private val defaults: Int,
  private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * The composer comes from p1 on each call, while the flags come from the constructor: a stored
   * changed of 6 goes out as updateChangedFlags(7).
   */
  override fun invoke(p1: Composer, p2: Int) {
    when (kind) {
      0 -> {
        PrimaryActionButton(text, enabled, onClick, icon, trailing, p1, updateChangedFlags(changed or 1), defaults)
      }

      1 -> {
        SecondaryActionButton(text, enabled, onClick, icon, trailing, p1, updateChangedFlags(changed or 1), defaults)
      }

      else -> {
        TertiaryActionButton(text, enabled, onClick, icon, trailing, p1, updateChangedFlags(changed or 1), defaults)
      }
    }
  }
}
