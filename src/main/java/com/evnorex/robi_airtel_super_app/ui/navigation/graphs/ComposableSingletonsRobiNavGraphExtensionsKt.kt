/*
 * Builds the screen content for the new-SIM claim rewards destination. It takes a Hilt view model,
 * two auto user action consumers (one for the rewards data, one for the claim), the root nav
 * controller and the analytics manager. The data consumer's state feeds NewSimClaimRewardsScreen,
 * which shows an empty RewardsUiModel until a value arrives. A claim goes through
 * claimNewSimOffer, which reloads rewards through the same data consumer. One progress overlay
 * covers the loading states of both consumers.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.NewSimClaimRewardsScreen
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferRewardsViewModel
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

object ComposableSingletonsRobiNavGraphExtensionsKt {

    val newSimClaimRewardsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<NewSimOfferRewardsViewModel>()
        val dataConsumer = autoUserActionConsumer<RewardsUiModel>()
        val claimConsumer = autoUserActionConsumer<Unit>()
        val dataState = dataConsumer.state
        val navController = rootNavHostController()
        val analyticsManager = currentAnalyticsManager()
        val rewards = dataState.value ?: RewardsUiModel(emptyList(), null)

        val onClaim: () -> Unit = remember(claimConsumer, viewModel, analyticsManager, dataConsumer) {
            {
                // The claim is given to claimConsumer, whose loadingState drives the overlay
                // below. The lambda is remembered against all four inputs, so the screen gets the
                // same callback until one of them changes.
                claimConsumer.bindAction { claimNewSimOffer(viewModel, analyticsManager, dataConsumer) }
            }
        }
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        NewSimClaimRewardsScreen(rewards, onClaim, Modifier.fillMaxSize(), onBack)

        // Loading overlay for both the rewards fetch and the claim action
        CenterProgressContainerForStates(
            progressStates = *arrayOf(dataConsumer.loadingState, claimConsumer.loadingState)
        ) {}

        LaunchedEffect(Unit) {
            // Keyed on Unit, so this first fetch starts once when the content enters composition
            // and does not repeat on recomposition. It passes false, while the reload after a
            // claim passes true.
            dataConsumer.bindAction { viewModel.fetchNewSimOfferRewards(false) }
        }
    }
}
