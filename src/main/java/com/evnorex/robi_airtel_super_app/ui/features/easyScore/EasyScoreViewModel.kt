/*
 * Gives the easy-score screens two suspend calls backed by the package repository, with both
 * repositories injected by Hilt. Fetching returns the packages response or null. Redeeming passes
 * the offer and score value to the repository and then asks the profile repository for a balance
 * refresh.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreRedeemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EasyScoreViewModel @Inject constructor(
    private val packageApiServices: PackageRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {
    suspend fun getEasyScore(): EasyScoreResponse? = packageApiServices.getEasyScorePackages()

    suspend fun getEasyScoreRedeem(
        offer: EasyScoreResponse.EasyScoreCustomOffer,
        scoreValue: Int
    ): EasyScoreRedeemResponse? {
        // getBalance(true) runs on both paths. It runs after a successful redeem and before any
        // exception is rethrown, so the caller still receives the failure.
        try {
            val result = packageApiServices.getEasyScoreRedeem(offer, scoreValue)
            profileRepository.getBalance(true)
            return result

        } catch (e: Exception) {
            profileRepository.getBalance(true)
            throw e
        }
    }
}
