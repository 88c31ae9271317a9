package com.solvira.log.data.local.database

import androidx.room.RoomDatabase
import log.LogDao

/**
 * The logging database. It is abstract and doesn't implement its methods by itself;
 * each dao is exposed through an abstract method that returns the dao type.
 */
abstract class LoggingDatabase: RoomDatabase() {

	abstract fun logDao(): LogDao

}
