/*
 * Picks the location backend: the fused Play Services fetcher when Play Services is available at
 * the required version, otherwise DefaultLocationFetcher.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

fun Context.createLocationFetcher(): LocationFetcher {
    val playResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        this,
        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
    )

    // Any other result, such as missing, disabled or outdated services, takes the fallback.
    return if (playResult == ConnectionResult.SUCCESS) {
        GmsFusedLocationFetcher(this)
    } else {
        DefaultLocationFetcher(this)
    }
}
