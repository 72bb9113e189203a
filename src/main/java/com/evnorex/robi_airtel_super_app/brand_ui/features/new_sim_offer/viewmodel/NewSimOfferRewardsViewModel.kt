/*
 * Turns the repository's monthly reward list into a chest timeline UI model, and claims the
 * reward. fetchNewSimOfferRewards maps each non-null item from its own status and the previous
 * item's status. claimNewSimOfferAirtel calls the repository, then clears cached rewards and
 * refreshes the balance in viewModelScope. It rethrows any claim failure.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestState
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ClaimPopupUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardItemUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.WaterDropPosition
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferAirtelClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.RewardStatus
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the New SIM Offer Rewards screen.
 */
@HiltViewModel
class NewSimOfferRewardsViewModel @Inject constructor(
    private val rewardsRepository: NewSimOfferRewardsRepository,
    private val mapper: NewSimOfferAirtelApiToUiMapper,
    private val profileRepository: ProfileRepository
) : ViewModel() {


    /**
     * Returns null when the repository gives no response or an empty item list, so the caller can
     * tell "no rewards" apart from an empty timeline.
     */
    suspend fun fetchNewSimOfferRewards(isSimOfferIntroVisited:Boolean): RewardsUiModel? {
        val response= rewardsRepository.getNewSimOfferRewards(isSimOfferIntroVisited)
        val rewardData = response?.items

        if (response == null || rewardData.isNullOrEmpty()) return null
        // This is -1 when nothing is claimed, so no item gets waterLevelUptoHere; with several
        // claimed items only the first one does.
        val claimedIndex = rewardData.indexOfFirst { it?.status == RewardStatus.CLAIMED }

        val rewardItems = rewardData.mapIndexedNotNull { index, item ->
            item ?: return@mapIndexedNotNull null

            // The predecessor is read from the raw list, null entries included, so an item after a
            // null entry gets no left connector.
            val previousStatus = if (index > 0) {
                rewardData.getOrNull(index - 1)?.status?.let { NewSimOfferAirtelApiToUiMapper.toChestState(it) }
            } else null

            val isCurrentMonth = (claimedIndex == index)
            val chestState = NewSimOfferAirtelApiToUiMapper.toChestState(item.status)

            // For example, a first item that is CLAIMED shows the connector, and an item after an
            // UNLOCKED one shows it whatever its own state.
            val showLeftConnector = if (index == 0) {
                chestState == ChestState.CLAIMED
            } else {
                previousStatus == ChestState.CLAIMED || previousStatus == ChestState.UNLOCKED || previousStatus == ChestState.CLAIM_MISSED
            }

            // Only UNLOCKED and CLAIMED chests get a popup; other states leave claimPopupData
            // null.
            val popupData = if (chestState == ChestState.UNLOCKED || chestState == ChestState.CLAIMED) {
                ClaimPopupUiModel(
                    dataAmount = item.title.orEmpty(),
                    validity = item.validity?.validityDetails.orEmpty(),
                    state = chestState,
                    waterDropPosition = WaterDropPosition.BOTTOM,
                    bottomPadding = 0.dp,
                    topPadding = 0.dp
                )
            } else null

            RewardItemUiModel(
                date = item.monthTitle.orEmpty(),
                state = chestState,
                isTopBarActive = showLeftConnector,
                waterLevelUptoHere = isCurrentMonth,
                claimPopupData = popupData
            )
        }

        return RewardsUiModel(rewards = rewardItems, title = response.title)
    }

    suspend fun claimNewSimOfferAirtel(): NewSimOfferAirtelClaimResponse? {
        // The exception is held here rather than thrown, so the cache clear and balance refresh
        // below are still started.
        val response = runCatching { rewardsRepository.claimNewSimOfferAirtel() }
        // Runs whether the claim succeeded or failed
        viewModelScope.launch {
            clearCache()
            profileRepository.getBalance(true)
        }
        // The refresh is launched and not awaited, so it may finish after this returns or throws.
        return response.getOrThrow()
    }

    /**
     * Fire-and-forget: callers get no signal of when the cache drop completes.
     */
    fun clearCache() {
        viewModelScope.launch {
            // The repository's claimRewards only drops its cached rewards.
            rewardsRepository.claimRewards()
        }
    }
}
