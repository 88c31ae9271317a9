/*
 * Launches the requester's launcher with the location permission list; both caseIndex branches do
 * the same thing.
 */
package app.restrictions

import app.permission3.PermissionRequester
import app.permission.LocationPermissionHelper

class PermissionRequestLambda(
    val permissionRequester: PermissionRequester,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val permissions = LocationPermissionHelper.locationPermissions
                // The permission list is read from LocationPermissionHelper on each call rather
                // than kept in this object.
                permissionRequester.launcher.launch(permissions)
            }
            else -> {
                val permissions = LocationPermissionHelper.locationPermissions
                permissionRequester.launcher.launch(permissions)
            }
        }
    }
}
