/*
 * Function object that forwards thirteen captured arguments and three flag words to Button.draw,
 * together with the Composer it is invoked with.
 */
package layout

import app.support2.Button
import app.navigation2.ButtonColors
import app.navigation2.ButtonShape
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils
import runtime.Composer
import text.TextStyleOverride
import ui.Modifier

class TextFieldContentLambda(
    val state: Modifier,
    val title: String,
    val description: String,
    val onClick: Function1<Any?, Any?>,
    val content: Function2<Composer, Int, Unit>,
    val enabled: Boolean,
    val text: String,
    val hint: String,
    val supportingText: String,
    val textStyle: TextStyleOverride,
    val shape: ButtonShape,
    val colors: ButtonColors,
    val singleLine: Boolean,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored. Only changed gets bit 0 set before updateChangedFlags, changed1 passes
     * through updateChangedFlags unchanged, and changed2 is forwarded as is, so the three words
     * must keep Button.draw's parameter order.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        Button.draw(
            this.state,
            this.title,
            this.description,
            this.onClick,
            this.content,
            this.enabled,
            this.text,
            this.hint,
            this.supportingText,
            this.textStyle,
            this.shape,
            this.colors,
            this.singleLine,
            p1,
            ComposeUtils.updateChangedFlags(this.changed or 1),
            ComposeUtils.updateChangedFlags(this.changed1),
            this.changed2,
        )
    }
}
