/*
 * Loads one ticket's notes, sorts them by creation date and publishes them as Idle through
 * notesState, with Loading and ConnectionError as the other outcomes. After a successful load,
 * every attachment without a URL goes to a polling loop. The loop asks the processing use case for
 * results, copies any returned URLs into the matching notes and emits a fresh Idle. It then
 * repeats on whatever is still pending. Loading is also reported apart from the notes, as a
 * Boolean state and as one-shot events.
 */
package app.ticket.notes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.upload.ProcessingAttachmentListUseCase
import app.knowledge.ui.SortOrder
import app.ticket.model.TicketNote
import app.ui.components.isConnectionError
import app.ui.snackbar.SnackbarManager
import attachment.Attachment
import dagger.hilt.android.lifecycle.HiltViewModel
import device.DeviceType
import extensions.orZero
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ticket.note.usecase.TicketNoteListUseCase

@HiltViewModel
internal class TicketNotesViewModel @Inject constructor(
    private val ticketNoteListUseCase: TicketNoteListUseCase,
    private val processingAttachmentUseCase: ProcessingAttachmentListUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {

    /**
     * If the saved-state argument is missing, the value comes from orZero rather than failing.
     */
    val ticketId = savedStateHandle.get<Int>("TICKET_ID_ARG").orZero()
    var deviceType: DeviceType? = null
    /**
     * The list is replaced rather than edited by each load or attachment pass, so every emitted
     * Idle keeps the list it was built with.
     */
    private var notes = arrayListOf<TicketNote>()
    private val notesState = MutableStateFlow<TicketNotesState>(Idle(notes))
    val uiState = notesState
    /**
     * Sort order is read only inside loadTicketNotes, so a change takes effect on the next load.
     */
    val sortOrder = MutableStateFlow(SortOrder.NEWEST)

    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEventsFlow = loadingEvents

    init {
        loadTicketNotes()
    }

    /**
     * The empty-list return is what ends the polling recursion. Example: input [a1, a2], and the
     * use case returns a1 with a URL and a2 without one. Note attachments get a1's URL, Idle is
     * emitted, and after the pause only [a2] is polled.
     */
    suspend fun processAttachments(attachmentData: ArrayList<Attachment>) {
        if (attachmentData.isEmpty()) return

        val processingAttachments = attachmentData
        // If the use case fails or returns an empty list, attachmentsToProcess keeps the whole
        // input, so the same attachments are polled again after the pause.
        val processedAttachments = processingAttachmentUseCase.processAttachments(attachmentData).getOrNull()
        val attachmentsToProcess = ArrayList(processingAttachments)
        if (processedAttachments != null && processedAttachments.isNotEmpty()) {
            val form = notes
            attachmentsToProcess.clear()
            // Only returned attachments that still lack a URL and were in this round's input stay
            // pending. Input ids the use case did not return drop out here.
            attachmentsToProcess.addAll(
                processedAttachments.filter { newAttachment ->
                    newAttachment.url.isNullOrEmpty() && processingAttachments.any { it.id == newAttachment.id }
                }
            )
            // Only note attachments whose url is null get a value. One the use case did not return
            // gets null from find and stays unresolved, while an empty-string URL is written into
            // the note but still stays pending.
            notes = form.map { form ->
                if (form.attachments.any { it.url == null }) {
                    val updatedAttachments = form.attachments.map { attachment ->
                        if (attachment.url == null) {
                            attachment.copy(url = processedAttachments.find { it.id == attachment.id }?.url)
                        } else {
                            attachment
                        }
                    }
                    form.copy(attachments = updatedAttachments)
                } else {
                    form
                }
            }.toTypedArray().toCollection(arrayListOf<TicketNote>())

            notesState.emit(Idle(notes))
        }
        // Checks the processing state again after a short pause
        delay(1500)
        processAttachments(attachmentsToProcess)
    }

    fun loadTicketNotes() {
        viewModelScope.launch {
            // Loading is emitted before the fetch, so any list on screen is replaced until a
            // result arrives.
            notesState.emit(Loading)
            val result = ticketNoteListUseCase.fetchNotes(ticketId)
            result.getOrNull()?.let {
                // NEWEST puts the latest creation date first. Any other order sorts oldest first.
                notes = if (sortOrder.value == SortOrder.NEWEST) {
                    it.sortedByDescending { note ->
                        note.creationDate
                    }.toCollection(arrayListOf<TicketNote>())
                } else {
                    it.sortedBy { note ->
                        note.creationDate
                    }.toCollection(arrayListOf<TicketNote>())
                }
                notesState.emit(Idle(notes))
                // Attachment polling runs in its own coroutine, so the load coroutine ends right
                // after emitting Idle.
                viewModelScope.launch {
                    val attachmentList = arrayListOf<Attachment>()
                    notes.forEach {
                        attachmentList.addAll(it.attachments)
                    }
                    val attachmentsToProcess = attachmentList.filter { it.url == null }.toTypedArray()
                        .toCollection(arrayListOf<Attachment>())
                    if (attachmentsToProcess.isNotEmpty()) {
                        processAttachments(attachmentsToProcess)
                    }
                }
            } ?: run {
                // A connection error leaves notes untouched and emits ConnectionError. Any other
                // failure shows an empty Idle plus a snackbar message.
                if (isConnectionError(result.exceptionOrNull())) {
                    notesState.emit(ConnectionError)
                } else {
                    notesState.emit(
                        Idle(listOf())
                    )
                    snackbarManager.showMessage()
                }
            }
        }
    }

    /**
     * Only an event is sent here, and loadingState is left as it was.
     */
    fun setLoadingTrue() {
        viewModelScope.launch {
            loadingEvents.emit(true)
        }
    }

    /**
     * The state flag drops to false at once, while the matching event is emitted on the injected
     * dispatcher.
     */
    fun stopLoading() {
        loadingState.value = false
        viewModelScope.launch(coroutineDispatcher) {
            loadingEvents.emit(false)
        }
    }
}
