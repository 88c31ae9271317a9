/*
 * Composes a text field from its stored parameters. It skips when unchanged. Otherwise it builds a
 * field modifier, a cursor brush and a decoration lambda, and passes them with the remaining
 * parameters to L.j.a. The error state affects three things: the semantics on the modifier, the
 * cursor color, and the isError value handed to FieldDecorationBox.
 */
package app.flow2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.res.SiliconeBackend
import kotlin.jvm.internal.Lambda

internal class TextFieldContent(
  private val modifier: Modifier,
  private val isError: Boolean,
  private val colors: TextFieldColors,
  private val value: String,
  private val onValueChange: (String) -> Unit,
  private val enabled: Boolean,
  private val readOnly: Boolean,
  private val textStyle: TextStyle,
  private val keyboardOptions: L.Z_2,
  private val keyboardActions: L.Y_2,
  private val singleLine: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val visualTransformation: W0.J_2,
  private val interactionSource: C.k_2,
  private val label: Function2<Composer, Int, Unit>?,
  private val placeholder: Function2<Composer, Int, Unit>?,
  private val leadingIcon: Function2<Composer, Int, Unit>?,
  private val trailingIcon: Function2<Composer, Int, Unit>?,
  private val prefix: Function2<Composer, Int, Unit>?,
  private val suffix: Function2<Composer, Int, Unit>?,
  private val supportingText: Function2<Composer, Int, Unit>?,
  private val shape: Shape,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The string is looked up on every pass that is not skipped, even when isError is false, so
      // it is ready for the semantics block.
      val errorText = SiliconeBackend.getString(composer, 2131820677)
      // The error text is only exposed through semantics while in the error state.
      val fieldModifier = androidx.compose.foundation.layout.c_2.a(
        if (isError) {
          // mergeDescendants = false keeps this node's semantics separate from those of its
          // children while adding the error description.
          modifier.semantics(mergeDescendants = false) { error(errorText) }
        } else {
          modifier
        },
        FieldMetrics.minWidth,
        FieldMetrics.minHeight,
      )
      // The brush is a solid fill of one of the two cursor colors from colors. For example,
      // isError true selects errorCursorColor.
      val cursorColor = if (isError) colors.errorCursorColor else colors.cursorColor
      val cursorBrush = SolidColor(cursorColor)
      // FieldDecorationBox receives the same value, visualTransformation, interactionSource,
      // singleLine, enabled and isError that the field receives, so the decoration matches the
      // field's input state.
      val decorationBox = e0.b_2.c(
        -288211827,
        composer,
        FieldDecorationBox(
          value,
          enabled,
          singleLine,
          visualTransformation,
          interactionSource,
          isError,
          label,
          placeholder,
          leadingIcon,
          trailingIcon,
          prefix,
          suffix,
          supportingText,
          shape,
          colors,
        ),
      )
      // onValueChange is handed over as is, so edits go straight to the caller. The text shown is
      // always the value held here.
      L.j.a(
        value,
        onValueChange,
        fieldModifier,
        enabled,
        readOnly,
        textStyle,
        keyboardOptions,
        keyboardActions,
        singleLine,
        maxLines,
        minLines,
        visualTransformation,
        null,
        interactionSource,
        cursorBrush,
        decorationBox,
        composer,
        0,
        196608,
      )
    }
  }
}
