/*
 * Runs contact-info loading off the caller's thread: fetchContactInfo switches to dispatcher and
 * delegates to ContactInfoFetcher, which reads api.
 */
package app.contact

import app.api.SupportApi
import app.support.SupportContactInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches contact info (email/phone) through [api] on the default dispatcher.
 */
class ContactRepository(
    val api: SupportApi,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Exceptions raised inside the fetch come back as Result.failure.
     */
    suspend fun fetchContactInfo(): Result<SupportContactInfo> =
        withContext(dispatcher) { ContactInfoFetcher(this@ContactRepository).run() }
}
