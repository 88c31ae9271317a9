package mdm.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.solvira.mdm.data.model.entity.ClientEntity
import com.solvira.mdm.data.model.entity.LocationEntity

/** The latest stored client, or null before the registration. */
suspend fun ClientDao.getClient(): ClientEntity? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM mdm_client_table ORDER BY id DESC LIMIT 1", 0)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), QueryCallable(this, query, 0)) as ClientEntity?
}

suspend fun ClientDao.getLatestId(): Long? {
    val query = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM mdm_client_table", 0)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), QueryCallable(this, query, 1)) as Long?
}

suspend fun ClientDao.getSessionKey(): String? {
    val query = RoomSQLiteQuery.acquire("SELECT session_key FROM mdm_client_table ORDER BY id DESC LIMIT 1", 0)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), QueryCallable(this, query, 2)) as String?
}

suspend fun ClientDao.updateSessionKey(sessionKey: String, clientId: Long) {
    CoroutinesRoom.execute(database, true, UpdateCallable(this, sessionKey, clientId))
}

suspend fun ClientDao.insert(client: ClientEntity) {
    CoroutinesRoom.execute(database, true, DaoCallable(0, this, client))
}

suspend fun ClientDao.deleteAll() {
    CoroutinesRoom.execute(database, true, DispatchCallable(this, 0))
}

/** Replaces the stored client with [client]. */
suspend fun ClientDao.syncClient(client: ClientEntity) {
    deleteAll()
    insert(client)
}

/** The latest stored location, or null before the first report. */
suspend fun LocationDao.getLocation(): LocationEntity? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM mdm_location_table ORDER BY id DESC LIMIT 1", 0)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), DaoCallable(2, this, query)) as LocationEntity?
}

suspend fun LocationDao.insert(location: LocationEntity) {
    CoroutinesRoom.execute(database, true, DaoCallable(1, this, location))
}

suspend fun LocationDao.deleteAll() {
    CoroutinesRoom.execute(database, true, DispatchCallable(this, 1))
}

/** Replaces the stored location with [location]. */
suspend fun LocationDao.syncLocation(location: LocationEntity) {
    deleteAll()
    insert(location)
}
