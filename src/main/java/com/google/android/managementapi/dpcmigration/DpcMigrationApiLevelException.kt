package com.google.android.managementapi.dpcmigration

/** Thrown when the API level of the device is too low. */
public object DpcMigrationApiLevelException :
    DpcMigrationException("The API level of the device is too low. The device needs to be " +
        "running at least Android 9. Work profiles on company-owned devices need at least Android 11.", null)
