package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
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
    screenState: State<*>,
    scrollOffset: MutableFloatState,
    density: Density,
    refreshKey: Int,
    coroutineScope: CoroutineScope,
    profileViewModel: HomeProfileViewModel,
    balanceViewModel: HomeBalanceViewModel,
    csoViewModel: CsoViewModel,
    appGuideManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    bannerState: State<*>,
    sectionResponseOffers: State<List<SectionResponse>>,
    trendingOfferViewModel: TrendingOfferViewModel,
    pymlViewModel: PYMLViewModel,
    locationPermissionState: LocationPermissionState,
    namazTimeViewModel: NamazTimeViewModel,
    eliteViewModel: EliteViewModel,
    newsViewModel: NewsViewModel,
    modifier: Modifier
): HomePageLazyContent = {
    item {
    // Always the first item, present even before any section arrives, so the list is never empty.
    HomePageScreenItem(
        screenState=screenState,
        scrollOffset = scrollOffset,
        density = density,
        refreshKey = refreshKey,
        coroutineScope = coroutineScope,
        profileViewModel = profileViewModel,
        balanceViewModel = balanceViewModel,
        csoViewModel = csoViewModel,
        appGuideManager = appGuideManager,
        appGuiderViewModel = appGuiderViewModel,
        bannerState = bannerState,
    )

} // main content

    itemsIndexed(
        sectionResponseOffers.value, {_, item-> item.hashCode()}
    ){index, section ->
        if (section != null){
            // Sections are keyed by hashCode, so a section's item keeps its state across reorders
            // but is recreated when its content, and with it the hash, changes. Two sections with
            // the same hash would give duplicate keys, which a lazy list does not allow. The index
            // is the position in the current list value, which is read each time the content is
            // built.
            HomePageScreenSectionItem(
                trendingOfferViewModel = trendingOfferViewModel,
                appGuideStateManager = appGuideManager,
                pymlViewModel =  pymlViewModel,
                locationPermissionState = locationPermissionState,
                namazTimeViewModel = namazTimeViewModel,
                section,
                index,
                eliteViewModel,
                newsViewModel
            )
        }
    } // dynamic item content

    item {
        // Always the last item; the caller's modifier applies to this trailing item only, not to
        // the list or the sections.
        HomePageScreenModifierItem(modifier)
    }

}
