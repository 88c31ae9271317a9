package app.fetch

import app.mdm.session.ClientInfoSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TicketFetcher.kt
 *
 * Calls [source] on the given dispatcher and wraps the outcome in a [Result].
 */
class TicketFetcher(
    private val source: ClientInfoSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Returns the source's value, or a failure if the call throws.
     */
    suspend fun fetch(): Result<Boolean> = withContext(defaultDispatcher) {
        try { Result.success(source.hasClientInfo()) }
        catch (e: Exception) { Result.failure(e) }
    }
}
