/*
 * Singleton migration failure with a fixed package-signature-mismatch message and no cause.
 */
package com.google.android.managementapi.dpcmigration

public object DpcMigrationDpcPackageSignatureMismatchException :
    DpcMigrationException("The DPC package signature does not match the records in Play.", null)
