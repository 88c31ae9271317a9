package app.sync

import user.update.ConnectionStateHolder
import user.update.ConnectionStatus
import user.update.UploadFlags
import user.update.UploadState
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import settings.SyncSettings

/**
 * Loads the current connection snapshot on a background dispatcher.
 */
class SnapshotLoader(
    private val stateStore: ConnectionStateHolder,
    private val sources: UploadFlags,
    private val settings: SyncSettings
) {
    private val dispatcher = Dispatchers.Default

    /**
     * Publishes the snapshot to the state holder and marks it valid.
     *
     * @return the outcome of reading and publishing the snapshot.
     */
    suspend fun load(): Result<Unit> = withContext(dispatcher) {
        runCatching {

            // Read each field once from the underlying suspending sources
            val id       = sources.id.first()
            val version  = sources.version.first()
            val uuidStr  = sources.uuid.first()
            val author   = sources.token.first()
            val folderId = sources.label.first()
            val suffix   = sources.isEnabled.first()
            val files    = sources.files.first()
            val opts     = sources.options.first()
            val minSize  = sources.endpoint.first()
            val regex    = sources.region.first()
            val subs     = sources.flag.first()
            val done     = sources.ready.first()

            // Parse the UUID string; empty or malformed values become null
            val uuid = if (uuidStr.isEmpty()) null else {
                runCatching { UUID.fromString(uuidStr) }.getOrNull()
            }

            stateStore.state.value = ConnectionStatus(
                id = id,
                version = version,
                uuid = uuid,
                token = author,
                label = folderId,
                isEnabled = suffix,
                files = files,
                options = opts,
                endpoint = minSize,
                region = regex,
                flag = subs,
                ready = done
            )

            stateStore.setState(UploadState.VALID)
        }
    }
}
