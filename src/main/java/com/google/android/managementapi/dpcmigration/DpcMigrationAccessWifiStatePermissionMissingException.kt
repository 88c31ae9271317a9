package com.google.android.managementapi.dpcmigration

/**
 * Thrown when the DPC does not have the `ACCESS_WIFI_STATE` permission required for Android 12.
 */
public object DpcMigrationAccessWifiStatePermissionMissingException :
    DpcMigrationException(
        "The DPC does not have ACCESS_WIFI_STATE permission " +
            "required for Android 12.",
        null
    )
