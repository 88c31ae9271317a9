package logstore

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.log.LogEntity
import app.log.LogLevel
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The log store's DAO over `log_table` (id, time, type, tag, message), written as Room would generate it.
 */
class LogDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<LogEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `log_table` (`id`,`time`,`type`,`tag`,`message`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LogEntity) {
            val id = entity.id
            if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
            statement.bindString(2, entity.time)
            statement.bindString(3, entity.type.name)
            statement.bindString(4, entity.tag)
            statement.bindString(5, entity.message)
        }
    }

    /** All entries, oldest first; emits again whenever the table changes. */
    fun getAll(): Flow<List<LogEntity>?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM log_table ORDER BY id ASC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("log_table"), object : Callable<List<LogEntity>?> {
            override fun call(): List<LogEntity>? {
                val cursor = queryCursor(database, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val timeIndex = getColumnIndexOrThrow(cursor, "time")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val tagIndex = getColumnIndexOrThrow(cursor, "tag")
                    val messageIndex = getColumnIndexOrThrow(cursor, "message")
                    val list = ArrayList<LogEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(
                            LogEntity(
                                if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex),
                                cursor.getString(timeIndex),
                                LogLevel.valueOf(cursor.getString(typeIndex)),
                                cursor.getString(tagIndex),
                                cursor.getString(messageIndex),
                            )
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                query.release()
            }
        })
    }

    suspend fun insert(entity: LogEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Deletes every entry (the logs screen's "Clear"). */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction() // ending it tells the invalidation tracker, so getAll() emits again
            try {
                database.compileStatement("DELETE FROM log_table").use { it.executeUpdateDelete() }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Inserts [entity] and drops the oldest entry, in one transaction, so the store keeps its size. */
    suspend fun insertAndDeleteOldest(entity: LogEntity) {
        database.withTransaction {
            database.compileStatement("DELETE FROM log_table WHERE id = (SELECT MIN(id) FROM log_table)").use {
                it.executeUpdateDelete()
            }
            insert(entity)
        }
    }
}
