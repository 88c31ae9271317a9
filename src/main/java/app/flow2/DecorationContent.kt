/*
 * Stores every argument of a DecorationBox call so the call can be replayed as a Composer lambda.
 * invoke forwards the arguments unchanged along with the composer it receives.
 */
package app.flow2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Decorate a text field.
 */
internal class DecorationContent(
  private val textField: Function2<Composer, Int, Unit>,
  private val label: e0.a_2,
  private val placeholder: e0.a_2,
  private val leading: e0.a_2,
  private val trailing: e0.a_2,
  private val prefix: e0.a_2,
  private val suffix: e0.a_2,
  private val singleLine: Boolean,
  private val animationProgress: Float,
  private val container: e0.a_2,
  private val supporting: e0.a_2,
  private val paddingValues: D.g0_2,
  private val changed: Int,
  private val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changedFlags: Int,
  ) {
    // changed is ORed with 1 before updateChangedFlags, while changed1 goes through
    // updateChangedFlags alone. For example, a stored changed of 4 arrives as
    // updateChangedFlags(5).
    DecorationBox(
      textField,
      label,
      placeholder,
      leading,
      trailing,
      prefix,
      suffix,
      singleLine,
      animationProgress,
      container,
      supporting,
      paddingValues,
      composer,
      updateChangedFlags(changed or 1),
      updateChangedFlags(changed1),
    )
  }
}
