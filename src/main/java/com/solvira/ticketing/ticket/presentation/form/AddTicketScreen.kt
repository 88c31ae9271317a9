package com.solvira.ticketing.ticket.presentation.form

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.R
import app.compose.utils.UiHelpers
import app.navigation2.NavGraphBuilderLambda
import com.solvira.commons.permissions.presentation.SingleFilePickerComposable
import attach.picker.AttachmentViewModel
import java.io.File
import java.text.DateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.device2.DeviceItem
import app.form.picker.AddTicketAction
import app.form.picker.DatePickerLauncher
import app.form.picker.FormReady
import app.form.picker.ShowLoadingDialog
import app.form.picker.TicketFormViewModel
import app.form.picker.Unauthorized
import app.ui.lists.DropdownOptionItem
import app.ui.theme.AppTheme
import app.util.TicketFormatters
import backstack.getBackResult
import com.solvira.ticketing.ticket.navigation.DESCRIPTION_BACK_ARG
import com.solvira.ticketing.ticket.navigation.DEVICE_BACK_ARG
import com.solvira.ticketing.ticket.navigation.PRIORITY_BACK_ARG
import com.solvira.ticketing.ticket.navigation.SEVERITY_BACK_ARG
import com.solvira.ticketing.ticket.navigation.TICKET_TYPE_BACK_ARG
import com.solvira.ticketing.ticket.navigation.getCCListArgBack
import com.solvira.ticketing.ticket.navigation.getUpdatedCustomFieldArgBack
import com.solvira.ticketing.ticket.presentation.form.cc.model.CCItem
import kotlinx.coroutines.launch
import support.ticket.model.AttributeValue
import support.ticket.model.CustomFieldType
import support.ticket.model.FormType
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import support.ticket.model.TicketCustomField

