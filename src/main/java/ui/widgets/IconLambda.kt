/*
 * Replays ColoredActionButton with its stored label, enabled state, icon, click callback, trailing
 * slot and both colors. Unlike the other button lambdas, it passes no defaults value.
 */
package ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.buttons.ColoredActionButton

class IconLambda(
  private val text: String,
  private val enabled: Boolean,
  private val icon: Int?,
  private val onClick: Function0<Unit>,
  private val trailing: Function3<RowScope, Composer, Int, Unit>,
  private val containerColor: Long,
  private val contentColor: Long,
  private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Flags go out as updateChangedFlags(changed or 1), so a stored 8 is sent as
    // updateChangedFlags(9).
    ColoredActionButton(text, enabled, icon, onClick, trailing, containerColor, contentColor, p1, updateChangedFlags(changed or 1))
  }
}
