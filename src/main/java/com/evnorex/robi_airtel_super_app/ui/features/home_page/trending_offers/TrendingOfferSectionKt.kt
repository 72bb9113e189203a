/*
 * Shows the trending offers section and prefers the items that come inside the section response
 * over the view model's own loaded state. Section items are turned into JustForYouItem once. A
 * derived state then picks Success with those items, or else falls back to the view model's
 * uiState. Empty starts a fetch and Loading shows a placeholder banner. Success shows the titled
 * banner with a click handler, and Fail shows nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.component.TrendingOfferBanner
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue

@Composable
fun TrendingOfferSection(
    modifier: Modifier,
    section: SectionResponse<DashboardItemResponse, DashboardTypeResponse>,
    viewModel: TrendingOfferViewModel
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val navController = composableValue { rootNavHostController() }

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Items delivered with the section itself; null if any entry is missing
    val items = remember {
        // remember has no keys, so a different section passed in later is never mapped again. A
        // null section.items list also gives null here.
        section.items?.map {
            it ?: return@remember null
            JustForYouItem(
                id = it.id,
                images = it.images,
                link = it.link,
                title = it.title
            )
        }
    }

    // derivedStateOf reads the delegated view model state, so it recomputes when that state
    // changes. items is a fixed value captured from above.
    val uiState by remember {
        derivedStateOf {
            // An empty list counts the same as null. For example, zero section items falls through
            // to the view model's state.
            if (!items.isNullOrEmpty()) TrendingOffersUiState.Success(items) else state
        }
    }

    when (uiState) {
        is TrendingOffersUiState.Empty -> {
            // Fetch only when the section carried no usable items. This runs during composition, so it
            // repeats on each recomposition while the state stays Empty.
            if (items.isNullOrEmpty()) {
                viewModel.fetchTrendingOffers()
            }
        }

        is TrendingOffersUiState.Loading -> {
            // isLoading true turns on the banner's single item mode with the default empty list,
            // which serves as a placeholder.
            TrendingOfferUi(modifier, true)
        }

        is TrendingOffersUiState.Success -> {
            val analyticsManager = currentAnalyticsManager()
            // An explicit cast is needed because a delegated property cannot be smart cast.
            val state = (uiState as TrendingOffersUiState.Success)
            // A Success with no items renders nothing at all.
            if (state.items.isNotEmpty()) {
                TrendingOfferUi(
                    modifier = modifier,
                    isLoading = false,
                    items = state.items,
                    title = section.sectionName,
                    link = section.sectionLink,
                    onClick = remember(
                        analyticsManager,
                        navController,
                        uriHandler,
                        context
                    ) {
                        // Keyed on all four inputs, so the handler is rebuilt only when one of
                        // them changes.
                        ItemClickHandler(
                            analyticsManager = analyticsManager,
                            navController = navController,
                            uriHandler = uriHandler,
                            context = context,
                            kind = 0
                        )
                    }
                )
            }
        }

        is TrendingOffersUiState.Fail -> {}
    }
}

@Composable
fun TrendingOfferUi(
    modifier: Modifier,
    isLoading: Boolean,
    items: List<JustForYouItem>? = emptyList(),
    title: String? = null,
    link: Link? = null,
    onClick: ((JustForYouItem) -> Unit)? = {},
) {
    AutoTitledContainer(
        title = title,
        link = link,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        // Null items become an empty list. Clicks on null entries, or any click when onClick is
        // null, do nothing.
        TrendingOfferBanner(
            singleItemMode = isLoading,
            data = items.orEmpty(),
            autoRotation = true,
            onClick = { it?.let { item -> onClick?.invoke(item) } }
        )
    }
}
