package app.notes

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.note.add.AddNoteViewModel
import app.note.add.UiEvent
import app.ui.theme.AppTheme

/**
 * The add-note screen of ticket [ticketId] (route `add_note/{TICKET_ID_ARG}`): the note's text and its save button;
 * once the note is saved the screen closes.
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

    LaunchedEffect(ticketId) {
        // The note goes to this ticket
        viewModel.pendingId = ticketId
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        viewModel.isNetworkAvailable = connectivity?.activeNetwork != null
    }
    LaunchedEffect(viewModel) {
        viewModel.saveCompleted.collect { if (it) onBack() }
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
        Button(
            onClick = viewModel::save,
            enabled = isTitleValid && event != UiEvent.Loading,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        ) {
            if (event == UiEvent.Loading) CircularProgressIndicator() else Text(stringResource(R.string.add_note_title))
        }
    }
}
