/*
 * Click handler that calls the optional action only when the enabled flag captured at construction
 * is true.
 */
package app.ticket.ui

import kotlin.jvm.internal.Lambda

/** Runs [action], if present, only while [enabled]. */
class NullableActionInvoker(
    val variant: Int,
    val action: (() -> Unit)?,
    val enabled: Boolean,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Both branches act the same. TicketNoteContent passes 0 for the icon and 1 for the action
        // text.
        when (variant) {
            0 -> {
                if (enabled) {
                    val action = this.action
                    action?.invoke()
                }
            }
            else -> {
                if (enabled) {
                    val action = this.action
                    action?.invoke()
                }
            }
        }
    }
}
