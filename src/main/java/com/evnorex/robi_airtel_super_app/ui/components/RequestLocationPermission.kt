/*
 * Wraps Android location access in four parts: permission and provider checks, a one-shot
 * fused-provider fix, and reverse geocoding of coordinates to a district name.
 * requestCurrentLocation is the callback core. getCurrentLocation and getCurrentLocationData turn
 * it into suspend functions that resume once, with either the fix or an exception, and give up
 * after 5 seconds. getGeolocation turns coordinates into a normalized district string through
 * Geocoder, choosing the listener API or the blocking API by SDK level.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Simple function to check location permissions
 * Returns true if all required location permissions are granted
 */
fun hasLocationPermission(context: Context): Boolean {
    // Both fine and coarse permissions must be granted, so a grant of coarse alone gives false.
    return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
}

/**
 * Simple function to get current location using Google Fused Location Provider
 * Gets the current location in real-time and returns it via callback
 * 
 * @param onGetCurrentLocationSuccess Callback to handle successful location retrieval
 * @param onGetCurrentLocationFailed Callback to handle location retrieval failure
 */
@SuppressLint("MissingPermission")
fun Context.requestCurrentLocation(
    onGetCurrentLocationSuccess: (Location) -> Unit,
    onGetCurrentLocationFailed: (e : Exception) -> Unit,
    highAccuracy: Boolean = true
) {
    // Balanced power accuracy is used only when highAccuracy is false, and the default asks for
    // high accuracy.
    val priorityPreference = if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY

    val locationClient = LocationServices.getFusedLocationProviderClient(this)
    val cancellationTokenSource = CancellationTokenSource()

    // Without permission the function returns without invoking either callback, so a caller
    // waiting on a callback must check permission itself.
    if (hasLocationPermission(this)) {
        locationClient.getCurrentLocation(priorityPreference, cancellationTokenSource.token)
            .addOnSuccessListener { location ->
                // a missing location ends up in the failure callback
                try {
                    // An exception thrown here or by onGetCurrentLocationSuccess itself is also
                    // routed to onGetCurrentLocationFailed.
                    logMessage("Current location: ${location.latitude}, ${location.longitude}")
                    onGetCurrentLocationSuccess(location)
                } catch (e: Exception) {
                    onGetCurrentLocationFailed(e)
                }
            }
            .addOnFailureListener {
                logMessage("Failed to get current location: ${it.message}")
                onGetCurrentLocationFailed(it)
            }
    }

}


/**
 * Suspends until one fused-provider fix arrives and returns it as latitude paired with longitude.
 * If no callback fires within 5000 ms, withTimeout cancels the wait and throws
 * TimeoutCancellationException. A priority of true maps to high accuracy and false maps to
 * balanced power.
 */
suspend fun Context.getCurrentLocation(
    priority: Boolean = true
): Pair<Double, Double> = withTimeout(5000L) {
    suspendCancellableCoroutine { continuation ->
        try {
            // The check is made here so a missing permission fails at once with
            // IllegalStateException, because requestCurrentLocation would invoke neither callback
            // and the caller would only see the timeout.
            if (!hasLocationPermission(this@getCurrentLocation))
                throw IllegalStateException("missing location permission")
            this@getCurrentLocation.requestCurrentLocation(
                onGetCurrentLocationSuccess = { location ->
                    continuation.resume(Pair(location.latitude, location.longitude))
                },
                onGetCurrentLocationFailed = { exception ->
                    continuation.resumeWithException(exception)
                },
                highAccuracy = priority
            )
        }catch (ex : Exception){
            continuation.resumeWithException(ex)
        }
    }
}

/**
 * Follows the same flow as getCurrentLocation, but always uses high accuracy and resumes with the
 * whole Location.
 */
suspend fun Context.getCurrentLocationData(): Location = withTimeout(5000L){
    suspendCancellableCoroutine { continuation ->
        try {
            if (!hasLocationPermission(this@getCurrentLocationData)) throw IllegalStateException("missing location permission")
            this@getCurrentLocationData.requestCurrentLocation(onGetCurrentLocationSuccess = {
                continuation.resume(it)
            }, onGetCurrentLocationFailed = {
                continuation.resumeWithException(it)
            })
        }catch (ex : Exception){
            continuation.resumeWithException(ex)
        }
    }
}


/**
 * Reverse geocodes at most one result and returns its subAdminArea normalized, or null when there
 * is no result or no subAdminArea. Geocoder errors resume with an exception, and no timeout is
 * applied.
 */
suspend fun getGeolocation(context: Context, lat : Double, long : Double) : String? = suspendCancellableCoroutine { continuation ->
    try {
        val geocoder = Geocoder(context, Locale.ENGLISH)
        // From API 33 the listener resumes the continuation later and this branch yields null.
        // Below API 33 the blocking lookup runs on the calling thread and its value is resumed
        // further down.
        val district : String? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            geocoder.getFromLocation(lat, long, 1, object: Geocoder.GeocodeListener{
                override fun onGeocode(area: MutableList<Address>) {
                    logMessage(area.firstOrNull())
                    continuation.resume(area.firstOrNull()?.subAdminArea?.normalizeDistrictName())
                }

                override fun onError(errorMessage: String?) {
                    continuation.resumeWithException(IOException(errorMessage))
                }
            })
            null
        } else {
            val result = geocoder.getFromLocation(lat, long, 1)
            result?.firstOrNull()?.let { it.subAdminArea?.normalizeDistrictName() }
        }
        // The SDK guard keeps the API 33+ path, whose listener does the resuming, from also being
        // resumed here with null.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) continuation.resume(district)
    }catch (ex: Exception){
        continuation.resumeWithException(ex)
    }
}

/**
 * Lowercases first so "district" in any casing is removed, then drops every character outside a–z.
 * Example: "North Hills District" becomes "north hills district", then "north hills ", then
 * "northhills".
 */
fun String.normalizeDistrictName(): String {
    return lowercase(Locale.ROOT)
        .replace("district", "")
        .replace("[^a-z]".toRegex(), "")
}

/**
 * Check if location is enabled on device
 */
fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // Returns true when either the GPS or the network provider is enabled, and says nothing about
    // permission.
    return isGpsEnabled || isNetworkEnabled
}
