/*
 * Reads one position and hands it to a callback as four strings. Each helper instance holds at
 * most one pending update callback, and a new request removes the earlier one before it registers.
 */
package net.solroza.airtelsc.utils

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import net.solroza.airtelsc.application.AppManager

/**
 * The device's position from the fused location provider: getLocation reports the last known
 * position at once when there is one, and otherwise the first update; stopUpdates ends the
 * updates. Callers check the location permission first.
 */
class FusedLocationHelper {

    private val client = LocationServices.getFusedLocationProviderClient(AppManager.appContext)
    private var callback: LocationCallback? = null

    /**
     * Nothing here checks the permission; without it, the update request throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(onLocation: (lat: String, lon: String, accuracy: String, altitude: String) -> Unit) {
        // Each value is passed in its default toString form. For example, a latitude of 23.78
        // becomes "23.78". Accuracy and altitude are in metres.
        fun report(location: Location) =
            onLocation(location.latitude.toString(), location.longitude.toString(), location.accuracy.toString(), location.altitude.toString())

        // A null last location (none is cached) falls through to live updates.
        client.lastLocation.addOnSuccessListener { last ->
            if (last != null) {
                report(last)
                return@addOnSuccessListener
            }
            val updates = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let { report(it) }
                    // Updates stop after the first result. If that result has no location,
                    // onLocation is never called.
                    stopUpdates()
                }
            }
            // Removes any earlier request from this helper, so only one callback stays registered.
            stopUpdates()
            callback = updates
            // Asks for high accuracy at a 10 000 ms interval; results are delivered on the main
            // thread.
            client.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build(), updates, Looper.getMainLooper()
            )
        }
    }

    fun stopUpdates() {
        callback?.let { client.removeLocationUpdates(it) }
        callback = null
    }
}
