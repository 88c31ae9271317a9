/*
 * Room table of client credentials per division, with a division uid, client id, client secret and
 * session key in each row.
 */
package com.solvira.mdm.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val CLIENT_TABLE = "mdm_client_table"
/**
 * Renaming this constant renames the column, which needs a schema migration.
 */
const val SESSION_KEY_FIELD = "session_key"

@Entity(tableName = CLIENT_TABLE)
data class ClientEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,

    @ColumnInfo(name = "division_uid") val divisionUid: String,

    @ColumnInfo(name = "client_id") val clientId: String,

    @ColumnInfo(name = "client_secret") val clientSecret: String,

    @ColumnInfo(name = SESSION_KEY_FIELD) val sessionKey: String
)
