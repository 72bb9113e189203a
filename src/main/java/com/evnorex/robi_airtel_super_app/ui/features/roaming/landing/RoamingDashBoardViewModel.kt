/*
 * Holds the roaming dashboard's screen state as read-only StateFlows, filled from
 * RoamingRepository and the profile. updateOnRoamingStatus is the entry point. It stores the
 * payable amount and unit from a status response. It then fetches either the extra options or the
 * sliders, and then the packs and the purchased packs, one after another in the caller's
 * coroutine. Each fetch writes its flow only when the repository returns non-null, so a null
 * result keeps the previous value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.slider.RoamingSliderItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RoamingDashBoardViewModel @Inject constructor(
    private val roamingRepository: RoamingRepository,
    private val profileRepository: ProfileRepository,
    internal val authUtils: AuthUtils
) : ViewModel() {

    /**
     * Starts as null and follows the profile's paytype afterwards. Upstream collection stops 5
     * seconds after the last subscriber leaves.
     */
    val payType: StateFlow<*> =
        profileRepository.observeProfile()
            .map { it?.paytype }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Stays 0 until a status response arrives, and a null minimumPayableAmount in that response
     * also maps to 0.
     */
    private val _minimumPayableAmount = MutableStateFlow<Int>(0)
    val minimumPayableAmountFlow = _minimumPayableAmount.asStateFlow()

    private val _unit = MutableStateFlow<String>("")
    val unitFlow = _unit.asStateFlow()

    private val _passportStatus = MutableStateFlow<PassportStatusResponse?>(null)
    val passportStatusFlow = _passportStatus.asStateFlow()

    private val _roamingPacks = MutableStateFlow<RoamingPackListResponse?>(null)
    val roamingPacksFlow = _roamingPacks.asStateFlow()

    private val _purchasedRoamingPacks = MutableStateFlow<RoamingPackListResponse?>(null)
    val purchasedRoamingPacksFlow = _purchasedRoamingPacks.asStateFlow()

    /**
     * Null means not loaded yet, as opposed to an empty list.
     */
    private val _roamingMoreOptions = MutableStateFlow<List<RoamingMoreOption?>?>(null)
    val roamingMoreOptionsFlow = _roamingMoreOptions.asStateFlow()

    private val _roamingSliderItems = MutableStateFlow<List<RoamingSliderItem?>?>(null)
    val roamingSliderItemsFlow = _roamingSliderItems.asStateFlow()

    suspend fun getMoreOptions() {
        // Null entries are dropped here, while the slider list below is stored as received.
        roamingRepository.fetchLatchStatus()?.let { response ->
            _roamingMoreOptions.value = response.roamingMoreOptions?.filterNotNull()
        }
    }

    suspend fun getPurchasedRoamingPacks() {
        // Called with an empty list, and its response is stored as the purchased packs.
        roamingRepository.submitSelections(emptyList())?.let { response ->
            _purchasedRoamingPacks.value = response
        }
    }

    suspend fun getRoamingPacks() {
        roamingRepository.getRoamingPacks()?.let { response ->
            _roamingPacks.value = response
        }
    }

    suspend fun getRoamingSliders() {
        roamingRepository.loadConfig()?.let { response ->
            _roamingSliderItems.value = response.roamingSliderItems
        }
    }

    suspend fun getPassportStatus() {
        roamingRepository.getPassportStatus()?.let { response ->
            _passportStatus.value = response
        }
    }

    suspend fun updateOnRoamingStatus(response: RoamingStatusResponse?) {
        // A null status leaves every flow unchanged and starts no fetch.
        if (response == null) return
        _minimumPayableAmount.value = response.minimumPayableAmount ?: 0
        // A missing unit falls back to "bdt".
        _unit.value = response.unit ?: "bdt"

        // Active roaming shows the extra options; otherwise the sliders are shown.
        if (response.isActive == true) {
            getMoreOptions()
        } else {
            getRoamingSliders()
        }

        // Runs only after the branch above finishes, since each call suspends in turn. An
        // exception thrown earlier propagates out of this method and skips both pack fetches.
        getRoamingPacks()

        getPurchasedRoamingPacks()
    }

}
