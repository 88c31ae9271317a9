/*
 * Exposes fields of the stored user record as separate flows, each mapping every emission of the
 * DataStore's data. Every collector of these flows reads through the store's data flow, and
 * featuresFlow and featureListFlow map the same field.
 */
package user.update

import androidx.datastore.core.DataStore
import com.solvira.proto.StoredUser
import kotlinx.coroutines.flow.map

class UploadFlags(val dataStore: DataStore<StoredUser>) {
    val userTypeFlow = dataStore.data.map { it.userType }

    val ssoAccessTokenFlow = dataStore.data.map { it.ssoAccessToken }

    val ssoRefreshTokenFlow = dataStore.data.map { it.ssoRefreshToken }

    val knowledgeBaseEnabledFlow = dataStore.data.map { it.knowledgeBaseEnabled }

    val ninjaRemoteEnabledFlow = dataStore.data.map { it.ninjaRemoteEnabled }

    val idFlow = dataStore.data.map { it.userId }

    val uuidFlow = dataStore.data.map { it.userUid }

    val sessionKeyFlow = dataStore.data.map { it.sessionKey }

    val featuresFlow = dataStore.data.map { it.featuresList }

    val firstNameFlow = dataStore.data.map { it.firstName }

    val emailFlow = dataStore.data.map { it.email }

    val ticketingEnabledFlow = dataStore.data.map { it.ticketingEnabled }

    val featureListFlow = dataStore.data.map { it.featuresList }
}
