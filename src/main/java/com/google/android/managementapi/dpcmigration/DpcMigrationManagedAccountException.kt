package com.google.android.managementapi.dpcmigration

/**
 * Migration failure with no message or cause; its constructor is protected.
 */
public class DpcMigrationManagedAccountException protected constructor() :
    DpcMigrationException(null, null)
