/*
 * Supplies the inherited offers logic with recharge packages by reading the current number from
 * the profile stream and passing it to the package repository. The profile stream is shared
 * eagerly in the view-model scope, so it collects from construction and keeps the latest profile
 * for each fetch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing

import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RechargeLandingViewModel @Inject constructor(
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

    /**
     * Starts as null until the repository emits a profile.
     */
    override val profileFlow = profileRepository.profileFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The recharge packages of [type] for the current number, or null when the repository returns null.
     */
    override suspend fun fetchPackagesFromApi(
        type: String?,
        param: String?
    ): TabbedData<List<Offer>>? {
        // Suspends until a non-null profile arrives; a profile whose msisdn is null ends the fetch
        // with null.
        val msisdn = profileFlow.first { it != null }?.msisdn ?: return null
        // A null type is sent as an empty string, and param is not used.
        return packageRepository.getRechargePackages(msisdn, type.orEmpty())
    }
}
