package com.google.android.managementapi.dpcmigration

/** Thrown when the management token is meant for a different device. */
public object DpcMigrationDeviceIdMismatchException :
    DpcMigrationException("The management token is meant for a different device.", null)
