/*
 * Streams locations at an interval, optionally starting with the last known fix.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationFetcher {
    fun getLocationUpdates(interval: Long, emitLastKnownLocation: Boolean): Flow<Location>
}
