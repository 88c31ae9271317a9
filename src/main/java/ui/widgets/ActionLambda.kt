/*
 * Replays one of two row composables when the composer restarts a group. The constructor used
 * fixes kind, and invoke casts the stored fields back to the argument types of the row that kind
 * calls. Both paths pass the saved changed flags and defaults.
 */
package ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.input.TextInputRow
import ui.rows.IconActionRow

// Restart lambda for two composables; kind 1 reuses the fields for its text input row arguments.
class ActionLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
  private val kind: Int
  private val text: String
  /**
   * Typed Any because kind 1 stores its value string here; in the same way icon, trailingIcon,
   * content and style hold kind 1's change callback, click callback, label and hint.
   */
  private val onClick: Any
  private val icon: Any?
  private val color: Long
  private val trailingIcon: Any?
  private val content: Any?
  private val style: Any?
  private val changed: Int
  private val defaults: Int

  constructor(
    onClick: Function0<Unit>,
    icon: Int?,
    color: Long,
    text: String,
    trailingIcon: Int?,
    content: Function3<RowScope, Composer, Int, Unit>,
    style: D1.d_2,
    changed: Int,
    defaults: Int,
  ) : super(2) {
    this.kind = 0
    this.onClick = onClick
    this.icon = icon
    this.color = color
    this.text = text
    this.trailingIcon = trailingIcon
    this.content = content
    this.style = style
    this.changed = changed
    this.defaults = defaults
  }

  /**
   * Sets kind 1. The field each argument lands in must match the cast in invoke's else branch, or
   * recomposition throws ClassCastException.
   */
  constructor(
    text: String,
    value: String,
    onValueChange: Function1<String, Unit>,
    onClick: Function0<Unit>,
    label: String,
    color: Long,
    hint: String,
    changed: Int,
    defaults: Int,
  ) : super(2) {
    this.kind = 1
    this.text = text
    this.onClick = value
    this.icon = onValueChange
    this.trailingIcon = onClick
    this.content = label
    this.color = color
    this.style = hint
    this.changed = changed
    this.defaults = defaults
  }

  override fun invoke(p1: Composer, p2: Int) {
    // Only 0 is tested, so every other kind takes the text input row.
    when (kind) {
      0 -> {
        // changed or 1 sets the lowest flag bit before updateChangedFlags adjusts the value for
        // the callee: a stored 4 goes out as 5, and 5 stays 5.
        IconActionRow(
          onClick as Function0<Unit>,
          icon as Int?,
          color,
          text,
          trailingIcon as Int?,
          content as Function3<RowScope, Composer, Int, Unit>,
          style as D1.d_2,
          p1,
          updateChangedFlags(changed or 1),
          defaults,
        )
      }

      else -> {
        TextInputRow(
          text,
          onClick as String,
          icon as Function1<String, Unit>,
          trailingIcon as Function0<Unit>,
          content as String,
          color,
          style as String,
          p1,
          updateChangedFlags(changed or 1),
          defaults,
        )
      }
    }
  }
}
