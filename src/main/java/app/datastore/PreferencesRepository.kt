package app.datastore

import app.environment.Environment
import app.environment.flow.ClearStoredEnvironmentFunction
import app.environment.flow.CredentialStore
import app.environment.flow.SetFlagSettingFunction
import app.environment.flow.SetStoredEnvironmentFunction
import app.environment.presets.environments
import app.mapping.toEnvironment
import com.solvira.proto.EnvironmentSettings
import com.solvira.proto.StoredEnvironment
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Reads and changes the stored environment and flag settings kept in [dataStore].
 * Writes run on [dispatcher].
 */
class PreferencesRepository(
        val dataStore: CredentialStore
) {

    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val raw = dataStore.data
    val rawData = dataStore.qaEnabled

    /** The stored QA-mode flag (written by [setBoolean]). */
    fun getPreferenceAsFlow() = rawData
    var current = environments.first()

    /**
     * The settings flow of [dataStore], passed on through this repository. It is collected once, from the start:
     * a collection of DataStore that begins while a write is on its way to the disk can stay on the value from
     * before the write, and requests would then keep going to that environment.
     */
    val mappedData = dataStore.settings.map { it.toEnvironment().also { current = it } }
        .stateIn(CoroutineScope(dispatcher), SharingStarted.Eagerly, current)


    val _ready = MutableStateFlow(true)

    /**
     * Read-only view of [_ready].
     */
    val ready = _ready.asStateFlow()

    suspend fun setStoredEnvironment(environment: Environment) {
            withContext(dispatcher) {
            dataStore
                .store
                .updateData(
                        SetStoredEnvironmentFunction(
                                environment.name,
                                environment.url, null) as suspend (EnvironmentSettings) -> EnvironmentSettings)
        }
    }


    suspend fun clearStoredEnvironment() {
        withContext(dispatcher) {
            dataStore.store
                .updateData(ClearStoredEnvironmentFunction())
        }
    }

    /** Adds [environment] to the custom environments the environment picker lists. */
    suspend fun addCustomEnvironment(environment: Environment) {
        withContext(dispatcher) {
            dataStore.store.updateData {
                it.toBuilder().addAllCustomEnvironment(arrayListOf(StoredEnvironment.newBuilder().setName(environment.name).setUrl(environment.url).build())).build()
            }
        }
    }

    suspend fun setBoolean(state: Boolean) {
        withContext(dispatcher) {
            dataStore
                .store
                .updateData(SetFlagSettingFunction(state, null) as suspend (EnvironmentSettings) -> EnvironmentSettings)
        }
    }
}
