package app.environment.flow

import androidx.datastore.core.DataStore
import com.solvira.proto.EnvironmentSettings
import kotlinx.coroutines.flow.map

/** The stored environment settings ([store]) and the flows read from them. */
class CredentialStore(val store: DataStore<EnvironmentSettings>) {
    /** Whether QA mode is on. */
    val data = store.data.map { it.isQaEnabled }

    /** The environments the user added. */
    val customEnvironments = store.data.map { it.customEnvironmentList }

    /** The stored current environment. */
    val settings = store.data.map { it.currentEnvironment }
}
