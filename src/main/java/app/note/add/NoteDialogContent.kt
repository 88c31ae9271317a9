/*
 * Composes the add-note screen together with two state-driven dialogs. It reads the current values
 * from the shared state holders and hands them on with view-model method references as callbacks.
 * It then collects isSavingView and isDoneView each time it composes, to drive an alert dialog and
 * a bottom action button. All three calls use the same composer in a fixed order.
 */
package app.note.add

import android.content.Context
import androidx.compose.runtime.Composer
import app.device.dashboard.StoreLauncher
import app.notes.AddNoteScreenContent
import app.ui.compose.CcFormFilter as FormFilter
import app.ui.components.AlertDialogContent
import app.ui.components.BottomActionButton
import app.ui.model.UiState
import app.ui.state.ComposeUtils
import app.ui.state.MutableStateHolder

class NoteDialogContent(
    val theme: UiState,
    val viewModel: AddNoteViewModel,
    val noteInput: MutableStateHolder<String>,
    val isSubmitting: MutableStateHolder<Boolean>,
    val attachmentDialog: MutableStateHolder<FormFilter>,
    val attachments: MutableStateHolder<List<*>>,
    val uiState: MutableStateHolder<LoadBlock>,
    val context: Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked bits equal exactly 2 and the composer reports skipping. For
        // example, changed 2 gives 2 and may skip, while changed 3 gives 3 and always composes.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The `by` delegates read each holder's current value here, once per composition.
        val uiStateValue by this.uiState
        val onSubmitNote = viewModel::onSubmitNote
        val noteText by this.noteInput
        val onUpdateNoteInput = viewModel::onUpdateNoteInput
        val isSubmittingValue by this.isSubmitting
        val dialog by this.attachmentDialog
        val attachmentList by this.attachments
        val onRemoveAttachmentClick = viewModel.tagPicker::onRemoveAttachmentClick
        val showAttachmentDialog = viewModel.tagPicker::showAttachmentDialog
        AddNoteScreenContent(
            uiStateValue, theme, onSubmitNote, noteText, onUpdateNoteInput,
            isSubmittingValue, dialog, attachmentList, onRemoveAttachmentClick, showAttachmentDialog, composer, 16777216
        )
        AlertDialogContent(
            ComposeUtils.collectAsState(
                viewModel.isSavingView,
                composer,
                8
            ).value,
            viewModel::dismissSnackbarErrorInDialog,
            null, null, composer, 0, 12
        )
        // StoreLauncher(context, 9) is passed as the button's extra action, next to the NIC-error
        // dismiss callback.
        BottomActionButton(
            ComposeUtils.collectAsState(
                viewModel.isDoneView,
                composer,
                8
            ).value,
            viewModel::dismissSnackbarNICErrorInDialog,
            StoreLauncher(context, 9),
            composer,
            0
        )
    }
}
