/*
 * Lists the location permissions to request and checks at run time whether the given context holds
 * location access. The companion arrays are built once, when the companion is initialized. Fine
 * and coarse location are always listed, while background location is listed only on Android 10
 * (API 29) and later, so that array is empty on older devices.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import android.content.Context

class LocationPermissionHelper(
    val context: Context
) {

  companion object {
      val locationPermissions: Array<String>
      val backgroundLocationPermissions: Array<String>
      init {
          val list = mutableListOf<String>()
          list.add(Manifest.permission.ACCESS_FINE_LOCATION)
          list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
          locationPermissions = list.toTypedArray()
          backgroundLocationPermissions  = buildList {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
              }
          }.toTypedArray()
      }
      }

    // True when any of the location permissions has been granted
    fun hasMissingLocationPermission(): Boolean {
        // Below Q the background permission does not exist, so its check is skipped.
        val isBackgroundPermissionRequired =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Because && binds tighter than ||, this reads (Q or later and background granted) or fine
        // granted or coarse granted; e.g. on API 28 with only coarse granted, it returns true.
        val hasAllPermission =
            isBackgroundPermissionRequired &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        return hasAllPermission
    }
}
