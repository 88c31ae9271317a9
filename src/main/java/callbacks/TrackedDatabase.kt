package callbacks

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A database whose change tracking the open helper's delegate starts once the database is open.
 */
interface TrackedDatabase {
    fun initInvalidationTracker(db: SupportSQLiteDatabase)
}
