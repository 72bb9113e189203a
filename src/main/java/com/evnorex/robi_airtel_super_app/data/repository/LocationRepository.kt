/*
 * Reverse-geocodes coordinates to at most one Address on the given dispatcher, using an
 * English-locale Geocoder. It returns null when no address is found or an IOException occurs.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocationRepository(val context: Context, val dispatcher: CoroutineDispatcher){
    suspend fun getAddress(lat: Double, lon: Double): Address?= withContext(dispatcher){
        var address: Address? =null
        try {
            val geocoder= Geocoder(context, Locale.ENGLISH)
            @Suppress("DEPRECATION")
            address= geocoder.getFromLocation(lat,lon,1)?.firstOrNull()
        } catch (e: IOException) {
            // Exceptions of other types are not caught and reach the caller.
            logException(e)
        }
        return@withContext address
    }
}
