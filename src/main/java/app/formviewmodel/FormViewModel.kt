/*
 * Holds the state behind a ticket form: one state object per input, the shared form data in
 * _formState, and the custom fields loaded for the chosen form type. Most text and date states
 * listen to one shared refresh signal, and every setter emits on it after a real change.
 * setFormType writes the type, cancels any earlier load and reloads fields, moving _fieldsState
 * from LoadBlock to Idle. Edits from updateField land in _formFieldsState, and fieldList merges
 * that list with the loaded one. Setters for device, priority, status and form type ignore null or
 * unchanged input.
 */
package app.formviewmodel

import app.attachments.AttachmentsState
import app.datefield.DateFieldState
import app.device2.DeviceItem
import app.flow3.SelectionFieldState
import app.textfield.TextFieldState
import app.ui.compose4.firstNonNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import support.ticket.model.CustomFieldType
import support.ticket.model.FormType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketFormData
import ticket.attributes.TicketAttributeMapper

/**
 * _formState comes from the caller, so updates here are visible to it; while it holds null, every
 * `?.copy` update leaves it null.
 */
class FormViewModel(
    private val _formState: MutableStateFlow<TicketFormData?>,
    private val customFieldListUseCase: TicketAttributeMapper,
    val scope: CoroutineScope
) {

    /**
     * A shared flow with default settings keeps no replay, so a Unit emitted while no field state
     * is collecting is dropped.
     */
    val _refreshSignal = MutableSharedFlow<Any>()
    private val refreshSignal: SharedFlow<Any> = _refreshSignal

    val subjectState = TextFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val formTypeState = SelectionFieldState(coroutineScope = scope)
    val prioritySelectionState = SelectionFieldState(coroutineScope = scope)
    val descriptionState = TextFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val notesState = TextFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val scannersState = TextFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val categoryState = TextFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val dateState = DateFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val timeState = DateFieldState(
        coroutineScope = scope,
        refreshSignal = refreshSignal
    )
    val attachmentsState = AttachmentsState(scope)


    /**
     * The load job is kept so a newer setFormType can cancel an unfinished load before it
     * overwrites fields for a different type.
     */
    private var loadFieldsJob: Job? = null

    private val _fieldsState = MutableStateFlow<TransitionState>(
        Idle(emptyList())
    )

    // true while the custom fields are being loaded
    val fieldsState = _fieldsState.map { it is LoadBlock }.stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * True only after a load has finished with at least one field; it is false while loading and
     * when the result is empty.
     */
    val formType = _fieldsState.map { it is Idle && it.ticketCustomFields.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, false)

    val _formFieldsState = MutableStateFlow<List<TicketCustomField>>(emptyList())

    // loaded fields, overridden by the locally edited list
    val fieldList = merge(
        _fieldsState.map { (it as? Idle)?.ticketCustomFields.orEmpty() }.stateIn(scope, SharingStarted.Eagerly, emptyList()),
        _formFieldsState
    ).stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Carries the field picked by selectField, or null from clearSelectedField; like the refresh
     * signal, it keeps no replay.
     */
    private val refreshSignal2 = MutableSharedFlow<TicketCustomField?>()
    val selectedFieldEvents: SharedFlow<TicketCustomField?> = refreshSignal2


    /**
     * The emit runs in a coroutine so non-suspending callers can trigger a refresh.
     */
    fun launchRefresh() {
        scope.launch {
            _refreshSignal.emit(Unit)
        }
    }

    fun clearSelectedField() {
        scope.launch {
            refreshSignal2.emit(null)
        }
    }

    fun selectField(field: TicketCustomField?) {
        scope.launch {
            refreshSignal2.emit(field)
        }
    }

    fun setFormType(formType: FormType) {
        _formState.update { currentData ->
            currentData?.copy(formType = formType)
        }

        // The old job is cancelled before the new one starts, so at most one load writes
        // _fieldsState at a time.
        loadFieldsJob?.cancel()
        loadFieldsJob = scope.launch {
            _fieldsState.emit(LoadBlock)
            // Only the Number entries of formType.fields are passed on, and a failed result
            // becomes an empty list, which ends in Idle with no fields.
            val fields = customFieldListUseCase.loadAttributes(formType.fields.filterIsInstance<Number>(), null, true)
            // If this job was cancelled during the load, this throws, so a stale list never
            // replaces the newer load.
            ensureActive()
            _fieldsState.emit(Idle(fields.getOrNull().orEmpty()))
        }
    }

    fun updateField(field: TicketCustomField?) {
        if (field == null) {
            return
        }
        val currentValue = field.currentValue

        // numeric field types: values that don't parse are ignored
        when (field.type) {
            // The parsed value is discarded; parsing only checks the text. "1.5" passes, while
            // "1,5" throws, so the edit is dropped without a refresh.
            CustomFieldType.DECIMAL -> {
                try {
                    val text = (currentValue as? String).firstNonNullOrEmpty(null)
                    if (text.isNotEmpty()) {
                        text.toDouble()
                    }
                } catch (e: Exception) {
                    return
                }
            }


            // "12" passes, but "12.0" fails toInt, so the edit is dropped without a refresh.
            CustomFieldType.NUMERIC -> {
                try {
                    val text = (currentValue as? String).firstNonNullOrEmpty(null)
                    if (text.isNotEmpty()) {
                        text.toInt()
                    }
                } catch (e: Exception) {
                    return
                }
            }

            else -> Unit
        }

        val updatedField = field.copy(isError = false)
        // fieldList emits whichever source changed last, so a new load replaces earlier local
        // edits, and this copy starts from the list currently shown.
        val mutableList = fieldList.value.toMutableList()
        val id = updatedField.id
        // indexOfFirst returns -1 when no field has this id; the read below then throws, the catch
        // leaves the list unchanged, and the refresh still runs.
        val indexBy =
            mutableList.indexOfFirst { it.id == id }

        try {

            val currentValue2 = fieldList.value[indexBy].currentValue
            // Choosing the dropdown value that is already stored clears it. With stored "A",
            // picking "A" stores null, and picking "B" stores "B".
            if (updatedField.type == CustomFieldType.DROPDOWN && currentValue2 == updatedField.currentValue) {
                mutableList.set(indexBy, updatedField.copy(currentValue = null, isError = false))
            } else {
                mutableList.set(indexBy, updatedField)
            }

            // A new list instance makes fieldList emit the edited fields.
            _formFieldsState.value = mutableList
        } catch (e: Exception) {

        }
        launchRefresh()
    }

    fun setUserSelection(deviceItem: DeviceItem?) {
        // An equal device returns early, so re-selecting the current device neither clears it nor
        // triggers a refresh.
        if (deviceItem == null || deviceItem == _formState.value?.device) {
            return
        }

        val selection = if (deviceItem == _formState.value?.device) null else deviceItem
        _formState.update {
            it?.copy(device = selection)
        }

        launchRefresh()
    }

    fun setPriority(priority: Priority?) {
        if (priority == null || priority == _formState.value?.priorityType) {
            return
        }

        val newPriority = if (priority == _formState.value?.priorityType) null else priority
        _formState.update {
            it?.copy(priorityType = newPriority)
        }

        launchRefresh()
    }

    fun setStatus(status: ScanPhase?) {
        if (status == null || status == _formState.value?.severityType) {
            return
        }

        val newStatus = if (status == _formState.value?.severityType) null else status
        _formState.update {
            it?.copy(severityType = newStatus)
        }

        launchRefresh()
    }

    /**
     * setFormType reloads fields even for the current type and does not refresh. This wrapper
     * skips null or unchanged types, then also emits the refresh signal.
     */
    fun updateFormType(formType: FormType?) {

        if (formType == null || formType == _formState.value?.formType) {
            return
        }

        setFormType(formType)
        launchRefresh()


    }
}