/**
 * The create-ticket form (route `add_ticket`, `add_ticket?DEVICE_ID_ARG=`): form type, subject, description, device,
 * priority, severity, CCs and the form type's custom fields; each picker opens its own route and hands its choice
 * back. Once the ticket is created, its details open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTicketScreen(
    navController: NavHostController,
    onBack: () -> Unit,
    onTicketTypeClick: (List<FormType>?, FormType?) -> Unit,
    onDeviceClick: (List<DeviceItem>?, DeviceItem?) -> Unit,
    onDescriptionClick: (String) -> Unit,
    onPriorityClick: (Priority?) -> Unit,
    onSeverityClick: (ScanPhase?) -> Unit,
    onCcClick: (List<CCItem>) -> Unit,
    onCustomFieldClick: (TicketCustomField) -> Unit,
    onTicketAdded: (Int, String) -> Unit,
    paddingValues: PaddingValues,
    viewModel: TicketFormViewModel = hiltViewModel(),
) {
    val form by viewModel.formState.collectAsState()
    val fields by viewModel.formViewModel.fieldList.collectAsState()
    val canSubmit by viewModel.canSubmit.collectAsState()
    var loading by remember { mutableStateOf(false) }
    // Picked files are copied into the cache and uploaded as temporary files; their resource ids go with the ticket
    val context = LocalContext.current
    val attachmentViewModel = hiltViewModel<AttachmentViewModel>()
    val attached by attachmentViewModel.selectedFiles.collectAsState()
    val uploading by attachmentViewModel.isLoading.collectAsState()
    val showError: () -> Unit = { attachmentViewModel.snackbarManager.showError() }
    val upload: (List<Uri>) -> Unit = { picked ->
        if (picked.isNotEmpty()) attachmentViewModel.viewModelScope.launch {
            attachmentViewModel.setLoading(true)
            val files = withContext(Dispatchers.IO) { UiHelpers.copyUrisToCache(picked, context) }.filterNotNull()
            attachmentViewModel.attachmentUseCase.uploadAttachments(TICKET_ENTITY_TYPE, files)
                .onSuccess { ids ->
                    viewModel.attachmentIds = viewModel.attachmentIds + ids
                    attachmentViewModel.setFiles(attachmentViewModel.selectedFiles.value + files)
                }
                .onFailure { showError() }
            attachmentViewModel.setLoading(false)
        }
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), upload)
    // A photo from the library, or a picture from the camera once its permission is granted (saved through the
    // app's FileProvider, NavGraphBuilderLambda kind 1); both are uploaded as the picked files are
    var pickPhoto by remember { mutableStateOf(false) }
    if (pickPhoto) SingleFilePickerComposable(0, { pickPhoto = false }) { _, uri -> upload(listOfNotNull(uri)) }
    val pictureUri = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) upload(listOfNotNull(pictureUri.value))
    }
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        NavGraphBuilderLambda(context, showError, showError, camera, pictureUri).invoke(granted)
    }

    // Choices handed back by the pickers
    val formType = navController.getBackResult<FormType>(TICKET_TYPE_BACK_ARG)
    val device = navController.getBackResult<DeviceItem>(DEVICE_BACK_ARG)
    val description = navController.getBackResult<String>(DESCRIPTION_BACK_ARG)
    val priority = navController.getBackResult<Priority>(PRIORITY_BACK_ARG)
    val severity = navController.getBackResult<ScanPhase>(SEVERITY_BACK_ARG)
    val ccs = getCCListArgBack(navController)
    val customField = getUpdatedCustomFieldArgBack(navController)
    LaunchedEffect(formType) { viewModel.formViewModel.updateFormType(formType) }
    LaunchedEffect(device) { viewModel.formViewModel.setUserSelection(device) }
    LaunchedEffect(priority) { viewModel.formViewModel.setPriority(priority) }
    LaunchedEffect(severity) { viewModel.formViewModel.setStatus(severity) }
    LaunchedEffect(customField) { customField?.let { viewModel.formViewModel.updateField(it) } }
    LaunchedEffect(description) {
        if (description != null) viewModel.formState.value = viewModel.formState.value?.copy(description = description)
    }
    LaunchedEffect(ccs) {
        if (ccs != null) viewModel.formState.value = viewModel.formState.value?.copy(ccs = ccs)
    }
    LaunchedEffect(form, fields) { viewModel.updateCanSubmit() }

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            loading = when (event) {
                ShowLoadingDialog -> true
                is FormReady, Unauthorized -> false
            }
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.ticketAdded.collect { added ->
            loading = false
            val id = viewModel.createdTicketId
            if (added && id != null) onTicketAdded(id, viewModel.createdTicketTitle)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.dashboard_new_ticket)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        val current = form
        if (current == null) {
            Box(Modifier.fillMaxSize()) { if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center)) }
            return@Column
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.spacing.medium)
        ) {
            FormPickerField(stringResource(R.string.ticket_form_type), current.formType.name) {
                onTicketTypeClick(viewModel.formTypes, current.formType)
            }
            OutlinedTextField(
                value = current.subject,
                onValueChange = { viewModel.formState.value = viewModel.formState.value?.copy(subject = it) },
                label = { Text(stringResource(R.string.ticket_subject) + " *") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            FormPickerField(stringResource(R.string.ticket_description), current.description.orEmpty()) {
                onDescriptionClick(current.description.orEmpty())
            }
            FormPickerField(stringResource(R.string.ticket_device), current.device?.name.orEmpty()) {
                onDeviceClick(viewModel.categories, current.device)
            }
            FormPickerField(stringResource(R.string.ticket_priority), current.priorityType?.let { TicketFormatters.formatPriority(context, it) }.orEmpty()) {
                onPriorityClick(current.priorityType)
            }
            FormPickerField(stringResource(R.string.ticket_severity), current.severityType?.let { TicketFormatters.formatSeverity(context, it) }.orEmpty()) {
                onSeverityClick(current.severityType)
            }
            val ccList = current.ccs.orEmpty().filterIsInstance<CCItem>()
            FormPickerField(stringResource(R.string.ticket_cc), ccList.joinToString { it.title }) {
                onCcClick(ccList)
            }
            attached.filterIsInstance<File>().forEach { Text(it.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium) }
            TextButton(onClick = { picker.launch("*/*") }, enabled = !uploading) { Text(stringResource(R.string.ticket_attachments)) }
            TextButton(onClick = { pickPhoto = true }, enabled = !uploading) { Text(stringResource(R.string.ticket_attach_photo)) }
            TextButton(onClick = { cameraPermission.launch(Manifest.permission.CAMERA) }, enabled = !uploading) {
                Text(stringResource(R.string.ticket_take_picture))
            }
            fields.forEach { field ->
                CustomFieldInput(field, viewModel.formViewModel::updateField) { onCustomFieldClick(field) }
            }
        }
        Button(
            onClick = { viewModel.viewModelScope.launch { AddTicketAction(viewModel).run(this) } },
            enabled = canSubmit && !loading && !uploading,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        ) {
            if (loading) CircularProgressIndicator() else Text(stringResource(R.string.ticket_submit))
        }
    }
}

