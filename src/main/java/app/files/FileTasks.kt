package app.files

import android.content.Context
import android.os.Environment
import okhttp3.ResponseBody
import java.io.File

/** Writes the fetched body into the app's cache folder under [fileName]; true once written. */
fun completedTask(context: Context, body: ResponseBody, fileName: String): Boolean =
    body.writeTo(File(context.cacheDir, fileName))

/** Writes the fetched body into the public Downloads folder under [fileName]; true once written. */
fun ResponseBody.cachedTask(fileName: String): Boolean {
    val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    folder.mkdirs()
    return writeTo(File(folder, fileName))
}

private fun ResponseBody.writeTo(file: File): Boolean {
    use { body -> file.outputStream().use { body.byteStream().copyTo(it) } }
    return true
}
