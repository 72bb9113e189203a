/*
 * Remembers a just-purchased offer against the subscriber's number, reading the current profile
 * from the profile flow and writing the offer into preference storage.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.LifecycleIndependentDataSyncUsecase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.first

@HiltViewModel
class PackDetailsPurchaseSuccessViewModel @Inject constructor(
    val packageRepository: PackageRepository,
    private val preferenceStorage: PreferenceStorage,
    profileRepository: ProfileRepository,
    val loyaltyRepository: LoyaltyRepository,
    val lifecycleIndependentDataSyncUsecase: LifecycleIndependentDataSyncUsecase
) : ViewModel() {

    /**
     * The flow is obtained once when the view model is built, and each store call reads it afresh.
     */
    private val profileFlow = profileRepository.profileFlow()

    // Saves the offer for the current profile's number; does nothing when no number is known
    suspend fun storeLastPurchasedPackageId(offer: Offer?) {
        // first() suspends until the flow emits its first value, so callers must run this inside a
        // coroutine.
        val profile = profileFlow.first()
        // A null profile or number skips the write, and so does a null offer.
        profile?.msisdn?.let { msisdn ->
            offer?.let { preferenceStorage.storeLastPurchasedPackageId(msisdn, it) }
        }
    }
}
