package app.environment.flow

import androidx.datastore.core.DataStore
import com.solvira.proto.EnvironmentSettings
import kotlinx.coroutines.flow.map

/** The stored environment settings ([store]) and the flows read from them. */
class CredentialStore(val store: DataStore<EnvironmentSettings>) {
    /** The stored settings. */
    val data = store.data

    /** Whether QA mode is on. */
    val qaEnabled = store.data.map { it.isQaEnabled }

    /** The stored current environment. */
    val settings = store.data.map { it.currentEnvironment }
}
