/*
 * Tests the new-SIM reward chests two ways: through the rewards view model and its repository, and
 * by drawing RewardsComposable from hand-built UI models. In the first test a
 * java.lang.reflect.Proxy implements the rewards API service, answers by method name and records
 * each call. A claim flips the state that the next rewards answer reports. The view model's fetch,
 * claim and re-fetch must run in that order.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestState
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ClaimPopupUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardItemUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsComposable
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.WaterDropPosition
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferAirtelApiToUiMapper
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferRewardsViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferAirtelClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferRewardsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.RewardItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.RewardStatus
import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 109 (new-SIM reward chests): the monthly rewards show as chests (claimed, claimable with its pop-up, locked);
// claiming asks the server, and the next look at the chests fetches them afresh.
@RunWith(RobolectricTestRunner::class)
class NewSimRewardsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Runs through the real repository and mapper. Only the API service is replaced, so the server
     * answer's mapping to chest states is what gets checked.
     */
    @Test
    fun chestsAndClaim() {
        // Sign-in comes before the profile repository is taken and the view model is built.
        OperatorApi.signIn("01812345609")
        // Captured by the proxy below: the Feb reward reports this value, and the claim sets it to
        // CLAIMED. That is how a later fetch can see the chest change.
        var status = RewardStatus.CLAIMABLE
        // Method names in call order, for the check at the end that the claim was the second call.
        val calls = mutableListOf<String>()
        val api = Proxy.newProxyInstance(NewSimOfferRewardsApiService::class.java.classLoader, arrayOf(NewSimOfferRewardsApiService::class.java)) { _, method, _ ->
            calls += method.name
            // Dispatches on the method name alone and ignores the arguments. Any method not listed
            // answers null.
            when (method.name) {
                "getNewSimOfferRewards" -> ApiResponse(NewSimOfferRewardsResponse(title = "Monthly rewards", items = listOf(
                    RewardItem(title = "5 GB", monthTitle = "Jan", status = RewardStatus.CLAIMED),
                    RewardItem(title = "10 GB", monthTitle = "Feb", status = status),
                    RewardItem(title = "15 GB", monthTitle = "Mar", status = RewardStatus.UNCLAIMABLE),
                )))
                "claimNewSimOfferAirtel" -> ApiResponse(NewSimOfferAirtelClaimResponse()).also { status = RewardStatus.CLAIMED }
                else -> null
            }
        } as NewSimOfferRewardsApiService
        // One profile repository is shared by the repository and the view model.
        val profile = OperatorApi.profileRepository()
        val viewModel = NewSimOfferRewardsViewModel(
            NewSimOfferRewardsRepositoryImpl(api, OkHttpCacheManager(OkHttpClient()), profile), NewSimOfferAirtelApiToUiMapper(), profile,
        )
        // The !! fails the test at once if the fetch yields no model.
        val chests = runBlocking { viewModel.fetchNewSimOfferRewards(false) }!!
        assertEquals("Monthly rewards", chests.title)
        // Each server status maps to one chest state, in the list's order: CLAIMED to CLAIMED,
        // CLAIMABLE to UNLOCKED, UNCLAIMABLE to LOCKED.
        assertEquals(listOf(ChestState.CLAIMED, ChestState.UNLOCKED, ChestState.LOCKED), chests.rewards.map { it.state })
        assertEquals(listOf("Jan", "Feb", "Mar"), chests.rewards.map { it.date })
        // The claimable chest carries pop-up data whose amount is the reward's title ("10 GB").
        assertEquals("10 GB", chests.rewards[1].claimPopupData?.dataAmount)
        // The locked chest has no pop-up data.
        assertEquals(null, chests.rewards[2].claimPopupData)

        runBlocking { viewModel.claimNewSimOfferAirtel() }
        // Retried until a fetch reports Feb as claimed, because that only shows once the claim has
        // set status.
        awaitUntil {
            val again = runBlocking { viewModel.fetchNewSimOfferRewards(false) }
            again?.rewards?.get(1)?.state == ChestState.CLAIMED
        }
        // Index 0 is the first fetch and index 1 the claim, so the claim reached the service
        // before any re-fetch.
        assertEquals("claimNewSimOfferAirtel", calls[1])
    }

    @Test
    fun theFirstMonthsChestShowsItsPopupWhenTapped() {
        // Builds a chest whose pop-up has the same state as the chest, a 30-day validity, the drop
        // at the bottom and zero offsets.
        fun chest(month: String, state: ChestState, data: String) = RewardItemUiModel(month, state, false, false,
            ClaimPopupUiModel(data, "30 days", state, WaterDropPosition.BOTTOM, 0.dp, 0.dp))
        val chests = RewardsUiModel(listOf(chest("Jan", ChestState.CLAIMED, "5 GB"), chest("Feb", ChestState.LOCKED, "10 GB")), "Monthly rewards")
        compose.setContent { RewardsComposable(chests, {}, Modifier.fillMaxSize()) }

        compose.onNodeWithText("Jan").performClick()
        // Lets the tap's recomposition settle before the pop-up's amount is looked for.
        compose.waitForIdle()
        compose.onNodeWithText("5 GB").assertExists()
    }
}
