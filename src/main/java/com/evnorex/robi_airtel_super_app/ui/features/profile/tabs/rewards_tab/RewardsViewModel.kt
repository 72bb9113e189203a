/*
 * Keeps in-memory caches of activity points and daily login points fetched from LoyaltyRepository.
 * Each getter fetches on first use or when refresh is true, and otherwise returns the stored
 * value. A null result is stored as well, so the next call without refresh fetches again. Clearing
 * and refetching goes through the repository and leaves these two local caches as they are.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class RewardsViewModel
    @Inject
    constructor(
        private val loyaltyRepository: LoyaltyRepository,
    ) : ViewModel() {
        val repository: LoyaltyRepository get() = loyaltyRepository
        private var activityPoints: List<ActivityPointItem>? = null
        private var dailyLoginPoints: DailyLoginPointsResponse? = null

        // Example: the first call fetches from the repository, and a second call with refresh
        // false returns the same list without calling the repository.
        suspend fun getActivityPoints(refresh: Boolean = false): List<ActivityPointItem>? {
            if (activityPoints == null || refresh) {
                activityPoints = loyaltyRepository.getActivityPoints()
            }

            return activityPoints
        }

        suspend fun getDailyLoginPoints(refresh: Boolean = false): DailyLoginPointsResponse? {
            if (dailyLoginPoints == null || refresh) {
                dailyLoginPoints = loyaltyRepository.getDailyLoginPoints()
            }

            return dailyLoginPoints
        }

        suspend fun clearRewardPointCacheAndReFetch() {
            loyaltyRepository.apply {
                clearLoyaltyPointCache()
                getEliteCardDetails(true)
            }
        }
    }
