package user.update

import model.UploadOptions
import java.util.UUID

/**
 * Holds the session state for the current user.
 */
data class UserSession(
    val sessionKey: String?,
    val id: Int?,
    val uuid: UUID?,
    val firstName: String?,
    val email: String?,
    val hasTicketingEnabled: Boolean?,
    val features: List<Any>?,
    val userType: UploadOptions,
    val ssoAccessToken: String?,
    val ssoRefreshToken: String?,
    val hasKnowledgeBaseEnabled: Boolean?,
    val hasNinjaRemoteEnabled: Boolean?,
)
