/*
 * Stores the full argument list of ComposeHelpers.ListContent, including a second callback, a
 * label, a sort option and padding, and makes the call again with a given composer. Several
 * parameters share a type: there are five ViewModelActionRef values and two UiCallbackAdapter
 * values, so only their position tells them apart.
 */
package app.knowledge.ui

import androidx.compose.runtime.Composer
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import app.ticket.notes.TicketNotesState
import app.ui.compose2.ComposeUtils
import app.ui.compose4.ComposeHelpers
import layout.ContentPadding
import screen.ScreenState

/**
 * Composable lambda that renders the list content.
 */
internal class ListContentLambda(
    private val screenState: ScreenState,
    private val notesState: TicketNotesState,
    private val onAction: () -> Unit,
    private val text: String?,
    private val secondText: String?,
    private val index: Int,
    private val callback: UiCallbackAdapter,
    private val enabled: Boolean,
    private val firstAction: ViewModelActionRef,
    private val secondAction: ViewModelActionRef,
    private val thirdAction: ViewModelActionRef,
    private val content: (Composer, Int) -> Unit,
    private val sortOption: SortOrder,
    private val secondCallback: UiCallbackAdapter,
    private val label: String?,
    private val fourthAction: ViewModelActionRef,
    private val fifthAction: ViewModelActionRef,
    private val padding: ContentPadding,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The arguments must keep the constructor's order, because same-typed values could be
        // swapped without a compile error. The changed mask gets bit 0 set before
        // updateChangedFlags, so 8 becomes 9. The defaults mask goes through updateChangedFlags
        // unchanged.
        ComposeHelpers.ListContent(screenState, notesState, onAction, text, secondText, index, callback, enabled, firstAction, secondAction, thirdAction, content, sortOption, secondCallback, label, fourthAction, fifthAction, padding, composer, ComposeUtils.updateChangedFlags(changed or 0x00000001), ComposeUtils.updateChangedFlags(defaults))
    }
}
