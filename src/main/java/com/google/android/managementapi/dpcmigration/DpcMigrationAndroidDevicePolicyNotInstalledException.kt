package com.google.android.managementapi.dpcmigration

/** Thrown when the Android Device Policy app is not installed. */
public object DpcMigrationAndroidDevicePolicyNotInstalledException :
    DpcMigrationException("Android Device Policy is not installed.", null)
