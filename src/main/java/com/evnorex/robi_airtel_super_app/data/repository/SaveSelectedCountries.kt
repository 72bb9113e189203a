/*
 * Saves the given country selections under the current profile's MSISDN, copying them into an
 * insertion-ordered set before passing them to preference storage.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import kotlinx.coroutines.flow.first

/**
 * Delegated from [RoamingRepositoryImpl.saveSelectedCountries]
 */
internal suspend fun RoamingRepositoryImpl.saveSelectedCountries(selectedCountries: Set<String>) {
    // Only the profile's current emission is read; if it or its MSISDN is null, nothing is saved.
    val msisdn = profileRepository.observeProfile().first()?.msisdn ?: return

    val filteredSelectedCountries = LinkedHashSet<String>()

    for (country in selectedCountries) {
        if (country != null) {
            filteredSelectedCountries.add(country)
        }
    }
    preferenceStorage.saveSelectedCountries(msisdn, filteredSelectedCountries)
}
