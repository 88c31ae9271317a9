package app.compose.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object UiHelpers {

    /**
     * Copies the picked files into the app's cache folder under their own names, so that they can be uploaded;
     * a file that can't be read gives null in its place.
     */
    fun copyUrisToCache(uriList: List<Uri>, context: Context): List<File?> = uriList.map { uri ->
        try {
            val file = File(context.cacheDir, File(displayName(uri, context)).name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                file
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(uri: Uri, context: Context): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "attachment"
}
