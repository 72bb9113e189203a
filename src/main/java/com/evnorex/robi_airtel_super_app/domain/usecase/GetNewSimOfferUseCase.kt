package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetNewSimOfferUseCase(
    private val newSimOfferRepository: NewSimOfferRepository,
    private val profileRepository: ProfileRepository
) {

    /**
     * Recomputes whenever either repository flow emits. A completed offer maps to Closed without
     * fetching the balance.
     */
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
                            profileRepository.fetchBalance(false)
                        } catch (e: Exception) {
                            // Rethrown so coroutine cancellation still propagates instead of being
                            // logged and turned into null.
                            if (e is CancellationException) throw e
                            Logger.t("SAFELY_HANDLED").d(e)
                            // A failed balance fetch yields null, which lands in the NotEligible
                            // branch.
                            null
                        }

                    // Eligible users currently end up in the same state as everyone else
                    if (result?.isEligibleForNewSimOffer == true) {
                        NewSimOfferState.NotEligible
                    } else {
                        NewSimOfferState.NotEligible
                    }
                }
            }
        }
    }

}
