/*
 * Loads roaming slider items from the roaming repository's eligibility check and publishes them
 * through a read-only StateFlow. Callers must suspend on fetchRoamingPurchaseSuccess to fill it;
 * until then collectors see an empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class RoamingPackPurchaseSuccessViewModel @Inject constructor(
    internal val packageRepository: PackageRepository,
    private val roamingRepository: RoamingRepository
) : ViewModel() {

    /**
     * Starts as an empty persistent list so collectors always have a value; only this class writes
     * it.
     */
    private val _sliderItems =
        MutableStateFlow<ImmutableList<RoamingSliderItem>>(persistentListOf())
    val sliderItems: StateFlow<ImmutableList<RoamingSliderItem>> =
        _sliderItems.asStateFlow()


    suspend fun fetchRoamingPurchaseSuccess() {
        val response = roamingRepository.checkEligibility()
        // A null response or null item list becomes an empty list, which replaces any items set
        // earlier. The copy into an immutable list runs on the Default dispatcher.
        val items = withContext(Dispatchers.Default) {
            response?.roamingSliderItems.orEmpty().toImmutableList()
        }
        _sliderItems.value = items
    }


}
