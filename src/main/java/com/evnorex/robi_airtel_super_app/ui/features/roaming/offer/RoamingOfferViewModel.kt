/*
 * Extends OffersViewModel to show roaming offers filtered by country. Setting countries stores
 * them and then launches a roaming fetch. The overridden package loader sends the stored list to
 * the repository. Each tab's flow combines the fetched offers with the filter and keeps only
 * offers that list a selected country.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer

import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class RoamingOfferViewModel @Inject constructor(
    preferenceStorage: PreferenceStorage,
    packageRepository: PackageRepository,
    profileRepository: ProfileRepository,
    roamingRepository: RoamingRepository
) : OffersViewModel(
    preferenceStorage,
    packageRepository,
    profileRepository,
    roamingRepository
) {
    val filterCountries = MutableStateFlow<List<String>>(emptyList())

    fun setFilterCountries(countries: List<String>) {
        // Set before the fetch is launched, because fetchPackagesFromApi reads this value.
        filterCountries.value = countries
        viewModelScope.launch {
            fetchOffers(type = "roaming", lastPurchasedPack = null)
        }
    }

    fun getCurrentOfferByPageIdx(selectedTabIndex: Int): Flow<List<Offer>> {
        // A null result or an out-of-range tab gives an empty list, and so does an empty filter,
        // because any() is false on it. For example, filter [X] keeps an offer listing [X, Y] and
        // drops one whose countries are null.
        return combine(offersFromApi, filterCountries) { data, filter ->
            data?.getOrNull(selectedTabIndex)?.items.orEmpty().filter { pkg ->
                filter.any { country -> pkg.countries?.contains(country) == true }
            }
        }
    }

    /**
     * Ignores type and param; the request uses only the current country filter.
     */
    override suspend fun fetchPackagesFromApi(type: String?, param: String?): TabbedData<List<Offer>>? =
        packageRepository.getRoamingPackages(filterCountries.value)
}
