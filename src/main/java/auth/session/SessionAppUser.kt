package auth.session

import java.util.UUID

data class SessionAppUser(
    val id: Int,
    val uuid: UUID?,
    val firstName: String,
    val userType: FilteredDevicesResult,
    val ticketingEnabled: Boolean,
    val knowledgeBaseEnabled: Boolean,
    val ninjaRemoteEnabled: Boolean,
    val features: ArrayList<String>
)
