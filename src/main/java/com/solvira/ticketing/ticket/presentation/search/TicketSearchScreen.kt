package com.solvira.ticketing.ticket.presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.theme.AppTheme
import com.solvira.ticketing.ticket.presentation.list.TicketItemList
import devices.search.DeviceSearchViewModel
import devices.search.EmptyDevicesState
import devices.search.FilterDevicesContinuation
import devices.search.FilteredDevicesResult
import devices.search.UpdateSelectionContinuation
import kotlinx.coroutines.launch
import support.ticket.model.TicketItem

/**
 * The ticket search (route `ticket_search`): filters [list] by id, subject, description and status as the user
 * types; a tap on a result opens the ticket.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketSearchScreen(
    onBack: () -> Unit,
    list: List<TicketItem>,
    onTicketClick: (Int, String) -> Unit,
    viewModel: DeviceSearchViewModel = hiltViewModel(),
) {
    val results by viewModel.deviceResultsSharedFlow.collectAsState()
    val query by viewModel.searchQueryState.collectAsState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(list) {
        viewModel.filteredDevices = list
        focusRequester.requestFocus()
    }
    // The selection is stored first, then the ticket opens
    LaunchedEffect(viewModel) {
        viewModel.filteredResultsSharedFlow.collect { selected ->
            if (selected) onTicketClick(viewModel.selectedIndex, viewModel.selectedItemName)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        TopAppBar(
            title = {
                OutlinedTextField(
                    value = query,
                    onValueChange = { scope.launch { viewModel.FilterDevicesContinuation(it) } },
                    placeholder = { Text(stringResource(R.string.search_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                )
            },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        when (val state = results) {
            is FilteredDevicesResult ->
                if (state.list.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_results_message),
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.padding(AppTheme.spacing.medium),
                    )
                } else {
                    TicketItemList(state.list) { id, subject ->
                        scope.launch { viewModel.UpdateSelectionContinuation(id, subject) }
                    }
                }

            EmptyDevicesState ->
                Text(
                    text = stringResource(R.string.start_typing_to_search),
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(AppTheme.spacing.medium),
                )
        }
    }
}
