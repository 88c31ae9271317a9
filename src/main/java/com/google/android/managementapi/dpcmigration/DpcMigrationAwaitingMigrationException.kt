package com.google.android.managementapi.dpcmigration

/** Thrown when a migration is already in progress and another one is attempted with a different migration token. */
public object DpcMigrationAwaitingMigrationException :
    DpcMigrationException("A migration is already in progress and another migration was " +
        "attempted with a different migration token.", null)
