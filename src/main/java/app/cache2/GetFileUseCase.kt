/*
 * Loads a stored file by key off the caller's thread and wraps it as a task named after the
 * collection and name, returning any exception as a failed Result instead of throwing.
 */
package app.cache2

import android.content.Context
import app.files.DownloadLocation
import app.files.cachedTask
import app.files.completedTask
import holder.ConfigHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFileUseCase(
    private val appContext: Context,
    private val storage: ConfigHolder
) {

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun loadCachedPage(
        fileKey: String,
        collection: String,
        name: String,
        source: DownloadLocation,
    ) = withContext(defaultDispatcher) {
        try {
            // Fetching inside the try means its failures also come back as Result.failure.
            val cachedFile = storage.api.fetch(fileKey)

            // Anything other than the internal cache is handled by the plain variant
            if (source == DownloadLocation.INTERNAL_CACHE) {
                // Collection "docs" and name "a" give the task name "docs.a".
                Result.success(
                    completedTask(
                        appContext,
                        cachedFile,
                        "$collection.$name"
                    )
                )
            } else {
                Result.success(cachedFile.cachedTask("$collection.$name"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
