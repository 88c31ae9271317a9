/*
 * Abstract Room database subclass that declares no members of its own.
 */
package com.google.android.managementapi.common.database

import androidx.room.RoomDatabase

abstract class AmapiDatabase : RoomDatabase()
