package app.form.picker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device2.DeviceItem
import app.formviewmodel.FormViewModel
import app.result.AddTicketUseCase
import app.ui.snackbar.SnackbarManager
import coroutine.state.FormTypeListUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import support.ticket.model.FormType
import support.ticket.model.TicketFormData
import ticket.attributes.TicketAttributeMapper

/**
 * The create-ticket form: loads the form types, holds the form ([formState], edited through [formViewModel]) and
 * sends it. Opened for a device, the form starts with the device of DEVICE_ID_ARG.
 */
class TicketFormViewModel(
    val formTypeListUseCase: FormTypeListUseCase,
    customFieldListUseCase: TicketAttributeMapper,
    val ticketLocalDataSource: AddTicketUseCase,
    private val currentDeviceList: MutableStateFlow<List<DeviceItem>?>,
    val snackbarManager: SnackbarManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val categoryId: Int? = savedStateHandle.get<Any>("DEVICE_ID_ARG")?.toString()?.toIntOrNull()

    var lastRequest: TicketFormRequest = TicketFormRequest.GET_FORM_TYPE_LIST
    val events = MutableSharedFlow<TicketFormEvent>()
    val formState = MutableStateFlow<TicketFormData?>(null)
    var initialForm: TicketFormData? = null
    var formTypes: List<FormType> = emptyList()
    val formViewModel = FormViewModel(formState, customFieldListUseCase, viewModelScope)

    // The devices the form may name.
    val categories: List<DeviceItem> get() = currentDeviceList.value.orEmpty()

    // Resource ids of the attachments uploaded for this ticket.
    var attachmentIds: List<String> = emptyList()

    var createdTicketId: Int? = null
    var createdTicketTitle: String = ""
    val ticketAdded = MutableSharedFlow<Boolean>()
    val canSubmit = MutableStateFlow(false)
    val progress = MutableStateFlow(false)

    init {
        viewModelScope.launch { LoadFormTypesAction(this@TicketFormViewModel).run(this) }
    }

    /** The form can be sent once it has a subject and every required custom field has a value. */
    fun updateCanSubmit() {
        val form = formState.value
        val fieldsFilled = formViewModel.fieldList.value.none { field ->
            field.required && (field.currentValue == null || (field.currentValue as? String)?.isBlank() == true)
        }
        canSubmit.value = form != null && form.subject.isNotBlank() && fieldsFilled
    }

    /** Sends the last request again (the retry action of the error snackbar). */
    fun retryLastRequest() {
        if (lastRequest == TicketFormRequest.GET_FORM_TYPE_LIST) {
            viewModelScope.launch { LoadFormTypesAction(this@TicketFormViewModel).run(this) }
        } else {
            viewModelScope.launch { AddTicketAction(this@TicketFormViewModel).run(this) }
        }
    }
}
