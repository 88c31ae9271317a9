package com.google.android.managementapi.dpcmigration

/**
 * Abstract base for the migration failures; passes message and cause to Exception.
 */
public abstract class DpcMigrationException(message: String?, cause: Throwable?) :
    Exception(message, cause)
