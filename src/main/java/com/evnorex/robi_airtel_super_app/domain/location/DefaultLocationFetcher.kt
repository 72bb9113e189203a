package com.evnorex.robi_airtel_super_app.domain.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Location updates from the platform LocationManager, for devices without Play services: GPS when
 * it is on, the network provider otherwise. The caller holds the location permission.
 */
class DefaultLocationFetcher(private val context: Context) : LocationFetcher {

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long, emitLastKnownLocation: Boolean): Flow<Location> = callbackFlow {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        if (emitLastKnownLocation) {
            manager.getLastKnownLocation(provider)?.let { trySend(it) }
        }
        val listener = ChannelLocationListener(this)
        manager.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper())
        awaitClose { manager.removeUpdates(listener) }
    }
}
