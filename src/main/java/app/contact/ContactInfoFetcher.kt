package app.contact

import app.support.SupportContactInfo
import com.solvira.support.data.model.ContactInfoDto
import app.ui.compose4.firstNonNullOrEmpty

/**
 * Loads the contact info through the repository's API and wraps the outcome in a [Result].
 */
internal class ContactInfoFetcher(
    private val repository: ContactRepository,
) {
    suspend fun run(): Result<SupportContactInfo> {
        return try {
            val contactInfo = repository.api.service.getContactInfo() as ContactInfoDto
            Result.success(
                SupportContactInfo(
                    contactInfo.email.firstNonNullOrEmpty(null),
                    contactInfo.phone.firstNonNullOrEmpty(null),
                )
            )
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
