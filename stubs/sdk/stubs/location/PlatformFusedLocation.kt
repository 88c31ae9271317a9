// Stands in for Google Play services' fused location provider (no Play services on the host): answers from the platform's LocationManager.
package stubs.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object PlatformFusedLocation {
    /** A fused client whose current and last locations are the platform's last known fix (GPS, else network). */
    fun client(context: Context): FusedLocationProviderClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentLocation", "getLastLocation" -> Tasks.forResult(
                    manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                )
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
    }
}
