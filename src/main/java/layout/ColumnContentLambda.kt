/*
 * Function object that calls VectorRenderer.render with the ten values it captured and the
 * Composer it is invoked with.
 */
package layout

import app.ticket.form.CcFormInvokeAction
import kotlin.jvm.internal.Lambda
import app.dashboard.VectorRenderer
import runtime.ComposeUtils
import runtime.Composer
import ui.Modifier

class ColumnContentLambda(
    val state: Modifier,
    val title: String,
    val items: ArrayList<*>,
    val enabled: Boolean,
    val label: String,
    val subtitle: String,
    val checked: Boolean,
    val selected: Boolean,
    val visible: Boolean,
    val style: CcFormInvokeAction,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored; flags gets bit 0 set before passing through updateChangedFlags, so the
     * forwarded mask always has that bit.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        VectorRenderer.render(
            this.state,
            this.title,
            this.items,
            this.enabled,
            this.label,
            this.subtitle,
            this.checked,
            this.selected,
            this.visible,
            this.style,
            p1,
            ComposeUtils.updateChangedFlags(this.flags or 1),
        )
    }
}
