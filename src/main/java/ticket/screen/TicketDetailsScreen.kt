/*
 * Restarts the ticket details content: when Compose re-runs this scope it calls ShowTicketDetails
 * again with the captured context, ticket and action reference.
 */
package ticket.screen

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.form.picker.ViewModelActionRef
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketDetails
import ticket.details.ShowTicketDetails

/** Restart lambda that recomposes the ticket details content. */
class TicketDetailsScreen(
    val context: Context,
    val ticket: TicketDetails,
    val onAction: ViewModelActionRef,
    val changed: Int,
    val variant: Int
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // The stored flags get their lowest bit set before updateChangedFlags adjusts
                // them, and the p2 value supplied by the runtime is never read.
                ShowTicketDetails(context, ticket, onAction, p1, updateChangedFlags(changed or 1))
            }
            else -> {
                ShowTicketDetails(context, ticket, onAction, p1, updateChangedFlags(changed or 1))
            }
        }
    }

}
