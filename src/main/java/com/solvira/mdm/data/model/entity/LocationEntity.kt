/*
 * Room table of latitude and longitude pairs. The id stays null until Room assigns one on insert.
 */
package com.solvira.mdm.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val LOCATION_TABLE = "mdm_location_table"

@Entity(tableName = LOCATION_TABLE)
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,

    @ColumnInfo(name = "latitude") val latitude: Double,

    @ColumnInfo(name = "longitude") val longitude: Double,
)
