/*
 * Builds the global search destination: a Scaffold with a branded top bar whose title comes from a
 * string resource, over a column that holds the search component. The navigation extension
 * registers that screen as a composable destination that deep links can also reach.
 * GlobalSearchOffers only forwards its modifier to an offer list placeholder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.SearchComponent
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

@Composable
fun GlobalSearchScreen(
    modifier: Modifier = Modifier
) {

    // The caller's modifier goes only to the Scaffold, while the column starts from a fresh
    // Modifier padded by innerPadding so its content begins below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.what_you_looking_for),
                backgroundPainter = TopAppBars.backgroundPainter()
            )
        }
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(innerPadding)
        ) {

            // Chained padding gives 16dp on the left, right and top, and none at the bottom.
            SearchComponent(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp))
        }
    }
}

@Composable
fun GlobalSearchOffers(modifier: Modifier = Modifier) {
    // Passes the caller's modifier through unchanged.
    OfferListPlaceholder(modifier)
}

fun NavGraphBuilder.addGlobalSearchDestination() {
    // Keyed by the type-safe RootRoute.GlobalSearchRoute; the screen is built with its default
    // modifier, so no route arguments are read. The More menu's search entry opens it by its link.
    composable<RootRoute.GlobalSearchRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("global_search", null)
    ) { GlobalSearchScreen() }
}
