/*
 * Renders the rewards tab of the profile screen: a shimmering list of daily login days, a claim
 * button, activity point rows and elite discount packs, plus a bottom sheet shown after a claim.
 * Three consumers from autoUserActionConsumer each expose a state and a bindAction, and each
 * pushes its loading flag into a local mutable state. The daily login and activity consumers are
 * bound once on first composition, and the claim consumer is bound only when the button is tapped.
 * When the claim result changes while daily login data is present, an analytics event is sent, the
 * reward point cache is cleared and refetched, and the sheet opens. Closing the sheet by its
 * secondary button or by dismissal rebinds the daily login fetch with true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab

import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing.EliteDiscountPacks
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.ClaimCheckInPointResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points.DailyLoginPointsResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.ClaimRewardItem
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.ClaimRewardItemPlaceholder
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.RewardDayItem
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.lazyRowScrollItemToCenterOfScreen
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun RewardsTab(
    modifier: Modifier,
) {
    val model = hiltViewModel<RewardsViewModel>()

    val analyticsManager = currentAnalyticsManager()

    // Drives rasaShimmer on the day list, and only dailyLoginConsumer's loading callback sets it.
    val listShimmer = remember { mutableStateOf(false) }

    // Feeds CenterProgressContainer, so a claim in progress shows progress over the whole tab.
    val isDailyCheckInLoading = remember { mutableStateOf(false) }

    // While true, three placeholder rows are drawn above any activity items.
    val isActivityPointsLoading = remember { mutableStateOf(false) }

    // The onLoading lambda is wrapped in remember so the same callback instance is passed on every
    // recomposition.
    val dailyLoginConsumer = autoUserActionConsumer<DailyLoginPointsResponse>(
        onLoading = remember { { loading: Boolean -> listShimmer.value = loading } }
    )

    // Only the claim effect sets this true, and every close path of the sheet sets it false.
    val showSuccessBottomsheet = remember { mutableStateOf(false) }

    val activityItemsConsumer = autoUserActionConsumer<List<ActivityPointItem>>(
        onLoading = remember { { loading: Boolean -> isActivityPointsLoading.value = loading } }
    )

    val claimCheckInPointsConsumer = autoUserActionConsumer<ClaimCheckInPointResponse>(
        onLoading = remember { { loading: Boolean -> isDailyCheckInLoading.value = loading } }
    )

    // Delegated reads make consumer state changes recompose this function and restart the effects
    // keyed on these values.
    val dailyLoginState by dailyLoginConsumer.state
    val claimState by claimCheckInPointsConsumer.state


    // The Unit key binds the fetch once per entry into composition. It passes false here, while
    // the sheet's close paths pass true.
    LaunchedEffect(Unit) {
        dailyLoginConsumer.bindAction {
            model.getDailyLoginPoints(false)
        }
    }

    LaunchedEffect(Unit) {
        activityItemsConsumer.bindAction {
            model.getActivityPoints(false)
        }
    }


    // Restarts on first composition and whenever claimState changes. The body runs only if daily
    // login data has loaded by then.
    LaunchedEffect(claimState) {
        if (dailyLoginState != null) {
            // coinsEarned is turned to a string through a safe call, so a null claim result is
            // sent as "null".
            analyticsManager.trackEvent(
                "view",
                listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok,
                ),
                bundleOf(
                    "item_clicks" to "daily_app_login",
                    "coins" to claimState?.coinsEarned.toString(),
                    "start_date" to null,
                )
            )

            // Cache refresh happens before the sheet opens, inside the same effect run.
            model.clearRewardPointCacheAndReFetch()

            showSuccessBottomsheet.value = true
        }
    }

    val density = LocalDensity.current

    val listState = rememberLazyListState()

    val scope = rememberCoroutineScope()

    // Converts 16dp to pixels at the current density, for example 32f at density 2.0.
    val scrollOffset = with(density) { 16.dp.toPx() }

    // Brings today's entry of the daily row into view
    LaunchedEffect(dailyLoginState) {
        // Null items fail the == true check. Each flagged item launches its own scroll coroutine,
        // so a flag on the third item passes index 2.
        dailyLoginState?.items?.forEachIndexed { index, item ->
            if (item?.isCurrentDate == true) {
                scope.launch {
                    listState.lazyRowScrollItemToCenterOfScreen(index, scrollOffset)
                }
            }
        }
    }

    // Remembered without keys, so the lambda keeps the consumer and model seen on first
    // composition.
    val onCheckinClick = remember {
        {
            claimCheckInPointsConsumer.bindAction {
                // The repository claim call starts one second after the action is bound.
                delay(1000L)
                model.repository.claimCheckinPoints()
            }
        }
    }

    // Only the claim loading flag controls this overlay, not the list or activity loading.
    CenterProgressContainer(isLoading = isDailyCheckInLoading.value) {
        Box(modifier = modifier.fillMaxSize()) {

            Spacer(modifier = Modifier.height(20.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Day rows appear only once dailyLoginState has items. Before that, the list is
                // empty and only shimmers while loading.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    state = listState,
                    modifier = Modifier
                        .rasaShimmer(listShimmer.value)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = {
                        dailyLoginState?.items?.let { dayItems ->
                            items(dayItems) { item ->
                                RewardDayItem(item = item)
                            }
                        }
                    }
                )

                // Evaluates to true before daily data loads or once any claim result exists. For
                // example, with data loaded and no claim yet it is false, so the button gets
                // onCheckinClick.
                val isDailyCheckInClickAleadyClaimed by remember(dailyLoginState, claimState) {
                    derivedStateOf {
                        dailyLoginState == null || claimState != null
                    }
                }

                // When the derived flag is true, onClick is passed as null instead of the claim
                // lambda.
                PrimaryCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp, vertical = 32.dp),
                    onClick = if (isDailyCheckInClickAleadyClaimed) null else onCheckinClick,
                    text = stringResource(R.string.claim_now),
                )


                // Placeholders and real items are not exclusive: if the consumer still holds an
                // earlier list while reloading, both are drawn.
                if (isActivityPointsLoading.value) {
                    repeat(3) {
                        ClaimRewardItemPlaceholder(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .padding(horizontal = 16.dp),
                        )
                    }
                }

                // Reading state.value here recomposes this column when the activity list changes.
                // A null state draws nothing.
                activityItemsConsumer.state.value?.forEach { item ->
                    ClaimRewardItem(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                        item = item
                    )
                }

                EliteDiscountPacks(
                    modifier = Modifier
                        .padding(top = 16.dp),
                )

                // Leaves 150dp of empty space after the discount packs at the end of the column.
                Spacer(modifier = Modifier.height(150.dp))

            }
        }
    }

    // Always composed outside the progress container; visibility comes only from
    // showSuccessBottomsheet. The title formats coinsEarned through localizeComposable, so it
    // shows "null" until a claim result exists.
    DecisionBottomSheet(
        icon = {
            Image(
                painter = painterResource(R.drawable.ic_coins_24),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        },
        title = stringResource(
            R.string.you_have_successfully_claimed_reward,
            claimState?.coinsEarned.toString().localizeComposable()
        ),
        description = { Text(text = stringResource(R.string.reward_claim_success_subtitle)) },
        primaryCTA = {
            val navController = rootNavHostController()
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(navController) {
                    { showSuccessBottomsheet.value = false }
                },
                text = stringResource(R.string.reward_claim_success_primary_cta),
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(dailyLoginConsumer, model) {
                    {
                        // Hides the sheet first, then refetches daily login points with true,
                        // which refreshes the day list and the shimmer.
                        showSuccessBottomsheet.value = false
                        dailyLoginConsumer.bindAction {
                            model.getDailyLoginPoints(true)
                        }
                    }
                },
                text = stringResource(R.string.reward_claim_success_secondary_cta),
            )
        },
        visible = showSuccessBottomsheet.value,
        onDismiss = remember(dailyLoginConsumer, model) {
            {
                // Dismissal behaves the same as the secondary button, while the primary button
                // only hides the sheet without refetching.
                showSuccessBottomsheet.value = false
                dailyLoginConsumer.bindAction {
                    model.getDailyLoginPoints(true)
                }
            }
        }
    )


}
