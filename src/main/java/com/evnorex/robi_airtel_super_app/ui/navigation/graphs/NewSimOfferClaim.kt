/*
 * Runs the new-SIM offer claim in sequence. It calls the view model's claim, then sends one
 * analytics event to four providers, then asks the data consumer to fetch the rewards again with
 * true. Because the function suspends, each step waits for the step before it.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferRewardsViewModel
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

@Suppress("ktlint")
internal suspend fun claimNewSimOffer(
    viewModel: NewSimOfferRewardsViewModel,
    analyticsManager: AnalyticsManager,
    dataConsumer: AutoUserActionConsumer<RewardsUiModel>
) {
    // If this call throws, the analytics event and the reload below are skipped.
    viewModel.claimNewSimOfferAirtel()
    // start_date is the device clock time at the claim, in epoch milliseconds.
    val params = bundleOf("claimed" to "yes", "start_date" to System.currentTimeMillis())
    analyticsManager.trackEvent(
        "new_sim_bonus",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        params
    )
    // Reload the rewards after a successful claim
    dataConsumer.bindAction { viewModel.fetchNewSimOfferRewards(true) }
}
