/*
 * Re-renders AttachmentSection with the arguments captured when it was built. Compose can call it
 * again with a composer. The `changed` value that comes in is ignored; the stored flag words are
 * passed instead.
 */
package app.note.add

import androidx.compose.runtime.Composer
import app.login.ui.PasswordActionAdapter
import app.mfa2.FunctionReferenceAdapter
import app.notes.AttachmentSection
import app.ui.layout.ComposableContent
import app.ui.model.UiState
import app.ui.state.ComposeUtils

class AttachmentsDialogRender(
    val state: LoadBlock,
    val theme: UiState,
    val onDismiss: NoteActionReference,
    val onConfirm: NoteActionReference,
    val text: String,
    val onTextChange: PasswordActionAdapter,
    val enabled: Boolean,
    val attachments: List<*>,
    val onRemove: PasswordActionAdapter,
    val onSubmit: FunctionReferenceAdapter,
    val showError: Boolean,
    val onErrorDismiss: FunctionReferenceAdapter,
    val modifier: ComposableContent,
    val changedFlags: Int,
    val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the first flag word is forced on by `or 1` before updateChangedFlags
        // runs, so 6 becomes 7. changedFlags2 is passed without that step.
        AttachmentSection(
            state,
            theme,
            onDismiss,
            onConfirm,
            text,
            onTextChange,
            enabled,
            attachments,
            onRemove,
            onSubmit,
            showError,
            onErrorDismiss,
            modifier,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            ComposeUtils.updateChangedFlags(changedFlags2)
        )
    }
}
