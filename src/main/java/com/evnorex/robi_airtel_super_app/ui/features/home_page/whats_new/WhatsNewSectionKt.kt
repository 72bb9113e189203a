/*
 * Renders a home-page strip of What's New banners from a dashboard section response.
 * WhatsNewSection turns the section's items into WhatsNewItem values inside a LaunchedEffect,
 * keeps the outcome in a remembered WhatsNewUiState, and picks what to draw from that state.
 * WhatsNewUi is the stateless layer that wraps WhatsNewBanner in a titled container.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new

import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.ItemClickHandler

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.component.WhatsNewBanner
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun WhatsNewSection(
    modifier: Modifier,
    section: SectionResponse<DashboardItemResponse, DashboardTypeResponse>
) {
    // Starts as Empty, so frames drawn before the effect runs show the loading placeholder instead
    // of nothing.
    var state = remember { mutableStateOf<WhatsNewUiState>(WhatsNewUiState.Empty) }

    // Runs again whenever a different section is passed. A null entry becomes a WhatsNewItem with
    // all-null fields instead of being dropped, so [a, null] yields two banners. An empty list
    // gives Success with no items, and only a null items list gives Fail.
    LaunchedEffect(section) {
        state.value = section.items?.map {
            WhatsNewItem(
                id = it?.id,
                images = it?.images,
                link = it?.link,
                title = it?.title
            )
        }?.let {
            WhatsNewUiState.Success(it)
        } ?: WhatsNewUiState.Fail()
    }

    val navController = runUnlessInspecting { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Empty and Loading draw the same placeholder with the default empty items, while Fail draws
    // nothing, so the section vanishes.
    when (state.value) {
        is WhatsNewUiState.Empty -> WhatsNewUi(
            modifier = modifier,
            loading = true
        )

        is WhatsNewUiState.Fail -> {}
        is WhatsNewUiState.Loading -> WhatsNewUi(
            modifier = modifier,
            loading = true
        )

        is WhatsNewUiState.Success -> {
            val analyticsManager = currentAnalyticsManager()
            // state.value.items needs no cast because items is declared on the sealed base class.
            // On each tap the remembered lambda calls ItemClickHandler with kind 1 and invokes the
            // result with the tapped item.
            WhatsNewUi(
                modifier = modifier,
                loading = false,
                items = state.value.items,
                title = section.sectionName,
                link = section.sectionLink,
                onItemClick = remember(
                    analyticsManager,
                    navController,
                    uriHandler,
                    context
                ) {
                    { item: WhatsNewItem ->
                        ItemClickHandler(
                            analyticsManager = analyticsManager,
                            navController = navController,
                            uriHandler = uriHandler,
                            context = context,
                            kind = 1,
                        )(item)
                    }
                }
            )
        }
    }
}

@Composable
fun WhatsNewUi(
    modifier: Modifier,
    loading: Boolean,
    items: List<WhatsNewItem> = emptyList(),
    title: String? = null,
    link: Link? = null,
    onItemClick: (WhatsNewItem) -> Unit = {}
) {
    AutoTitledContainer(
        title = title,
        link = link,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp)
    ) {
        // Rotation runs only when real items are shown, so the placeholder stays still.
        WhatsNewBanner(
            autoRotation = !loading,
            compact = false,
            data = items,
            onClick = onItemClick
        )
    }
}
