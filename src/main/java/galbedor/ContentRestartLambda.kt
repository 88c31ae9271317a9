/*
 * Re-calls one of two composables with the arguments captured at construction, so Compose can
 * restart that scope on recomposition. Mode 0 picks the search screen and any other value picks
 * the CC content; both receive the same eight arguments in the same order.
 */
package galbedor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.composables.showCcContent
import app.ui.compose4.ComposeHelpers
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem

/**
 * Restart lambda that recomposes the CC search screen (mode 0) or the CC content.
 */
internal class ContentRestartLambda(
    private val action: Function0<Unit>,
    private val onItem: Function1<SelectableCCItem, Unit>,
    private val onTextChange: Function1<String, Unit>,
    private val items: ArrayList<CCItem>,
    private val text: String,
    private val viewModel: GalbeDorViewModel,
    private val flags: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            // The incoming changed value is ignored; the captured flags get bit 0 set before
            // updateChangedFlags, which Compose reads as a forced re-run of the restarted call.
            ComposeHelpers.SearchScreen(
                action, onItem, onTextChange, items, text, viewModel, composer, updateChangedFlags(flags or 1)
            )
        } else {
            showCcContent(
                action, onItem, onTextChange, items, text, viewModel, composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
