/*
 * Launches the image-only system photo picker once on entering composition, reports the picked Uri
 * for the given index, then signals that the picker closed.
 */
package com.solvira.commons.permissions.presentation

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SingleFilePickerComposable(
    index: Int,
    onFilesPickerClosed: () -> Unit,
    addAttachmentAtIndex: (Int, Uri?) -> Unit,
) {

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = {
                addAttachmentAtIndex.invoke(index, it)
                onFilesPickerClosed()
            },
        )
    // Keyed on Unit, so the picker opens once rather than on every recomposition.
    LaunchedEffect(key1 = Unit) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
