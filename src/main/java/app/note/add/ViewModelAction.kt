/*
 * Zero-argument callback that calls the view model's updateCanSave, whatever index is.
 */
package app.note.add

class ViewModelAction(val viewModel: AddNoteViewModel, val index: Int) : () -> Unit {
    override fun invoke() = viewModel.updateCanSave()
}
