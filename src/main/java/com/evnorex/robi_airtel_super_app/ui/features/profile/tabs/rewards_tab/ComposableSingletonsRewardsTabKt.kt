package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.components.lottie.successLottie
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.RewardDayItemPlaceholder

/**
 * Shared composable lambdas of the rewards tab.
 */
object ComposableSingletonsRewardsTabKt {
    // Placeholder item shown while the daily login points are not available
    @JvmField
    val rewardDayItemPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
        RewardDayItemPlaceholder()
    }

    // Success animation looping without end
    @JvmField
    val successLottieContent: @Composable () -> Unit = {
        successLottie(iterations = Int.MAX_VALUE)
    }
}
