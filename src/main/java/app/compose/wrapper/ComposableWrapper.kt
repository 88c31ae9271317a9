/*
 * Packs the arguments of one of two composable calls into a lambda taking a Composer and an Int,
 * so the call can be made later. The constructor used fixes the kind, and invoke makes the call
 * that matches it.
 */
package app.compose.wrapper

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.util.DividerHelper
import app.ui.compose4.ComposeHelpers
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke. content holds a Modifier when kind is 0 and a () -> Unit when
 * kind is 1, and the casts in invoke depend on the two constructors setting these pairs together.
 */
class ComposableWrapper private constructor(
  private val kind: Int,
  private val key: Int,
  private val changedA: Int,
  private val changedB: Int,
  private val content: Any,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  constructor(
    cursorSlot: Int,
    smoothingType: Int,
    strokeStyle: Int,
    modifier: Modifier,
  ) : this(
    kind = 0,
    key = cursorSlot,
    changedA = smoothingType,
    changedB = strokeStyle,
    content = modifier,
  )

  constructor(
    unitPtr: Int,
    continuation: () -> Unit,
    actionName: Int,
    code: Int,
  ) : this(
    kind = 1,
    key = unitPtr,
    changedA = actionName,
    changedB = code,
    content = continuation,
  )

  /**
   * The stored flags are ORed with 1 before updateChangedFlags, so a stored value of 6 reaches the
   * callee as updateChangedFlags(7). Kind 1 also passes changedB on unchanged.
   */
  override fun invoke(cursorSlot: Composer, modifier: Int) {
    // Kind 0 carries its change flags in changedB, kind 1 in changedA.
    when (kind) {
      0 -> ComposeHelpers.IconLabel(
        key,
        changedA,
        content as Modifier,
        cursorSlot,
        updateChangedFlags(changedB or 1),
      )
      else -> DividerHelper.showStatusBanner(
        key,
        content as () -> Unit,
        cursorSlot,
        updateChangedFlags(changedA or 1),
        changedB,
      )
    }
  }
}
