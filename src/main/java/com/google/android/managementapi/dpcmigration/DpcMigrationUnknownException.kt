package com.google.android.managementapi.dpcmigration

/** The exception indicates that the migration process failed due to an unknown reason. */
public object DpcMigrationUnknownException :
    DpcMigrationException("Unknown error.", null)
