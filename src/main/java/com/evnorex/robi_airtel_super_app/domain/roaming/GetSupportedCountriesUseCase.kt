/*
 * Builds the display list of countries that an offer supports, running on the injected dispatcher.
 * It keeps the repository items whose enum appears in the offer's countries, maps each to a
 * SupportedCountry, then cuts the list to the offer's scrollable count, or to ten when none is
 * set.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.SupportedCountry
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSupportedCountriesUseCase(
    private val roamingRepository: RoamingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The result follows the repository's item order, not the offer's order, and a missing name
     * becomes an empty string.
     */
    suspend operator fun invoke(currentOffer: Offer?): ImmutableList<SupportedCountry> {
        return withContext(dispatcher) {
            // Default scrollable country count to show
            val defaultScrollableCountryCount = 10

            // Early return if there are no supported countries in the offer
            val supportedCountryEnums = currentOffer?.countries?.filterNotNull()?.toSet()
            // Nulls are dropped and duplicates merged by the set, so an offer that lists only null
            // countries also returns empty here.
            if (supportedCountryEnums.isNullOrEmpty()) {
                return@withContext persistentListOf()
            }

            // Get all supported countries from repository
            val supportedCountries = roamingRepository.toggleReminder(false).value?.items
                ?.mapNotNull { item ->
                    item?.takeIf { it.`enum` in supportedCountryEnums }
                        ?.let { SupportedCountry(name = it.name ?: "", flag = it.roundedFlag) }
                } ?: emptyList()

            // Determine how many countries to show based on offer configuration
            val scrollableCount =
                currentOffer?.scrollableCountryCount ?: defaultScrollableCountryCount
            // For example, 14 matches with no configured count give the first 10, and a count of 0
            // gives an empty list.
            val filteredCountries = supportedCountries.take(scrollableCount)

            return@withContext filteredCountries.toImmutableList()
        }
    }
}
