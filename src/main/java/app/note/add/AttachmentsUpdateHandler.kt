package app.note.add

class AttachmentsUpdateHandler(val viewModel: AddNoteViewModel, val frame: Int) : Function2<List<*>, List<*>, Unit> {
    override fun invoke(files: List<*>, uriList: List<*>) {
        when(frame) {
            0 -> {
                val tagPicker = viewModel.tagPicker
                tagPicker.update(files, uriList)
                tagPicker.isAttachmentDialogShown.value = false
            }
            else -> {
                viewModel.tagPicker.update(files, uriList)
                viewModel.updateCanSave()
            }
        }
    }
}
