/*
 * Holds a note form (a title plus tags kept in an AttachmentState) and sends it to AddNoteUseCase.
 * The screen writes the title with updateTitle, then calls save, which runs the use case in
 * viewModelScope. save reports the outcome through events, the two dialog-error flags, the shared
 * snackbar or the one-shot saveCompleted and navigationEvents flows. Which of these is used
 * depends on isNetworkAvailable, a public var that save reads only after the use case returns.
 */
package app.note.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.components.isConnectionError
import app.R
import app.attachments.AttachmentState
import app.ui.snackbar.SnackbarData
import app.ui.snackbar.SnackbarManager
import app.ui.snackbar.SnackbarStatus
import app.ui.compose4.intOrZero
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ticket.note.usecase.AddNoteUseCase

class AddNoteViewModel(
    private val addNoteUseCase: AddNoteUseCase,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    // Network status
    var isNetworkAvailable = false

    /**
     * StateFlow skips a value equal to the current one, so emitting ClearError while it is already
     * ClearError gives collectors nothing new.
     */
    private val _events = MutableStateFlow<UiEvent>(UiEvent.ClearError)
    val events: StateFlow<UiEvent> = _events

    // Track if form has any content
    private val _hasContent = MutableStateFlow(false)
    /**
     * Uses isNotEmpty, while isTitleValid uses isNotBlank: a title of two spaces counts as content
     * here but is not a valid title. Only updateCanSave sets this.
     */
    val hasContent: StateFlow<Boolean> = _hasContent
    
    private val _errorInDialog = MutableStateFlow(false)
    val errorInDialog: StateFlow<Boolean> = _errorInDialog
    
    private val _nicErrorInDialog = MutableStateFlow(false)
    val nicErrorInDialog: StateFlow<Boolean> = _nicErrorInDialog
    
    // Note title field
    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title

    // Derived from the title field
    val isTitleValid: StateFlow<Boolean> =
        title.map { it.isNotBlank() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    
    // Tag selection state
    val tagPicker = AttachmentState(isNetworkAvailable)

    var pendingId: Int? = null

    // Navigation events
    private val _navigationEvents = MutableSharedFlow<Boolean>()
    /**
     * These flows have no replay and no buffer, so a value emitted while nothing collects is
     * dropped.
     */
    val navigationEvents: SharedFlow<Boolean> = _navigationEvents

    private val _saveCompleted = MutableSharedFlow<Boolean>()
    val saveCompleted: SharedFlow<Boolean> = _saveCompleted

    // Error events
    private val _errorEvents = MutableSharedFlow<ErrorEvent>()
    val errorEvents: SharedFlow<ErrorEvent> = _errorEvents

    // Optional extra text for the success snackbar
    private val successMessageId: Int?
        get() = null

    private val successMessageParams: Array<String>?
        get() = null

    /** The error shown in place of the snackbar (which a dialog covers) is dismissed. */
    fun dismissSnackbarErrorInDialog() {
        _errorInDialog.value = false
    }

    /** The no-connection error shown in place of the snackbar is dismissed. */
    fun dismissSnackbarNICErrorInDialog() {
        _nicErrorInDialog.value = false
    }

    fun updateTitle(text: String) {
        _title.value = text
    }

    fun clearForm() {
        _title.value = ""
        tagPicker.clear()
    }

    // Update whether form has content
    fun updateCanSave() {
        val notEmpty = _title.value.isNotEmpty() || tagPicker.uriList.value.isNotEmpty()
        _hasContent.value = notEmpty
        viewModelScope.launch {
            _navigationEvents.emit(notEmpty)
        }
    }

    // Save note
    fun save() {
        viewModelScope.launch {
            // Every branch below replaces this with another event.
            _events.emit(UiEvent.Loading)
            
            val ticketId = pendingId.intOrZero()
            // Only attachments with a non-null resourceId are sent; the rest are left out of the
            // note.
            val result = addNoteUseCase.addNote(ticketId, title.value, tagPicker.attachments.mapNotNull { it.resourceId })

            val note = result.getOrNull()
            val error = result.exceptionOrNull()
            // A success whose value is null has no exception either, so it falls to the last
            // branch and is treated as a generic error.
            if (result.isSuccess && note != null) {
                clearForm()
                _events.emit(UiEvent.ClearError)
                
                // Show success snackbar
                snackbarManager.show(
                    SnackbarData(
                        R.string.note_saved_success,
                        successMessageId,
                        successMessageParams,
                        SnackbarStatus.SUCCESS,
                        null
                    )
                )

                // Offline, updateCanSave recomputes hasContent from the cleared form and emits it
                // on navigationEvents. Online, saveCompleted tells the screen the save is done.
                if (!isNetworkAvailable) {
                    updateCanSave()
                } else {
                    _saveCompleted.emit(true)
                }
            } else if (error != null && isConnectionError(error)) {
                if (!isNetworkAvailable) {
                    _events.emit(UiEvent.Offline)
                } else {
                    // Clear any previous error
                    _events.emit(UiEvent.ClearError)
                    _nicErrorInDialog.emit(true)
                }
            } else {
                // Clear any previous error
                _events.emit(UiEvent.ClearError)

                // Any other failure goes to the shared snackbar when offline and to the in-dialog
                // error flag when online.
                if (!isNetworkAvailable) {
                    snackbarManager.showError()
                } else {
                    _errorInDialog.emit(true)
                }
            }
        }
    }
}
