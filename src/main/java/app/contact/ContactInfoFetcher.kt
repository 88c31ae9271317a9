package app.contact

import app.support.SupportContactInfo
import com.solvira.support.data.model.ContactInfoDto
import app.ui.compose4.l_2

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
                    l_2.E(contactInfo.email, null),
                    l_2.E(contactInfo.phone, null),
                )
            )
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
