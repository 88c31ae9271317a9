/*
 * Immutable user record. Data-class equality compares every field, including uuid, the nullable
 * userType and the contents of features.
 */
package auth.session

import com.solvira.login.login.data.model.LoginUserTypeDto
import java.util.UUID

data class SessionAppUser(
    val id: Int,
    val uuid: UUID?,
    val firstName: String,
    val userType: LoginUserTypeDto?,
    val ticketingEnabled: Boolean,
    val knowledgeBaseEnabled: Boolean,
    val ninjaRemoteEnabled: Boolean,
    val features: ArrayList<String>
)
