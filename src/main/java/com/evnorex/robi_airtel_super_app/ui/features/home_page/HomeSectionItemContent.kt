/*
 * Renders one home dashboard section picked by its position in the section list and chooses the
 * section composable by the section's displayType. Each branch sets its own spacing: every section
 * drawn gets 20dp above it, and some also get 16dp horizontal margins. Each view model passed in
 * goes only to the branch that uses it. A type with no branch draws nothing, and neither does a
 * video section with no items, so an item slot can stay empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeSection
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.dashboardSection.EasyPlanDashboardSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeHomeSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinkSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.tvc.TvcSquare
import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewSection
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState

/**
 * index must lie within the bounds of items, because items[index] throws for any other value.
 */
@Composable
internal fun HomeSectionItemContent(
    scope: LazyItemScope,
    index: Int,
    items: List<SectionResponse<DashboardItemResponse, DashboardTypeResponse>>,
    justForYouViewModel: TrendingOfferViewModel,
    appGuideStateManager: AppGuideStateManager,
    pymlViewModel: PYMLViewModel,
    locationState: LocationPermissionState,
    namazTimeViewModel: NamazTimeViewModel,
    eliteViewModel: EliteViewModel,
    newsViewModel: NewsViewModel
) {
    val response = items[index]
    // Quick links, video, easy plan and namaz get their own 16dp horizontal margin, while the
    // banners, packs, elite and news get only top spacing and are left to handle their horizontal
    // layout themselves.
    when (response.displayType) {
        DashboardTypeResponse.QuickLinks -> {
            QuickLinkSection(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                section = response
            )
        }

        DashboardTypeResponse.TvcYoutubeVideo -> {
            // Only the first item is shown, and a null or empty items list skips the section
            // entirely.
            response.items?.firstOrNull()?.let {
                TvcSquare(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 16.dp),
                    itemResponse = it
                )
            }
        }

        DashboardTypeResponse.HorizontalBanner -> {
            // The view model passed in as justForYouViewModel drives this horizontal banner
            // section.
            TrendingOfferSection(
                modifier = Modifier.padding(top = 20.dp),
                section = response,
                viewModel = justForYouViewModel
            )
        }

        DashboardTypeResponse.VerticalBanner -> {
            WhatsNewSection(
                modifier = Modifier.padding(top = 20.dp),
                section = response
            )
        }

        DashboardTypeResponse.Packs -> {
            // Packs is the only branch here that also receives the app guide manager.
            PacksYouMayLikeHomeSection(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                appGuiderManager = appGuideStateManager,
                response = response,
                viewModel = pymlViewModel
            )
        }

        DashboardTypeResponse.EasyPlan -> {
            EasyPlanDashboardSection(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                section = response
            )
        }

        DashboardTypeResponse.NamazTiming -> {
            // A missing name falls back to an empty title and a missing link to a
            // default-constructed Link, so this section still gets its arguments when the response
            // lacks them.
            NamazTimeSection(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                title = response.sectionName ?: "",
                link = response.sectionLink ?: Link(),
                locationState = locationState,
                viewModel = namazTimeViewModel
            )
        }

        DashboardTypeResponse.EliteDiscounts -> {
            EliteSection(
                modifier = Modifier
                    .padding(top = 20.dp),
                viewModel = eliteViewModel,
                section = response
            )
        }

        DashboardTypeResponse.News -> {
            // Unlike the namaz branch, the link is passed on even when it is null, and card
            // details are capped at two lines by copying the default config with maxDetailsLine
            // set to 2.
            NewsSection(
                title = response.sectionName ?: "",
                link = response.sectionLink,
                config = NewsCardConfig.defaultConfig().copy(maxDetailsLine = 2),
                model = newsViewModel,
                modifier = Modifier.padding(top = 20.dp)
            )
        }

        else -> {}
    }
}
