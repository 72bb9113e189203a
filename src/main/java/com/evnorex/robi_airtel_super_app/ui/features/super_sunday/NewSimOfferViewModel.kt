/*
 * Loads the offer through the repository and maps it into a single NewSimOfferUIState, which is
 * published through a read-only state flow. getNewSimOffers is suspending, so the caller supplies
 * the coroutine. Each call replaces the whole state rather than merging with the previous one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.ProgressItem
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewSimOfferViewModel @Inject constructor(
    val newSimOfferRepository: NewSimOfferRepository,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(NewSimOfferUIState())
    val uiState = stateFlow.asStateFlow()

    suspend fun getNewSimOffers() {
        val response = newSimOfferRepository.fetch(false)
        // A null response or a null list gives an empty list, so totalDay becomes 0 and no day is
        // current.
        val progressItems: List<ProgressItem?> = response?.progressItems.orEmpty()
        // Only the first item flagged as current counts, and -1 means none is. For example, flags
        // [false, true, true] give index 1.
        val currentIndex = progressItems.indexOfFirst { it?.isCurrentDay == true }
        val currentProgressItem = if (currentIndex >= 0) progressItems[currentIndex] else null
        stateFlow.update {
            // Eligibility needs the current item to be flagged as both the current day and a claim
            // day. A null isClaimDay counts as not eligible.
            val newState = NewSimOfferUIState(
                title = response?.title,
                subTitle = response?.subTitle,
                day = currentProgressItem?.title,
                totalDay = progressItems.size,
                currentDayIndex = if (currentIndex >= 0) currentIndex else null,
                isClaimDay = currentProgressItem?.isClaimDay,
                claimText = response?.claimAreaText,
                nextClaimText = response?.nextClaimDate,
                claimButtonText = response?.claimAreaButtonText,
                rewardClaimStatus = if (currentProgressItem?.isCurrentDay == true && currentProgressItem?.isClaimDay == true) RewardClaimStatus.EligibleForClaim else RewardClaimStatus.NotEligibleForClaim
            )
            newState
        }
    }
}
