package com.solvira.ticketing.ticket.presentation.list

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.R
import app.formviewmodel.TicketStatus
import app.theme.ThemeColors
import app.ticketlist.Idle
import app.ticketlist.TicketListUiState
import app.ticketlist.TicketListViewModel
import app.ui.components.OfflineErrorContent
import app.ui.theme.AppTheme
import support.ticket.model.TicketItem

/**
 * The ticket list (route `ticket_list`): the user's open and closed tickets in two tabs, a search over all of them,
 * and the button that opens the create form.
 */
@Composable
fun TicketListScreen(
    onBack: () -> Unit,
    onSearch: (List<TicketItem>) -> Unit,
    onTicketClick: (Int, String) -> Unit,
    onAddTicket: () -> Unit,
    paddingValues: PaddingValues,
    viewModel: TicketListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    TicketListContent(uiState, onBack, onSearch, onTicketClick, onAddTicket, viewModel::load, paddingValues)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketListContent(
    uiState: TicketListUiState,
    onBack: () -> Unit,
    onSearch: (List<TicketItem>) -> Unit,
    onTicketClick: (Int, String) -> Unit,
    onAddTicket: () -> Unit,
    onRetry: () -> Unit,
    paddingValues: PaddingValues,
) {
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.dashboard_tickets)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
            actions = {
                IconButton(
                    onClick = { (uiState as? Idle)?.let { onSearch(it.ticketListContent.allTicketList) } },
                    enabled = uiState is Idle,
                ) { Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search_hint)) }
            },
        )
        when (uiState) {
            is Idle -> {
                val content = uiState.ticketListContent
                TabRow(selectedTabIndex = selectedTab) {
                    Tab(selected = selectedTab == 0, onClick = { selectedTab = 0 }, text = { Text(stringResource(R.string.tickets_active)) })
                    Tab(selected = selectedTab == 1, onClick = { selectedTab = 1 }, text = { Text(stringResource(R.string.tickets_completed)) })
                }
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    val tickets = if (selectedTab == 0) content.activeTicketList else content.completedTicketList
                    TicketItemList(tickets, onTicketClick)
                    FloatingActionButton(
                        onClick = onAddTicket,
                        modifier = Modifier.align(Alignment.BottomEnd).padding(AppTheme.spacing.medium),
                    ) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.dashboard_new_ticket)) }
                }
            }

            TicketListUiState.AuthTokenBlock ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))

            TicketListUiState.ConnectionErrorState ->
                OfflineErrorContent(onRetry, Modifier.fillMaxSize())
        }
    }
}

/** The tickets as rows; a tap opens the ticket. */
@Composable
fun TicketItemList(tickets: List<TicketItem>, onTicketClick: (Int, String) -> Unit) {
    if (tickets.isEmpty()) {
        Text(
            text = stringResource(R.string.tickets_empty),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.padding(AppTheme.spacing.medium),
        )
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(tickets, key = { it.id }) { ticket ->
            TicketItemRow(ticket, onTicketClick)
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}

@Composable
fun TicketItemRow(ticket: TicketItem, onTicketClick: (Int, String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTicketClick(ticket.id, ticket.subject) }
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "#${ticket.id}",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = ticket.status.displayName,
                color = Color(TicketStatus.colorFor(ticket.status, statusColors())),
                style = AppTheme.typography.label,
            )
        }
        Text(
            text = ticket.subject,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = ticket.description,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(AppTheme.spacing.extraSmall))
        Text(
            text = "${ticket.lastInteractionString} ${ticket.lastInteractionFormattedDate}",
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.bodySmall,
        )
    }
}

/** The colours of the ticket statuses, taken from the app's colour scheme. */
@Composable
fun statusColors(): ThemeColors {
    val colors = AppTheme.colors
    return ThemeColors(
        newStatusColor = colors.primary.toArgb().toLong(),
        openStatusColor = colors.accent.toArgb().toLong(),
        waitingStatusColor = colors.secondary.toArgb().toLong(),
        pausedStatusColor = colors.textTertiary.toArgb().toLong(),
        resolvedStatusColor = colors.primaryDark.toArgb().toLong(),
        closedStatusColor = colors.disabled.toArgb().toLong(),
        defaultStatusColor = colors.textSecondary.toArgb().toLong(),
    )
}
