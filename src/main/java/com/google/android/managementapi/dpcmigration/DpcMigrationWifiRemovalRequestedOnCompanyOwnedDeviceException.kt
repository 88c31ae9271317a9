package com.google.android.managementapi.dpcmigration

/** Thrown when Wi-Fi removal was requested in DpcMigrationRequest on a company-owned device. */
public object DpcMigrationWifiRemovalRequestedOnCompanyOwnedDeviceException :
    DpcMigrationException("Removing Wi-Fi networks must not be requested in " +
        "DpcMigrationRequest on company-owned devices.", null)
