/*
 * Runs one fixed action, picked by a numeric id, against an untyped receiver that is cast to the
 * type that id expects. Ids 0 through 28 each have their own case, and every other id, including
 * negatives, goes to the ticket-form branch. Most cases set a state flow on a download, attachment
 * or form state holder, or call one of its refresh methods. A few start work in the receiver's
 * coroutine scope, and case 1 blocks on an environment sync. The id and receiver must match, since
 * a receiver of the wrong type throws at the cast.
 */
package app.filedownload

import P.T_2
import attach.picker.AttachmentViewModel
import app.environment.Environment
import app.environment2.EnvironmentSyncCoroutine
import app.environment2.EnvironmentViewModel
import app.form.picker.RestrictionsStateHolder
import app.form.picker.AddTicketAction
import app.form.picker.LoadFormTypesAction
import app.form.picker.TicketFormRequest
import app.form.picker.TicketFormViewModel
import app.formstate.FormStateHolder
import app.formviewmodel.ClearSignalEmitter
import app.formviewmodel.FormViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Both fields are fixed at construction, so every call of invoke repeats the same action on the
 * same receiver.
 */
class ActionDispatcher(private val id: Int, private val receiver: Any?) {
    operator fun invoke() {
        when (id) {
            0 -> {
                (receiver as FileDownloadViewModel).mutableLoading.value = false
            }
            1 -> {
                val objectName = receiver as EnvironmentViewModel
                val environment = Environment(
                    name = "",
                    url = "https://" + objectName.webSocketPathFlow.value,
                )
                // runBlocking holds the calling thread until the sync finishes, so connectedFlow
                // becomes true only after it returns, and it is left untouched if the sync throws.
                runBlocking(block = EnvironmentSyncCoroutine(objectName, environment, null) as suspend CoroutineScope.() -> Unit)
                objectName.connectedFlow.value = true
            }
            2 -> (receiver as AttachmentViewModel).refreshAddAvailability()
            3 -> {
                val objectName = receiver as AttachmentViewModel
                // Cases 3 and 19 show the dialog, while cases 4 and 10 hide it.
                objectName.isDialogVisible.value = true
            }
            4 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isDialogVisible.value = false
            }
            5 -> (receiver as AttachmentViewModel).snackbarManager.showError()
            6 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isRetrying.value = false
            }
            7 -> {
                val objectName = receiver as AttachmentViewModel
                // Cases 7 and 15 clear canAddMore and isRetrying together, while cases 6 and 14
                // clear only isRetrying.
                objectName.canAddMore.value = false
                objectName.isRetrying.value = false
            }
            8 -> {
                val objectName = receiver as AttachmentViewModel
                // Passes the view model's own selectedFiles back to setFiles, as case 16 also
                // does.
                objectName.setFiles(objectName.selectedFiles)
            }
            9 -> (receiver as AttachmentViewModel).refreshUploadAvailability()
            10 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isDialogVisible.value = false
            }
            11 -> (receiver as AttachmentViewModel).snackbarManager.showError()
            12 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isRemoving.value = false
            }
            13 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isPicking.value = false
            }
            14 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isRetrying.value = false
            }
            15 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.canAddMore.value = false
                objectName.isRetrying.value = false
            }
            16 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.setFiles(objectName.selectedFiles)
            }
            17 -> (receiver as AttachmentViewModel).refreshUploadAvailability()
            18 -> (receiver as AttachmentViewModel).refreshAddAvailability()
            19 -> {
                val objectName = receiver as AttachmentViewModel
                objectName.isDialogVisible.value = true
            }
            20 -> {
                val objectName = receiver as FormStateHolder
                // Ids 20 and 21 hide the form and id 22 shows it.
                objectName.isVisible.value = false
            }
            21 -> {
                val objectName = receiver as FormStateHolder
                objectName.isVisible.value = false
            }
            22 -> {
                val objectName = receiver as FormStateHolder
                objectName.isVisible.value = true
            }
            23 -> {
                val objectName = receiver as T_2
                objectName.b()
                objectName.i()
            }
            24 -> (receiver as T_2).k()
            25 -> {
                val objectName = receiver as TicketFormViewModel
                // Launching in viewModelScope returns at once, and the work is cancelled when the
                // view model is cleared.
                objectName.viewModelScope.launch { RestrictionsStateHolder(objectName)() }
            }
            26 -> {
                val objectName = receiver as FormViewModel
                objectName.scope.launch { ClearSignalEmitter(objectName)() }
            }
            27 -> (receiver as FormViewModel).launchRefresh()
            28 -> (receiver as TicketFormViewModel).updateCanSubmit()
            else -> {
                val objectName = receiver as TicketFormViewModel
                // The branch depends on lastRequest: GET_FORM_TYPE_LIST loads the form types, and
                // any other value adds the ticket. Each action gets the launched coroutine as its
                // scope.
                if (objectName.lastRequest == TicketFormRequest.GET_FORM_TYPE_LIST) {
                    objectName.viewModelScope.launch { LoadFormTypesAction(objectName).run(this) }
                } else {
                    objectName.viewModelScope.launch { AddTicketAction(objectName).run(this) }
                }
            }
        }
    }
}
