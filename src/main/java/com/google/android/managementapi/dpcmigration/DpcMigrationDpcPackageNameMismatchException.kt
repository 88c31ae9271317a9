/*
 * Singleton migration failure with a fixed package-name-mismatch message and no cause.
 */
package com.google.android.managementapi.dpcmigration

public object DpcMigrationDpcPackageNameMismatchException :
    DpcMigrationException("The package name of the DPC does not match the records in Play.", null)
