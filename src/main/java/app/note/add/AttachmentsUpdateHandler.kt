package app.note.add

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
                viewModel.viewModelScope.launch {
                    viewModel.navigationEvents.emit(AddNoteNavigation.AttachmentsChanged)
                }
            }
        }
    }
}
