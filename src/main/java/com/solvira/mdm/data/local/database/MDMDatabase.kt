package com.solvira.mdm.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.solvira.mdm.data.model.entity.ClientEntity
import com.solvira.mdm.data.model.entity.LocationEntity

import dao.ClientDao
import dao.LocationDao

@Database(
    entities = [ClientEntity::class, LocationEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MDMDatabase : RoomDatabase() {
    abstract fun clientDao(): ClientDao
    abstract fun locationDao(): LocationDao
}
