/*
 * Returns a LazyListScope builder that reads both states each time the list content is built, so
 * the placeholder and real items follow state changes. Placeholders come from the shared lambda in
 * ComposableSingletonsRewardsTabKt, and each real entry is drawn by RewardDayItem at a fixed 80 dp
 * width.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.RewardDayItem

/**
 * Appends the daily login reward items: ten placeholder items while [showRedeemBanner] is set,
 * then one item per entry of the daily login points response.
 */
fun rewardsDailyPointsRowContent(
    showRedeemBanner: MutableState<Boolean>,
    dailyLoginPointsState: MutableState<DailyLoginPointsResponse?>,
): LazyListScope.() -> Unit =
    {
        if (showRedeemBanner.value) {
            // Both blocks can run together: with the banner flag set and a loaded response of 3
            // entries, the row shows 10 placeholders followed by 3 real items. A null response or
            // null item list adds nothing.
            items(
                10,
                itemContent = ComposableSingletonsRewardsTabKt.rewardDayItemPlaceholder,
            )
        }
        dailyLoginPointsState.value
            ?.items
            ?.let { items ->
                items(items) { item ->
                    RewardDayItem(
                        modifier = Modifier.width(80.dp),
                        item = item,
                    )
                }
            }
    }
