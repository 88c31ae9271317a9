package callbacks

import androidx.room.RoomDatabase
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solvira.log.data.local.database.LoggingDatabase

/**
 * Creates, drops and checks the tables of [database]: the MDM database (version 2: client and
 * location tables) or the logging database (version 1: the log table).
 */
class LoadContinuation(private val database: RoomDatabase) :
    RoomOpenHelper.Delegate(if (database is LoggingDatabase) 1 else 2) {

    private val tables: Map<String, String> = if (database !is LoggingDatabase) {
        mapOf(
            "mdm_client_table" to "CREATE TABLE IF NOT EXISTS `mdm_client_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `division_uid` TEXT NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, `session_key` TEXT NOT NULL)",
            "mdm_location_table" to "CREATE TABLE IF NOT EXISTS `mdm_location_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)",
        )
    } else {
        mapOf(
            "log_table" to "CREATE TABLE IF NOT EXISTS `log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL)",
        )
    }

    private val columns: Map<String, Set<String>> = if (database !is LoggingDatabase) {
        mapOf(
            "mdm_client_table" to setOf("id", "division_uid", "client_id", "client_secret", "session_key"),
            "mdm_location_table" to setOf("id", "latitude", "longitude"),
        )
    } else {
        mapOf("log_table" to setOf("id", "time", "type", "tag", "message"))
    }

    private val identityHash: String =
        if (database is LoggingDatabase) "057b00ebe34edd04a1546f48e9b61369" else "48f6cba024216f97cfb37d38478e97ea"

    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.values.forEach { db.execSQL(it) }
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(identityHash))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) {
        (database as TrackedDatabase).initInvalidationTracker(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, expected) in columns) {
            val found = TableInfo.read(db, table).columns.keys
            if (found != expected) {
                return RoomOpenHelper.ValidationResult(false, "$table: expected columns $expected, found $found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
