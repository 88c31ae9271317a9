package user.update

import kotlinx.coroutines.flow.update

/**
 * Persists first; the in-memory copy updates only when a session exists.
 */
suspend fun ConnectionStateHolder.setFirstName(firstName: String) {
    userDataStore.dataStore.updateData { SetUserNameStep(firstName) }
    sessionState.update { it?.copy(firstName = firstName) }
}
