/*
 * Removes one country's enum from the list read from the repository's flow, then saves the
 * shortened list back as the selected offers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import kotlinx.coroutines.flow.first

suspend fun RoamingViewModel.unselectCountry(country: RoamingCountryResponse.ItemResponse) {
    // Only the first emission is read; if it is null, nothing is removed or saved.
    roamingRepository.transformLatestFlow().first()?.let { list ->
        list.remove(country.enum)
        roamingRepository.saveSelectedOffers(list)
    }
}
