package attach.picker

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.upload.AttachmentUploader
import app.ui.snackbar.SnackbarManager
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The attachment picker: one uri per slot (null = empty slot), the files picked, and their upload.
 */
class AttachmentViewModel(
    val attachmentUseCase: AttachmentUploader,
    val snackbarManager: SnackbarManager,
) : ViewModel() {

    private val _slotUris = MutableStateFlow<List<Uri?>>(emptyList())
    val slotUris: StateFlow<List<Uri?>> = _slotUris

    val selectedFiles = MutableStateFlow<List<Any?>>(emptyList())

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _uploadedResourceIds = MutableStateFlow<List<String>>(emptyList())
    val uploadedResourceIds: StateFlow<List<String>> = _uploadedResourceIds

    val errorInDialog = MutableStateFlow(false)
    val nicErrorInDialog = MutableStateFlow(false)

    fun publishUris(uris: List<Uri?>) {
        _slotUris.value = uris.toList()
    }

    /** Puts the uri into the first empty slot, or after the last one. */
    fun addUri(uri: Uri?) {
        if (uri == null) return
        val updated = _slotUris.value.toMutableList()
        val index = updated.indexOfFirst { it == null }
        if (index >= 0) updated[index] = uri else updated.add(uri)
        publishUris(updated)
    }

    fun setFiles(files: List<*>) {
        selectedFiles.value = files.toList()
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun upload(entityType: String, files: List<File>) {
        viewModelScope.launch {
            setLoading(true)
            attachmentUseCase.uploadAttachments(entityType, files)
                .onSuccess { _uploadedResourceIds.value = it }
                .onFailure { snackbarManager.showError() }
            setLoading(false)
        }
    }
}
