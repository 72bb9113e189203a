/*
 * Builds the roaming pack screen state by combining local UI state, a pack list response loaded
 * once and the repository's transformLatestFlow stream of selected country values, then filtering
 * packs by currency tab, remaining BDT quota and chosen countries. Callers fill the inputs through
 * the suspend loaders: packs, quota and selected countries. Tab switches and country deletions
 * write to the same packsUiState, so each write re-runs the combine.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.domain.roaming.GetSelectedCountriesUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RoamingPackViewModel @Inject constructor(
    private val getSelectedCountriesUseCase: GetSelectedCountriesUseCase,
    private val roamingRepository: RoamingRepository,
    preferencesStorage: PreferenceStorage
) : ViewModel() {
    private val packsUiState = MutableStateFlow(RoamingPacksUIState())
    private val packListResponse = MutableStateFlow<RoamingPackListResponse?>(null)

    /**
     * The combine block, including the use case call inside it, runs on the IO dispatcher.
     */
    val uiState =
        combine(
            packsUiState,
            packListResponse,
            roamingRepository.transformLatestFlow()
        ) { packsUiState, packListResponse, selectedCountries ->
            val currencyPrice = packsUiState.remainingQuotaInBdt?.amount?.value ?: Double.MAX_VALUE
            val roamingPacks = (packListResponse?.items?.filterNotNull()?.toMutableList()?.filter {
                // USD keeps USD category packs only. BDT keeps the other packs whose total price
                // is within the quota: with a quota of 500, a pack priced 600 is dropped. ALL
                // keeps everything.
                when (packsUiState.selectedCurrency) {
                    Currency.USD -> it.isUsdCategoryPack
                    Currency.BDT -> it.isUsdCategoryPack
                        .not() && (it.price?.totalPrice.floatOrZero()) <= currencyPrice

                    Currency.ALL -> true
                }
            }?.filter {
                // A pack stays only if its countries include every selected country. A null
                // selection counts as empty, so any pack with a non-null country list passes. The
                // result is then capped at scrollablePackCount, or 10 when that is null: 25
                // matches become 10.
                it.countries?.containsAll(selectedCountries.orEmpty()) == true

            }?.take(packListResponse?.scrollablePackCount ?: 10)) ?: emptyList()

            // The country list is fetched again without refresh on every emission, and it replaces
            // the one held in packsUiState.
            val selectedCountryList = getSelectedCountriesUseCase(false)
            packsUiState.copy(
                selectedCountryList = selectedCountryList,
                roamingPacks = roamingPacks
            )
        }.flowOn(Dispatchers.IO)

    init {
        // Only BDT and USD are offered as tabs, in that order.
        packsUiState.update {
            it.copy(
                currencies = arrayListOf(
                    Currency.BDT,
                    Currency.USD,
                )
            )
        }
    }

    suspend fun getRoamingPacks() {
        // Packs load at most once per ViewModel, but if fetchOffers returned null the next call
        // tries again.
        if (packListResponse.value != null)
            return
        val roamingPacks = roamingRepository.fetchOffers()
        packListResponse.update {
            roamingPacks
        }
    }

    suspend fun getRoamingQuota(refresh: Boolean) {
        // A null result clears both quota fields, which removes the BDT price cap.
        val roamingQuota = roamingRepository.setLatchEnabled(refresh)
        packsUiState.update {
            it.copy(
                remainingQuotaInBdt = roamingQuota?.remainingQuotaInBdt,
                remainingQuotaInUsd = roamingQuota?.remainingQuotaInUsd,
            )
        }
    }

    suspend fun getSelectedCounty(refresh: Boolean) {
        val selectedCountryList = getSelectedCountriesUseCase(refresh)
        packsUiState.update {
            it.copy(
                selectedCountryList = selectedCountryList
            )
        }
    }

    /** Shows the packs' prices in [currency]. */
    fun onTabSelected(currency: Currency) {
        packsUiState.update { it.copy(selectedCurrency = currency) }
    }

    fun deleteCountryFromDB(country: RoamingCountryResponse.ItemResponse) {
        viewModelScope.launch {
            // If the first selection value is null, nothing is changed.
            val selectedCountries =
                roamingRepository.transformLatestFlow()
                    .first()
                    ?: return@launch
            val selectedCountrySet = selectedCountries.toMutableSet()
            selectedCountrySet.remove(country.enum)
            // Nothing was removed, so the stored selection stays as it is
            if (selectedCountrySet.size == selectedCountries.size) {
                return@launch
            }
            // The reduced set is stored first, then the country is also filtered out of the shown
            // list so the screen drops it right away.
            roamingRepository.saveSelectedOffers(selectedCountrySet)

            val selectedCountryList = packsUiState.value.selectedCountryList?.filter {
                it?.enum != country.enum
            }
            packsUiState.update {
                it.copy(
                    selectedCountryList = selectedCountryList
                )
            }
        }
    }
}
