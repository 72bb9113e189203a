package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState

import kotlinx.coroutines.CoroutineScope

/**
 * A function type that configures the content of a [LazyListScope] for the home page.
 * 
 * This typealias defines a lambda that takes a [LazyListScope] and adds items to it (like UI components).
 * It's used in the HomePageScreen to configure the content of the LazyColumn.
 * 
 * @see HomePageScreen
 */
internal typealias HomePageLazyContent = LazyListScope.() -> Unit

/**
 * Builds the content for a [LazyColumn] in the home page screen.
 * 
 * The content displays these items:
 * 1. The main home page content
 * 2. Dynamic sections, keyed by their hash code
 * 3. A final item that receives [modifier]
 *
 * @param sectionResponseOffers List of dynamic sections to display
 * @param modifier Modifier passed to the final item
 * @return A [HomePageLazyContent] function that can be used as the content of a LazyColumn
 * 
 * @see HomePageScreen
 * @see HomePageLazyContent
 */
internal fun buildHomePageLazyContent(
    userTypeState: State<UserType?>?,
    aspectRatioState: MutableFloatState,
    density: Density,
    coroutineScope: CoroutineScope,
    profileViewModel: HomeProfileViewModel,
    balanceViewModel: HomeBalanceViewModel,
    csoViewModel: CsoViewModel,
    appGuideManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    autoPayAlertState: State<AutoPayAlertUiState>,
    sectionResponseOffers: State<List<SectionResponse<DashboardItemResponse, DashboardTypeResponse>>>,
    trendingOfferViewModel: TrendingOfferViewModel,
    pymlViewModel: PYMLViewModel,
    locationPermissionState: LocationPermissionState,
    namazTimeViewModel: NamazTimeViewModel,
    eliteViewModel: EliteViewModel,
    newsViewModel: NewsViewModel,
    modifier: Modifier
): HomePageLazyContent = {
    // Always the first item, present even before any section arrives, so the list is never empty.
    item {
        BalanceItemLambda(
            userTypeState, aspectRatioState, density, 0, coroutineScope, profileViewModel, balanceViewModel,
            csoViewModel, appGuideManager, appGuiderViewModel, autoPayAlertState
        ).invoke(this)
    }

    // Sections are keyed by hashCode, so a section's item keeps its state across reorders but is
    // recreated when its content, and with it the hash, changes.
    val sections = sectionResponseOffers.value
    val sectionHashes = sections.map { it.hashCode() }
    val sectionKeys = sectionHashes.mapIndexed { i, hash ->
        "$hash-${sectionHashes.subList(0, i).count { it == hash }}"
    }
    itemsIndexed(sections, { index, _ -> sectionKeys[index] }) { index, _ ->
        HomeSectionItemContent(
            this, index, sections, trendingOfferViewModel, appGuideManager, pymlViewModel,
            locationPermissionState, namazTimeViewModel, eliteViewModel, newsViewModel
        )
    }

    // Always the last item; the caller's modifier applies to this trailing item only.
    item { SpacerItemLambda(modifier).invoke(this) }
}
