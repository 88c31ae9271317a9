/*
 * Room database with the client and location tables at schema version 2, where Room generates the
 * step from version 1. It exposes one DAO per table and passes invalidation-tracker setup to the
 * TrackedDatabase helper.
 */
package com.solvira.mdm.data.local.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import callbacks.TrackedDatabase

import com.solvira.mdm.data.model.entity.ClientEntity
import com.solvira.mdm.data.model.entity.LocationEntity

import mdm.data.dao.ClientDao
import mdm.data.dao.LocationDao

/**
 * Changing an entity's columns needs a higher version and another migration entry.
 */
@Database(
    entities = [ClientEntity::class, LocationEntity::class],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)],
    exportSchema = false
)
abstract class MDMDatabase : RoomDatabase(), TrackedDatabase {
    abstract fun clientDao(): ClientDao
    abstract fun locationDao(): LocationDao

    /** Starts the change tracking once the open helper has opened the database. */
    override fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
}
