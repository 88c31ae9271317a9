package user.update

import app.datastore2.PreferencesStore
import kotlinx.coroutines.flow.map

/**
 * Every flow maps the same data stream, so each one emits again whenever any stored preference
 * changes.
 */
class UploadFlags(val dataStore: PreferencesStore) {
    val userTypeFlow = dataStore.data.map { it.userType }

    val ssoAccessTokenFlow = dataStore.data.map { it.ssoAccessToken }

    val ssoRefreshTokenFlow = dataStore.data.map { it.ssoRefreshToken }

    val knowledgeBaseEnabledFlow = dataStore.data.map { it.knowledgeBaseEnabled }

    val ninjaRemoteEnabledFlow = dataStore.data.map { it.ninjaRemoteEnabled }

    val idFlow = dataStore.data.map { it.id }

    val uuidFlow = dataStore.data.map { it.uuid }

    val sessionKeyFlow = dataStore.data.map { it.sessionKey }

    /**
     * featuresFlow reads featureList, featureListFlow reads featureFlags, and firstNameFlow reads
     * userName.
     */
    val featuresFlow = dataStore.data.map { it.featureList }

    val firstNameFlow = dataStore.data.map { it.userName }

    val emailFlow = dataStore.data.map { it.userEmail }

    val ticketingEnabledFlow = dataStore.data.map { it.ticketingEnabled }

    val featureListFlow = dataStore.data.map { it.featureFlags }
}
