/*
 * Connects the VAS activate page to its view model. It collects the landing request state and the
 * tab, item and offer flows, keeps the chosen tab locally, and shows the content through the
 * shared retry wrapper. Clicks in the content become navigation on the root controller to the
 * details, subscription list or bundle offers routes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasActivateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component.VasActivateContent
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/**
 * The Activate page of the VAS landing: the server's tabs of services and bundles. A service opens
 * its details, a section's "view more" its whole list, and the bundle section the bundle offers.
 */
@Composable
fun VasActivateScreen(viewModel: VasActivateViewModel = hiltViewModel()) {
    val navController = rootNavHostController()
    // The landing state starts as CommonState.Idle until the flow emits its first value. It is
    // handed to commonRetryWrapper together with the content lambda.
    val landingState: CommonState<VasActivateResponse?> by viewModel.vasLandingResponseFlow
        .collectAsState(CommonState.Idle)
    // tabs, items and offers use collectAsState() with no initial value. That form exists only for
    // StateFlows, so each of them always has a current value to show.
    val tabs by viewModel.tabs.collectAsState()
    val items by viewModel.items.collectAsState()
    val offers by viewModel.offers.collectAsState()
    // The selected tab is null until the user picks one. It is held with remember, so it survives
    // recomposition but not leaving the composition or a configuration change.
    var selectedTab by remember { mutableStateOf<VasTab?>(null) }

    commonRetryWrapper(
        state = landingState,
        content = {
            VasActivateContent(
                tabData = tabs,
                tab = selectedTab,
                onTabSelected = { selectedTab = it },
                itemMap = items,
                packageMap = offers,
                onVasItemClick = { item -> navController.navigate(VasRoute.VasDetailsRoute(id = item.id)) },
                onViewMore = { list -> navController.navigate(VasRoute.SubscriptionListRoute(list)) },
                onOfferViewMoreClick = { navController.navigate(RootRoute.OffersRoutes.Bundle) },
            )
        }
    )
}
