/*
 * Shows a home-page row of partner discount cards, driven by a view model's state. EliteSection
 * collects EliteUiState and maps each state to EliteSectionUI. Loading draws shimmer placeholders,
 * Success draws the cards, and Empty and Fail draw nothing. EliteSectionUI is stateless: it gets
 * only items, a title and two callbacks, so navigation, link handling and analytics stay in
 * EliteSection. The preview feeds EliteSectionUI fixed sample data without a view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite

import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.RASAHorizontalShimmerList
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCard
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCardShell
import androidx.core.os.bundleOf

/**
 * The cards come from the view model's state, while the section supplies only the title and the
 * "view more" link.
 */
@Composable
fun EliteSection(
    modifier: Modifier = Modifier,
    viewModel: EliteViewModel,
    section: SectionResponse<DashboardItemResponse, DashboardTypeResponse>
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so new
    // states recompose the section only while it is on screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navController = rootNavHostController()
    // LocalUriHandler and LocalContext can only be read during composition, so they are captured
    // here for the click lambdas that run later.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // Empty and Fail emit no UI, so the section takes no space and shows no title.
    when (state) {
        is EliteUiState.Empty -> {}
        is EliteUiState.Fail -> {}
        // No items and no title are passed, so the list shows three shimmer shells under an empty
        // title.
        EliteUiState.Loading -> EliteSectionUI(modifier = modifier, isLoading = true)
        is EliteUiState.Success -> {
            // A Success with an empty list keeps the section hidden, and the section animates in
            // if a later Success brings items.
            AnimatedVisibility(visible = state.items.isNotEmpty()) {
                // This is a composable call, so it must be made inside the composable content
                // rather than in the item click lambda that uses it.
                val appAnalyticsManager = currentAnalyticsManager()
                EliteSectionUI(
                    modifier = modifier,
                    isLoading = false,
                    items = state.items,
                    title = section.sectionName ?: "",
                    onClick = {
                        // "View more" opens the section's link.
                        section.sectionLink?.handleLinkClick(navController, uriHandler, context, false)
                    },
                    onItemClick = { item ->
                        // A partner card opens that partner's discount details.
                        appAnalyticsManager.trackEvent("elite_partner_tap", bundleOf("id" to item.id, "name" to item.name))
                        navController.navigate(EliteRoutes.EliteDiscountDetailsRoute(offerId = item.id))
                    }
                )
            }
        }
    }
}

/**
 * Every parameter has a default, so with no arguments this draws an empty, non-loading row with a
 * blank title.
 */
@Composable
fun EliteSectionUI(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    items: List<EliteData> = emptyList(),
    title: String? = null,
    onClick: () -> Unit = {},
    onItemClick: (EliteData) -> Unit = {}
) {
    TitledContainer(
        modifier = modifier,
        title = {
            FeatureTitleViewMore(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title ?: "",
                onViewMoreClicked = onClick
            )
        },
        content = {
            RASAHorizontalShimmerList(
                contentPadding = PaddingValues(horizontal = 16.dp),
                data = items,
                loading = isLoading,
                verticalAlignment = Alignment.CenterVertically,
                count = 3,
                shimmerView = { EliteCardShell(Modifier.width(230.dp).height(160.dp)) },
                emptyContent = {},
            ) { _, item ->
                EliteCard(
                    modifier = Modifier
                        .width(230.dp)
                        .height(160.dp),
                    eliteData = item as EliteData,
                    onClick = { onItemClick(it) }
                )
            }
        }
    )

}

/**
 * The four sample items differ only in id, which is enough to show horizontal scrolling past the
 * visible cards.
 */
@Preview
@Composable
fun EliteSectionPreview() {
    val item1 = EliteData(
        id = 0,
        logo = Images("https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
        name = "Apollo imperial hospitals",
        discount = LoyaltyDiscountItemResponse.DiscountResponse(
            description = "Up To", amount = 10,
            type = "percentage"
        )
    )
    val item2 = EliteData(
        id = 1,
        logo = Images("https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
        name = "Apollo imperial hospitals",
        discount = LoyaltyDiscountItemResponse.DiscountResponse(
            description = "Up To", amount = 10,
            type = "percentage"
        )
    )
    val item3 = EliteData(
        id = 2,
        logo = Images("https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
        name = "Apollo imperial hospitals",
        discount = LoyaltyDiscountItemResponse.DiscountResponse(
            description = "Up To", amount = 10,
            type = "percentage"
        )
    )
    val item4 = EliteData(
        id = 3,
        logo = Images("https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
        name = "Apollo imperial hospitals",
        discount = LoyaltyDiscountItemResponse.DiscountResponse(
            description = "Up To", amount = 10,
            type = "percentage"
        )
    )
    // isLoading keeps its default of false, so the preview renders the real cards instead of
    // shimmer shells.
    EliteSectionUI(items = listOf(item1, item2, item3, item4))
}
