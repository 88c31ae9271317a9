package com.google.android.managementapi.dpcmigration

/** Thrown when the migration token has expired. */
public object DpcMigrationTokenExpiredException :
    DpcMigrationException("The migration token has expired.", null)
