/*
 * Waits 1500 ms when asked to, then saves the distinct non-null enum codes of the items through
 * the repository; a null list saves an empty set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

suspend fun saveSelectedCountriesBlock(
    hasDelay: Boolean,
    viewModel: RoamingViewModel,
    list: List<RoamingCountryResponse.ItemResponse>?
) {
    if (hasDelay) {
        kotlinx.coroutines.delay(1500)
    }
    viewModel.roamingRepository.saveSelectedOffers(list.orEmpty().mapNotNull { it.enum }.toSet())
}
