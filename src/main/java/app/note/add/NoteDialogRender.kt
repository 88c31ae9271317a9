/*
 * Forwards its captured note text, attachments, error flag and callbacks to NoteEditorBody with
 * the composer it is given. The `changed` argument is ignored. The stored changedFlags has its
 * lowest bit forced on by `or 1` before updateChangedFlags runs.
 */
package app.note.add

import androidx.compose.runtime.Composer
import app.login.ui.PasswordActionAdapter
import app.mfa2.FunctionReferenceAdapter
import app.notes.NoteEditorBody
import app.ui.model.UiState
import app.ui.state.ComposeUtils

class NoteDialogRender(
    val theme: UiState,
    val noteText: String,
    val onNoteChange: PasswordActionAdapter,
    val isEnabled: Boolean,
    val attachments: List<*>,
    val onRemoveAttachment: PasswordActionAdapter,
    val onSubmit: FunctionReferenceAdapter,
    val showError: Boolean,
    val onDismissError: FunctionReferenceAdapter,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        NoteEditorBody(
            theme,
            noteText,
            onNoteChange,
            isEnabled,
            attachments,
            onRemoveAttachment,
            onSubmit,
            showError,
            onDismissError,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1)
        )
    }
}
