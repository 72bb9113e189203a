/*
 * Lays out the home screen as a full-size box that stacks three layers in drawing order: a profile
 * background, the scrolling list of home content and a floating help button, with pull-to-refresh
 * covering all of them. The list and the background share one LazyListState, so the background can
 * read how far the list has scrolled. The profile area's aspect ratio lives in one saveable float
 * state. It starts unmeasured, is passed as a state object into the lazy content so items can
 * write the measured value, and is read back here to size the background. The view models and
 * managers are only forwarded to the lazy content builder, and this composable keeps none of their
 * state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.help.HelpButton
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileBackground
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState

import kotlinx.coroutines.CoroutineScope

/**
 * paddingValues both pads the list and supplies the background's minimum height, and isRootAtTop
 * only decides whether the help button is expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomePageContent(
    paddingValues: PaddingValues,
    pullToRefreshState: PullToRefreshState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    rootScrollState: LazyListState,
    userTypeState: State<UserType?>?,
    profileState: State<AutoPayAlertUiState>,
    coroutineScope: CoroutineScope,
    homeProfileViewModel: HomeProfileViewModel,
    homeBalanceViewModel: HomeBalanceViewModel,
    csoViewModel: CsoViewModel,
    appGuideStateManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    sections: State<List<SectionResponse<DashboardItemResponse, DashboardTypeResponse>>>,
    trendingOfferViewModel: TrendingOfferViewModel,
    pymlViewModel: PYMLViewModel,
    locationState: LocationPermissionState,
    namazTimeViewModel: NamazTimeViewModel,
    eliteViewModel: EliteViewModel,
    newsViewModel: NewsViewModel,
    modifier: Modifier,
    analyticsManager: AnalyticsManager,
    navController: NavHostController,
    isRootAtTop: Boolean
) {
    // pullToRefresh sits on the outer box, so the pull gesture is taken from the nested scrolling
    // of the list wherever it happens on screen, while the caller's isRefreshing decides whether a
    // refresh is in progress.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullToRefreshState,
                onRefresh = onRefresh
            )
    ) {

        // Density is read here once and handed to the lazy content builder.
        val density = LocalDensity.current
        val screenWidthDp = LocalConfiguration.current.screenWidthDp

        // -111f marks an aspect ratio that has not been measured yet
        val aspectRatioState = rememberSaveable(screenWidthDp) {
            // screenWidthDp is the remember key, so a different width discards the saved value and
            // starts again from this sentinel, while recreation at the same width restores the
            // last stored ratio.
            mutableFloatStateOf(-111f)
        }
        // Reading this delegated value below subscribes this composable, so a write from inside
        // the list recomposes with the background's new size.
        var aspectRatio by aspectRatioState

        BoxWithConstraints {
            // A width change marks the ratio unmeasured again; the balance item measures it anew.
            AspectRatioEffectLambda(aspectRatioState).invoke(this)
        }

        // Height is the full width divided by the ratio, and until a ratio is stored the 2.15
        // fallback applies: a 360dp-wide screen gives a background of about 167dp.
        val profileModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(
                if (aspectRatio == -111f) 2.15f else aspectRatio
            )
            .align(Alignment.TopCenter)

        // Drawn first, so it lies beneath the list; it gets the list's scroll state, the stored
        // ratio as it is, and the top padding as its minimum height.
        ProfileBackground(
            modifier = profileModifier,
            minHeight = paddingValues.calculateTopPadding(),
            state = rootScrollState,
            scrollOffset = aspectRatio
        )

        // padding(paddingValues) keeps items out of the surrounding insets, and the 80dp bottom
        // content padding adds scroll room after the last item.
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = rootScrollState,
            contentPadding = PaddingValues(bottom = 80.dp)
        ) {
            // The builder returns a LazyListScope extension that is run here against this list's
            // scope, and it receives the ratio as a state object so items can write to it.
            buildHomePageLazyContent(
                userTypeState = userTypeState,
                aspectRatioState = aspectRatioState,
                density = density,
                coroutineScope = coroutineScope,
                profileViewModel = homeProfileViewModel,
                balanceViewModel = homeBalanceViewModel,
                csoViewModel = csoViewModel,
                appGuideManager = appGuideStateManager,
                appGuiderViewModel = appGuiderViewModel,
                autoPayAlertState = profileState,
                sectionResponseOffers = sections,
                trendingOfferViewModel = trendingOfferViewModel,
                pymlViewModel = pymlViewModel,
                locationPermissionState = locationState,
                namazTimeViewModel = namazTimeViewModel,
                eliteViewModel = eliteViewModel,
                newsViewModel = newsViewModel,
                modifier = modifier
            ).invoke(this)
        }

        // The button is placed against the full box, not the padded list: 16dp from the end and
        // 96dp from the bottom.
        val helpBtnModifier = Modifier
            .padding(end = 16.dp, bottom = 96.dp)
            .align(Alignment.BottomEnd)

        // The listener is remembered per analyticsManager and navController, so each recomposition
        // passes the same listener to debouncedClickable rather than a new one.
        val clickListener =
            remember(analyticsManager, navController) {
                HomeClickAction(2, analyticsManager, navController) as () -> Unit
            }

        // Drawn last, so it floats above the list. Because safeDrawingPadding comes after
        // debouncedClickable in the chain, the clickable area also covers the inset padding around
        // the button.
        HelpButton(
            modifier = helpBtnModifier
                .debouncedClickable(onClick = clickListener)
                .safeDrawingPadding(),
            expanded = isRootAtTop
        )
    }
}
