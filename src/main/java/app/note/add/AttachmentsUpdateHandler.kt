/*
 * Stores picked attachments and their URIs on the view model's tagPicker. With frame 0 it then
 * hides the attachment dialog; with any other frame it calls updateCanSave instead.
 */
package app.note.add

import android.net.Uri
import attachment.Attachment

class AttachmentsUpdateHandler(val viewModel: AddNoteViewModel, val frame: Int) : Function2<List<*>, List<*>, Unit> {
    override fun invoke(files: List<*>, uriList: List<*>) {
        when(frame) {
            0 -> {
                val tagPicker = viewModel.tagPicker
                // Both lists are cast without element checks, so the two arguments must hold
                // Attachment and Uri items.
                tagPicker.setAttachments(files as List<Attachment>, uriList as List<Uri>)
                tagPicker.isAttachmentDialogShown.value = false
            }
            else -> {
                viewModel.tagPicker.setAttachments(files as List<Attachment>, uriList as List<Uri>)
                viewModel.updateCanSave()
            }
        }
    }
}
