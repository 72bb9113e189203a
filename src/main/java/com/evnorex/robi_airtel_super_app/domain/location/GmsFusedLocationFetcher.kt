/*
 * Streams fused-provider locations as a Flow: each collection registers a callback on the main
 * looper, can first send the last known fix, and removes the callback when collection ends.
 * Location permission must be granted beforehand.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GmsFusedLocationFetcher(
    private val context: Context
) : LocationFetcher {
    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long, emitLastKnownLocation: Boolean): Flow<Location> {
        return callbackFlow {
            // interval is in milliseconds; a minimum distance of 0 means updates come even when
            // the device has not moved.
            val request = LocationRequest.Builder(interval)
                .setMinUpdateDistanceMeters(0f)
                .build()

            if (emitLastKnownLocation) {
                // The cached fix arrives asynchronously and is skipped when null.
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    if (it != null) trySend(it)
                }
            }

            val locationCallBack = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    val lastLocation = result.lastLocation
                    if (lastLocation != null) {
                        trySend(lastLocation)
                    }
                }
            }

            val looper = Looper.getMainLooper()
            fusedLocationClient.requestLocationUpdates(
                request,
                locationCallBack,
                looper
            )

            // Keeps the flow open until cancelled, then stops updates.
            awaitClose {
                fusedLocationClient.removeLocationUpdates(locationCallBack)
            }
        }
    }

    /**
     * Created on first collection, not at construction.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
}
