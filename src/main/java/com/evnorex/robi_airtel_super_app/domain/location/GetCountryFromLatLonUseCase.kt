/*
 * Maps coordinates to a country key through the repository's address lookup; null when a
 * coordinate, address or country name is missing.
 */
package com.evnorex.robi_airtel_super_app.domain.location

import com.evnorex.robi_airtel_super_app.data.repository.LocationRepository
import java.util.Locale

class GetCountryFromLatLonUseCase(
    private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(lat:Double?, lon:Double?):String?{
        if (lat == null || lon == null) return null

        val address = locationRepository.getAddress(lat,lon)
        // " United Kingdom" becomes "united_kingdom"; Locale.ROOT keeps case rules
        // device-independent.
        return address?.countryName?.trim()?.lowercase(Locale.ROOT)?.replace(" ", "_")
    }
}
