package com.solvira.log.data.local.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import callbacks.TrackedDatabase
import logstore.LogDao

/**
 * The logging database. It is abstract and doesn't implement its methods by itself;
 * each dao is exposed through an abstract method that returns the dao type.
 */
abstract class LoggingDatabase: RoomDatabase(), TrackedDatabase {

	abstract fun logDao(): LogDao

	/** Starts the change tracking once the open helper has opened the database. */
	override fun initInvalidationTracker(db: SupportSQLiteDatabase) {
		mDatabase = db // as Room's generated onOpen does: the tracker refreshes only while the database counts as open
		internalInitInvalidationTracker(db)
	}

}
