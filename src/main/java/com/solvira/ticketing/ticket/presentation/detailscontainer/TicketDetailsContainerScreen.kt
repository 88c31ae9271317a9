package com.solvira.ticketing.ticket.presentation.detailscontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.formviewmodel.TicketStatus
import coil.compose.AsyncImage
import com.solvira.ticketing.ticket.presentation.list.statusColors
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.knowledge.ui.SortOrder
import app.knowledge.ui.TicketViewModel
import app.ticket.model.TicketNote
import app.ticket.notes.ConnectionError
import app.ticket.notes.Idle
import app.ticket.notes.Loading
import app.ticket.notes.TicketNotesViewModel
import app.util.TicketFormatters
import app.ui.components.OfflineErrorContent
import app.ui.theme.AppTheme
import attachment.Attachment
import device.DeviceType
import support.ticket.model.AttributeValue
import support.ticket.model.TicketCustomField
import support.ticket.model.TicketDetails
import ticket.screen.TicketDetailsViewModel
import ticket.screen.TicketIdleState
import ticket.screen.TicketLoading
import ticket.screen.TicketUnavailable

/**
 * A ticket (route `ticket_details`): its number and subject, with a details tab and a notes tab. The description
 * opens in full on its own screen; a note's attachment opens its detail; the button adds a note.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TicketDetailsContainerScreen(
    subject: String,
    deviceType: DeviceType,
    onBack: () -> Unit,
    onDescriptionClick: (Int, String) -> Unit,
    onAddNote: (Int) -> Unit,
    onAttachmentClick: (TicketNote, Attachment) -> Unit,
    paddingValues: PaddingValues,
    viewModel: TicketViewModel = hiltViewModel(),
    detailsViewModel: TicketDetailsViewModel = hiltViewModel(),
    notesViewModel: TicketNotesViewModel = hiltViewModel(),
) {
    val page by viewModel.pageStateFlow.collectAsState()
    val sortOrder by notesViewModel.sortOrder.collectAsState()
    // Coming back from the add-note screen reads the notes again
    var shown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        notesViewModel.deviceType = deviceType
        if (shown) notesViewModel.loadTicketNotes()
        shown = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        TopAppBar(
            title = {
                Column {
                    Text(viewModel.ticketId, style = AppTheme.typography.label, color = AppTheme.colors.textSecondary)
                    Text(subject, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        TabRow(selectedTabIndex = page) {
            Tab(selected = page == 0, onClick = { viewModel.pageState.value = 0 }, text = { Text(stringResource(R.string.ticket_details_tab)) })
            Tab(selected = page == 1, onClick = { viewModel.pageState.value = 1 }, text = { Text(stringResource(R.string.ticket_notes_tab)) })
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            if (page == 0) {
                TicketDetailsTab(detailsViewModel, onDescriptionClick)
            } else {
                TicketNotesTab(notesViewModel, sortOrder, onAttachmentClick)
                FloatingActionButton(
                    onClick = { onAddNote(notesViewModel.ticketId) },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(AppTheme.spacing.medium),
                ) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_note_title)) }
            }
        }
    }
}

@Composable
private fun TicketDetailsTab(viewModel: TicketDetailsViewModel, onDescriptionClick: (Int, String) -> Unit) {
    val state by viewModel.state.collectAsState()
    when (val current = state) {
        TicketLoading -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
        TicketUnavailable -> Text(
            text = stringResource(R.string.ticket_not_available),
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(AppTheme.spacing.medium),
        )
        is TicketIdleState -> current.ticketDetails?.let { TicketDetailsContent(it, onDescriptionClick) }
    }
}

@Composable
fun TicketDetailsContent(ticket: TicketDetails, onDescriptionClick: (Int, String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.spacing.medium)
    ) {
        TicketField(stringResource(R.string.ticket_subject), ticket.subject)
        Column(modifier = Modifier.padding(vertical = AppTheme.spacing.extraSmall)) {
            Text(stringResource(R.string.ticket_status), color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
            Text(
                ticket.status.displayName,
                color = Color(TicketStatus.colorFor(ticket.status, statusColors())),
                style = AppTheme.typography.bodyMedium,
            )
        }
        TicketField(stringResource(R.string.ticket_type), ticket.ticketTypeName)
        TicketField(stringResource(R.string.ticket_priority), TicketFormatters.formatPriority(LocalContext.current, ticket.priorityType))
        TicketField(stringResource(R.string.ticket_severity), TicketFormatters.formatSeverity(LocalContext.current, ticket.severityType))
        TicketField(stringResource(R.string.ticket_device), ticket.deviceName)
        Text(stringResource(R.string.ticket_description), color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
        Text(
            text = AnnotatedString.fromHtml(ticket.description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
            maxLines = 4,
            overflow = TextOverflow.Ellipsis,
        )
        TextButton(onClick = { onDescriptionClick(ticket.id, ticket.description) }) {
            Text(stringResource(R.string.ticket_show_more))
        }
        val ccs = ticket.ccEmails.orEmpty()
        if (ccs.isNotEmpty()) TicketField(stringResource(R.string.ticket_cc), ccs.joinToString())
        val fields = ticket.customFields.orEmpty().filterIsInstance<TicketCustomField>()
        if (fields.isNotEmpty()) {
            Spacer(Modifier.height(AppTheme.spacing.small))
            Text(stringResource(R.string.ticket_custom_fields), color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
            fields.forEach { field ->
                val value = field.currentValue
                // A dropdown's value (and each of a multi-select's) is the option picked: its name is shown.
                val text = { v: Any? -> if (v is AttributeValue) v.name else v?.toString().orEmpty() }
                TicketField(field.name, if (value is Collection<*>) value.joinToString(transform = text) else text(value))
            }
        }
    }
}

@Composable
private fun TicketField(label: String, value: String) {
    Column(modifier = Modifier.padding(vertical = AppTheme.spacing.extraSmall)) {
        Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
        Text(value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
    }
}

@Composable
private fun TicketNotesTab(
    viewModel: TicketNotesViewModel,
    sortOrder: SortOrder,
    onAttachmentClick: (TicketNote, Attachment) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.medium)) {
            SortOrder.entries.forEach { order ->
                TextButton(
                    onClick = {
                        viewModel.sortOrder.value = order
                        viewModel.loadTicketNotes()
                    },
                    enabled = order != sortOrder,
                ) { Text(order.name.lowercase().replaceFirstChar { it.uppercase() }) }
            }
        }
        when (val current = state) {
            Loading -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
            ConnectionError -> OfflineErrorContent(viewModel::loadTicketNotes, Modifier.fillMaxSize())
            is Idle -> LazyColumn(Modifier.fillMaxSize()) {
                items(current.ticketNotesList, key = { it.id }) { note ->
                    TicketNoteItem(note, onAttachmentClick)
                    HorizontalDivider(color = AppTheme.colors.divider)
                }
            }
        }
    }
}

@Composable
private fun TicketNoteItem(note: TicketNote, onAttachmentClick: (TicketNote, Attachment) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(note.appUserContact.nameInitials, color = AppTheme.colors.accent, style = AppTheme.typography.titleMedium)
            Spacer(Modifier.padding(horizontal = AppTheme.spacing.extraSmall))
            Column {
                Text(note.appUserContact.fullName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle)
                Text(note.formattedDateTime, color = AppTheme.colors.textTertiary, style = AppTheme.typography.bodySmall)
            }
        }
        note.body?.let { Text(AnnotatedString.fromHtml(it), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium) }
        note.attachments.forEach { attachment ->
            // Pictures show a preview once their signed address is known
            if (attachment.url != null && attachment.metadata.mimeType.startsWith("image/")) {
                AsyncImage(
                    model = attachment.url,
                    contentDescription = attachment.metadata.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(96.dp)
                        .clickable { onAttachmentClick(note, attachment) },
                )
            }
            Text(
                text = attachment.metadata.name,
                color = if (attachment.url == null) AppTheme.colors.textTertiary else AppTheme.colors.accent,
                style = AppTheme.typography.bodySmall,
                modifier = Modifier
                    .clickable(enabled = attachment.url != null) { onAttachmentClick(note, attachment) }
                    .padding(vertical = AppTheme.spacing.extraSmall),
            )
        }
    }
}

/** The whole description of ticket [ticketId] (route `ticket_details_description`). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketDetailsDescriptionScreen(ticketId: Int, description: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        TopAppBar(
            title = { Text("#$ticketId ${stringResource(R.string.ticket_description)}") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        Text(
            text = AnnotatedString.fromHtml(description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(AppTheme.spacing.medium),
        )
    }
}
