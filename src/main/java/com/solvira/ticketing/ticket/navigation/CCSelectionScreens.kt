package com.solvira.ticketing.ticket.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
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
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.theme.AppTheme
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem
import galbedor.AddAllCcItems
import galbedor.AddEmailCcItem
import galbedor.GalbeDorViewModel
import galbedor.Idle
import galbedor.Loading

/**
 * The CC picker as a full screen (tablets): technicians from the server and e-mails added by hand, each ticked or
 * not; [emailList] are the CCs chosen before, [emailCc] an e-mail just added. Done hands back the ticked ones.
 */
@Composable
fun CCSelectionScreen(
    onBack: () -> Unit,
    onManageItem: (List<CCItem>) -> Unit,
    onSelectCC: (List<CCItem>) -> Unit,
    emailList: List<CCItem>,
    emailCc: String?,
    viewModel: GalbeDorViewModel?,
) {
    Box(Modifier.fillMaxSize().background(AppTheme.colors.background, RectangleShape)) {
        CCSelectionContent(onBack, onManageItem, onSelectCC, emailList, emailCc, viewModel ?: hiltViewModel())
    }
}

/** The same CC picker shown in a dialog (phones). */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    onManageItem: (List<CCItem>) -> Unit,
    onSelectCC: (List<CCItem>) -> Unit,
    emailList: List<CCItem>,
    emailCc: String?,
    viewModel: GalbeDorViewModel?,
) {
    Surface(color = AppTheme.colors.surface, shape = androidx.compose.foundation.shape.RoundedCornerShape(AppTheme.spacing.cornerRadius)) {
        CCSelectionContent(onBack, onManageItem, onSelectCC, emailList, emailCc, viewModel ?: hiltViewModel())
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CCSelectionContent(
    onBack: () -> Unit,
    onManageItem: (List<CCItem>) -> Unit,
    onSelectCC: (List<CCItem>) -> Unit,
    emailList: List<CCItem>,
    emailCc: String?,
    viewModel: GalbeDorViewModel,
) {
    val state by viewModel.refreshTrigger.collectAsState(initial = Loading)
    val query by viewModel.query.collectAsState()
    // The CCs chosen before come in ticked, once
    LaunchedEffect(emailList) {
        if (viewModel.sourceItems.isEmpty() && emailList.isNotEmpty()) AddAllCcItems(viewModel, ArrayList(emailList))()
    }
    LaunchedEffect(emailCc) {
        if (!emailCc.isNullOrBlank() && viewModel.selectableItems.none { it.ccItem.title == emailCc }) {
            AddEmailCcItem(viewModel, emailCc)()
        }
    }
    val selected = { viewModel.selectableItems.filter { it.isSelected }.map { it.ccItem } }

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.ticket_cc)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
            actions = {
                IconButton(onClick = { onManageItem(selected()) }) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.fab_content_desc_add_asset)) }
                TextButton(onClick = { onSelectCC(selected()) }) { Text(stringResource(android.R.string.ok)) }
            },
        )
        Text(
            stringResource(R.string.cc_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
        )
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::updateSearch,
            placeholder = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        )
        when (val current = state) {
            Loading -> Box(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            is Idle -> LazyColumn {
                items(current.itemList) { item -> CCItemRow(item) { viewModel.onItemClick(item) } }
            }
        }
    }
}

@Composable
private fun CCItemRow(item: SelectableCCItem, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = AppTheme.spacing.medium),
    ) {
        Checkbox(checked = item.isSelected, onCheckedChange = { onClick() })
        Column {
            Text(item.ccItem.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
            item.ccItem.description?.let {
                Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
            }
        }
    }
}
