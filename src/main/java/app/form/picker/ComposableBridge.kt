/*
 * Acts as a restart function taking a Composer and an Int: type 0 calls d_2.u and any other type
 * calls FormComponents.ConfirmButton, both with the captured enabled flag, content and changed
 * bits with bit 0 set.
 */
package app.form.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.form.components.FormComponents

class ComposableBridge(
    private val changed: Int,
    private val type: Int,
    private val content: () -> Unit,
    private val enabled: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedInt: Int) {
        // Only type 0 passes the flags through updateChangedFlags.
        when (type) {
            0 -> {
                com.google.common.util.concurrent.d_2.u(
                    enabled,
                    content,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                FormComponents.ConfirmButton(
                    enabled,
                    content,
                    composer,
                    changed or 1
                )
            }
        }
    }
}
