/*
 * Returns the cached roaming countries whose enum is in the user's selected set. It reads the
 * cache's current value and only the first emission of transformLatestFlow, so later changes need
 * another call. A missing cache or a missing selection gives an empty list.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import kotlinx.coroutines.flow.first

class GetSelectedCountriesUseCase(
    preferencesStorage: PreferenceStorage,
    private val roamingRepository: RoamingRepository
) {
    suspend operator fun invoke(isEnabled: Boolean): List<RoamingCountryResponse.ItemResponse> {
        val snapshot = roamingRepository.getCachedCountries(isEnabled).value
        val countries = snapshot?.items
        val selected = roamingRepository.transformLatestFlow().first()
        return countries
            ?.filterNotNull()
            ?.filter { it.enum in (selected ?: emptySet()) }
            .orEmpty()
    }
}
