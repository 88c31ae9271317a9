package com.solvira.ticketing.ticket.presentation.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import app.R
import app.filedownload.AsyncImageSubState
import app.filedownload.DownloadStarter
import app.filedownload.FileDownloadViewModel
import app.ui.theme.AppTheme
import attachment.Attachment
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * An attachment of a ticket note (route `ATTACHMENT_DETAIL_ROUTE`): who added it and when, the picture itself for
 * images, and the button that downloads the file to the Downloads folder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentDetailScreen(
    onBack: () -> Unit,
    attachment: Attachment,
    initials: String,
    fullName: String,
    formattedDateTime: String,
    viewModel: FileDownloadViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        TopAppBar(
            title = {
                Column {
                    Text(attachment.metadata.name, maxLines = 1)
                    Text("$initials · $fullName · $formattedDateTime", style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            if (attachment.metadata.mimeType.startsWith("image/")) {
                AsyncImage(
                    model = attachment.url,
                    contentDescription = attachment.metadata.name,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                Text(
                    "${attachment.metadata.name} (${attachment.metadata.size})",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyLarge,
                )
            }
        }
        Button(
            onClick = { scope.launch { DownloadStarter(false, viewModel, attachment)() } },
            enabled = state != AsyncImageSubState && attachment.url != null,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        ) {
            if (state == AsyncImageSubState) CircularProgressIndicator() else Text(stringResource(R.string.attachment_download))
        }
    }
}
