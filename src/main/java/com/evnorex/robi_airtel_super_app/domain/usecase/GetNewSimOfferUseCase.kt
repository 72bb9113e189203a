/*
 * Emits the new-SIM offer state by combining a completion flag with the stored claim progress.
 * Each emission from either flow reruns the block, which fetches the balance and, for eligible
 * users, the offer itself. A completed offer becomes Closed before any fetch; otherwise balance
 * eligibility chooses between NotEligible and Eligible.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.model.NewSimOfferClaimProgress
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.RewardClaimStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetNewSimOfferUseCase(
    private val newSimOfferRepository: NewSimOfferRepository,
    private val profileRepository: ProfileRepository
) {

    operator fun invoke(): Flow<NewSimOfferState> {
        return combine(
            newSimOfferRepository.observeNewSimOffer(),
            newSimOfferRepository.observeOfferState()
        ) { completed, progress ->
            when {
                completed -> NewSimOfferState.Closed
                else -> {
                    val result =
                        try {
                            // A failed balance fetch yields null, which the eligibility check
                            // below treats as not eligible.
                            profileRepository.fetchBalance(false)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the combine stops with its scope instead
                            // of emitting a fallback state.
                            if (e is CancellationException) throw e
                            Logger.t("SAFELY_HANDLED").d(e)
                            null
                        }

                    // An eligible user's state follows the offer's current day and the claim
                    // progress; a failed offer fetch leaves no day current.
                    if (result?.isEligibleForNewSimOffer == true) {
                        val offer =
                            try {
                                newSimOfferRepository.fetch(false)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                // Unlike the balance failure, this one is not logged, and Eligible
                                // is still emitted with a null response.
                                null
                            }
                        val progressItems = offer?.progressItems.orEmpty()
                        // indexOfFirst gives -1 when no item is the current day, e.g. for an empty
                        // list; getOrNull(-1) then gives null, and -1 is passed on as
                        // currentDaySlotIndex.
                        val currentIndex = progressItems.indexOfFirst { it?.isCurrentDay == true }
                        val currentItem = progressItems.getOrNull(currentIndex)
                        NewSimOfferState.Eligible(
                            newSimOfferResponse = offer,
                            claimStatus = when (progress) {
                                NewSimOfferClaimProgress.Claimed -> RewardClaimStatus.Claimed
                                NewSimOfferClaimProgress.ClaimInProgress -> RewardClaimStatus.ClaimInProgress(isClaimSuccess = false)
                                else -> if (currentItem?.isClaimDay == true) RewardClaimStatus.EligibleForClaim else RewardClaimStatus.NotEligibleForClaim
                            },
                            currentProgressItem = currentItem,
                            currentDaySlotIndex = currentIndex,
                        )
                    } else {
                        NewSimOfferState.NotEligible
                    }
                }
            }
        }
    }

}
