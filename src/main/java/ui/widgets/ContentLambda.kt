/*
 * The three preallocated instances differ only in kind, and every kind runs the same test, so they
 * behave the same.
 */
package ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// Empty row-scoped slot content; it only lets the composer skip its group when nothing changed.
class ContentLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
    when (kind) {
      // p3 and 0b01010001 keeps bits 0, 4 and 6. p3 16 gives 16 and skips while skipping; p3 17
      // gives 17 and falls through to an empty body.
      0 -> if ((p3 and 0b01010001) == 0b00010000 && p2.skipping) p2.skipToGroupEnd()
      1 -> if ((p3 and 0b01010001) == 0b00010000 && p2.skipping) p2.skipToGroupEnd()
      else -> if ((p3 and 0b01010001) == 0b00010000 && p2.skipping) p2.skipToGroupEnd()
    }
  }

  companion object {
    @JvmField
    val SLOT_ZERO = ContentLambda(3, 0)

    @JvmField
    val SLOT_ONE = ContentLambda(3, 1)

    @JvmField
    val SLOT_TWO = ContentLambda(3, 2)
  }
}
