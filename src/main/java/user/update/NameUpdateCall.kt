/*
 * Updates the stored first name, then copies it into the in-memory session if one exists.
 */
package user.update

import com.solvira.proto.StoredUser
import kotlinx.coroutines.flow.update

suspend fun ConnectionStateHolder.setFirstName(firstName: String) {
    userDataStore.dataStore.updateData(SetUserNameStep(firstName, null) as suspend (StoredUser) -> StoredUser)
    sessionState.update { it?.copy(firstName = firstName) }
}
