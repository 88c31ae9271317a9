/*
 * Repeats a call to ComposeHelpers.FormContent with the stored screen state, notes state, actions,
 * sort option, callback, text and content. Only the composer is supplied at call time.
 */
package app.knowledge.ui

import androidx.compose.runtime.Composer
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.ticket.notes.TicketNotesState
import app.ui.compose2.ComposeUtils
import app.ui.compose4.ComposeHelpers
import screen.ScreenState

/**
 * Composable lambda that renders the form content.
 */
class FormContentLambda(
    private val screenState: ScreenState,
    private val notesState: TicketNotesState,
    private val enabled: Boolean,
    private val firstAction: ViewModelActionRef,
    private val secondAction: ViewModelActionRef,
    private val thirdAction: ViewModelActionRef,
    private val sortOption: SortOrder,
    private val callback: UiCallbackAdapter,
    private val text: String?,
    private val content: (Composer, Int) -> Unit,
    private val fourthAction: ViewModelActionRef,
    private val fifthAction: ViewModelActionRef,
    private val flags: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		// Values go out in the constructor's order, with the composer just before the two masks.
		// The flags mask is OR-ed with 1 before updateChangedFlags, so 6 becomes 7. The changed
		// mask is only passed through updateChangedFlags.
		ComposeHelpers.FormContent(
			screenState,
			notesState,
			enabled,
			firstAction,
			secondAction,
			thirdAction,
			sortOption,
			callback,
			text,
			content,
			fourthAction,
			fifthAction,
			p1,
			ComposeUtils.updateChangedFlags(flags or 0x00000001),
			ComposeUtils.updateChangedFlags(changed)
		)
	}
}
