package com.google.android.managementapi.dpcmigration

/**
 * Singleton migration failure with a fixed management-mode-mismatch message and no cause.
 */
public object DpcMigrationManagementModeMismatchException :
    DpcMigrationException("The management mode of the device does not match what is specified " +
        "in the migration token.", null)
