/*
 * Forwards each Android location callback into a producer channel; trySend never blocks and drops
 * the value when the channel is full or closed.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import android.location.Location
import android.location.LocationListener
import kotlinx.coroutines.channels.ProducerScope

class ChannelLocationListener(
    private val producerScope: ProducerScope<Location>
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        producerScope.trySend(location)
    }
}
