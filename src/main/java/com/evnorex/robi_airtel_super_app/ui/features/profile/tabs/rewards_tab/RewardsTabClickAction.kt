/*
 * Builds click handlers for the rewards tab: a check-in action routed through an
 * AutoUserActionConsumer, and a banner action that opens the offers screen by deeplink.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal fun RewardsTabClickCheckin(
    autoCheckin: AutoUserActionConsumer<Any?>,
    viewModel: RewardsViewModel
): () -> Unit = {
    autoCheckin.bindAction {
        // The refetch is a suspend call, so it sits in the block handed to bindAction rather than
        // in the click lambda itself.
        viewModel.clearRewardPointCacheAndReFetch()
    }
}

/**
 * The banner is hidden before navigating, so it stays hidden even when buildDeeplink returns null
 * and no navigation happens.
 */
internal fun RewardsTabClickRewardsBanner(
    showRedeemBanner: MutableState<Boolean>,
    navHostController: NavHostController,
): () -> Unit = {
    showRedeemBanner.value = false
    RootRoute.OffersRoutes.OffersScreen
        .buildDeeplink("redeempoints")
        ?.let { navHostController.navigate(it) }
}
