/*
 * Holds composable lambdas as single shared instances for the roaming offers screen. The top bar
 * shows the roaming packages title and uses the balance chip as its actions. The header spacer
 * draws only when its flag is false. The navigation destination reads the offers route from the
 * back stack entry and opens RoamingOfferScreen with the route's countries and a graph-scoped
 * roaming view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.RoamingBalanceChipSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

internal object ComposableSingletonsRoamingOfferScreenKt {
    @JvmField
    val balanceChip: @Composable () -> Unit = {
        RoamingBalanceChipSection()
    }

    @JvmField
    val headerSpacer: @Composable (Boolean) -> Unit = { it: Boolean ->
        if (!it) {
            // Adds a 16 dp gap only for a false flag; a true flag draws nothing.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }

    /**
     * Passes the stored balanceChip lambda, so every recomposition gets the same actions instance.
     */
    @JvmField
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.all_roaming_packages),
            backgroundPainter = TopAppBars.backgroundPainter(),
            actions = balanceChip
        )
    }

    /**
     * Decodes the typed RoamingOffersRoute from the entry's arguments; its filterCountries become
     * the preselected countries.
     */
    @JvmField
    val roamingOffersDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry: NavBackStackEntry ->
            val data = backStackEntry.toRoute<RoamingRoute.RoamingOffersRoute>()
            RoamingOfferScreen(
                modifier = Modifier.fillMaxSize(),
                preSelectedCountries = data.filterCountries,
                graphScopedRoamingViewModel = rememberRoamingViewModel()
            )
        }
}
