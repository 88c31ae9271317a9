package app.notes

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.attachments.AttachmentState
import app.compose.utils.UiHelpers
import app.device.dashboard.StoreLauncher
import app.note.add.AddNoteViewModel
import app.note.add.UiEvent
import app.ui.theme.AppTheme
import attach.picker.AttachmentViewModel
import attachment.Attachment
import attachment.AttachmentMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The kind of entity the uploaded files are for. */
private const val NOTE_ENTITY_TYPE = "TICKET"

/**
 * The add-note screen of ticket [ticketId] (route `add_note/{TICKET_ID_ARG}`): the note's text and its save button;
 * its attachments (at most [AttachmentState.MAX_ATTACHMENTS], copied into the cache and uploaded as they are
 * picked); once the note is saved the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteEditorScreen(
    onBack: () -> Unit,
    ticketId: Int,
    viewModel: AddNoteViewModel?,
    paddingValues: PaddingValues,
) {
    val viewModel = viewModel ?: hiltViewModel<AddNoteViewModel>()
    val context = LocalContext.current
    val title by viewModel.title.collectAsState()
    val isTitleValid by viewModel.isTitleValid.collectAsState()
    val event by viewModel.events.collectAsState()
    val attachmentViewModel = hiltViewModel<AttachmentViewModel>()
    val uris by viewModel.tagPicker.uriList.collectAsState()
    val canAttach by viewModel.tagPicker.sendEnabled.collectAsState()
    val uploading by attachmentViewModel.isLoading.collectAsState()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { picked ->
        val added = picked.take(AttachmentState.MAX_ATTACHMENTS - uris.size)
        if (added.isNotEmpty()) attachmentViewModel.viewModelScope.launch {
            attachmentViewModel.setLoading(true)
            val files = withContext(Dispatchers.IO) { UiHelpers.copyUrisToCache(added, context) }
            val copied = files.filterNotNull()
            attachmentViewModel.attachmentUseCase.uploadAttachments(NOTE_ENTITY_TYPE, copied)
                .onSuccess { ids ->
                    val attached = ids.zip(copied) { id, file ->
                        Attachment(null, id, AttachmentMetaData(file.name, "", file.length().toString(), file.extension, "", false), null)
                    }
                    val tagPicker = viewModel.tagPicker
                    tagPicker.setAttachments(tagPicker.attachments + attached, uris + added.filterIndexed { i, _ -> files[i] != null })
                    viewModel.updateCanSave()
                }
                .onFailure { attachmentViewModel.snackbarManager.showError() }
            attachmentViewModel.setLoading(false)
        }
    }

    LaunchedEffect(ticketId) {
        // The note goes to this ticket
        viewModel.pendingId = ticketId
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        viewModel.isNetworkAvailable = connectivity?.activeNetwork != null
    }
    LaunchedEffect(viewModel) {
        viewModel.saveCompleted.collect { if (it) onBack() }
    }
    // A failed save raises the errors that a dialog shows in place of the snackbar; this screen is no dialog, so the
    // app's snackbar shows them.
    val saveFailed by viewModel.errorInDialog.collectAsState()
    val saveFailedWithoutConnection by viewModel.nicErrorInDialog.collectAsState()
    LaunchedEffect(saveFailed, saveFailedWithoutConnection) {
        if (saveFailed) {
            attachmentViewModel.snackbarManager.showError()
            viewModel.dismissSnackbarErrorInDialog()
        }
        if (saveFailedWithoutConnection) {
            attachmentViewModel.snackbarManager.showNoConnection { StoreLauncher(context, 9).invoke() }
            viewModel.dismissSnackbarNICErrorInDialog()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.new_note_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        OutlinedTextField(
            value = title,
            onValueChange = {
                viewModel.updateTitle(it)
                viewModel.updateCanSave()
            },
            minLines = 5,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(AppTheme.spacing.medium),
        )
        uris.indices.forEach { index ->
            Row(Modifier.padding(horizontal = AppTheme.spacing.medium), verticalAlignment = Alignment.CenterVertically) {
                Text(viewModel.tagPicker.attachments.getOrNull(index)?.metadata?.name.orEmpty(), Modifier.weight(1f))
                IconButton(onClick = { viewModel.tagPicker.removeAttachment(index) }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        TextButton(
            onClick = { picker.launch("*/*") },
            enabled = canAttach && !uploading,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
        ) { Text(stringResource(R.string.ticket_attachments)) }
        Button(
            onClick = viewModel::save,
            enabled = isTitleValid && event != UiEvent.Loading && !uploading,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        ) {
            if (event == UiEvent.Loading) CircularProgressIndicator() else Text(stringResource(R.string.add_note_title))
        }
    }
}