/** The kind of entity the uploaded files are for. */
private const val TICKET_ENTITY_TYPE = "TICKET"

/** A labelled value that opens its picker when tapped. */
@Composable
private fun FormPickerField(label: String, value: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppTheme.spacing.small)
    ) {
        Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
        Text(value.ifEmpty { "-" }, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
    }
}

/**
 * A custom field of the form, edited by its type: a dropdown or multi-select picks among the field's values, a
 * checkbox toggles, a date is picked in the date dialog, text and numbers are typed in place and a multi-line text
 * opens its editor through [onEdit]. Each change goes to [onChange].
 */
@Composable
private fun CustomFieldInput(field: TicketCustomField, onChange: (TicketCustomField) -> Unit, onEdit: () -> Unit) {
    val label = if (field.required) field.name + " *" else field.name
    val value = field.currentValue
    when (field.type) {
        CustomFieldType.DROPDOWN, CustomFieldType.MULTI_SELECT -> {
            val single = field.type == CustomFieldType.DROPDOWN
            val chosen = (value as? List<*> ?: listOfNotNull(value)).filterIsInstance<AttributeValue>()
            Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
            field.predefinedValues.filterIsInstance<AttributeValue>().forEach { option ->
                DropdownOptionItem(
                    item = option,
                    onItemSelected = {
                        onChange(field.copy(currentValue = if (single) it else if (it in chosen) chosen - it else chosen + it))
                    },
                    isSelected = option in chosen,
                    onItemClick = {},
                ) {
                    if (single) RadioButton(selected = it in chosen, onClick = null) else Checkbox(checked = it in chosen, onCheckedChange = null)
                    Text(it.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
                }
            }
        }
        CustomFieldType.CHECKBOX -> Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().toggleable(value == true) { onChange(field.copy(currentValue = it)) },
        ) {
            Checkbox(checked = value == true, onCheckedChange = null)
            Text(label, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
        }
        CustomFieldType.DATE -> {
            val focusManager = LocalFocusManager.current
            val context = LocalContext.current
            val dark = isSystemInDarkTheme()
            FormPickerField(label, value?.toString().orEmpty()) {
                DatePickerLauncher(focusManager, context, dark, field) { year, month, day, picked ->
                    val date = Calendar.getInstance().apply { set(year, month, day) }.time
                    onChange(picked.copy(currentValue = DateFormat.getDateInstance().format(date), isError = false))
                }.launch()
            }
        }
        CustomFieldType.TEXT_MULTILINE -> FormPickerField(label, value?.toString().orEmpty(), onEdit)
        else -> OutlinedTextField(
            value = value?.toString().orEmpty(),
            onValueChange = { onChange(field.copy(currentValue = it)) },
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (field.type == CustomFieldType.TEXT) KeyboardType.Text else KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
