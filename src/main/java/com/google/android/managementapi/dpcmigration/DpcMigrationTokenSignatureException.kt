package com.google.android.managementapi.dpcmigration

/** Thrown when the migration token has an invalid signature. */
public object DpcMigrationTokenSignatureException :
    DpcMigrationException("The migration token is not signed by Google.", null)
