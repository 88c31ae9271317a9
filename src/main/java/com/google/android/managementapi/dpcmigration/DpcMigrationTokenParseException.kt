/*
 * Singleton migration failure with a fixed token-parse message and no cause.
 */
package com.google.android.managementapi.dpcmigration

public object DpcMigrationTokenParseException :
    DpcMigrationException("The migration token could not be parsed.", null)
