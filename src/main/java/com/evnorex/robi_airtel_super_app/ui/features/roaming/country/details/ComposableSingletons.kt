/*
 * Composable lambdas for the roaming country details screen, held as top-level values: a
 * conditional spacer, a top app bar, a spacer for animated content, a tariff cell for a row, and
 * the navigation destination content. The top bar passes false to the spacer lambda as its
 * actions, so it always ends with a 20dp gap. The destination lambda reads the country from the
 * back stack entry and hands it to CountryDetailsScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.BaseTariffItem
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

/**
 * Emits a 20dp spacer only when isTopBar is false; passing true draws nothing.
 */
val spacerLambda: @Composable (isTopBar: Boolean) -> Unit =
    { isTopBar: Boolean ->
        if (!isTopBar) {
            Spacer(Modifier.size(20.dp))
        }
    }
val topAppBarLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.roaming_country_details),
        actions = { spacerLambda(false) }
    )
}
/**
 * The later size call makes the gap 16dp high; fillMaxWidth has already fixed the width, so the
 * spacer stays full width.
 */
val animatedSpacerLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Spacer(Modifier.fillMaxWidth().size(16.dp))
    }
/**
 * A null item draws nothing, so it takes no room in the row.
 */
val tariffItemLambda: @Composable RowScope.(item: BaseTariffItem?) -> Unit =
    { item: BaseTariffItem? ->
        if (item != null) {
            // With weight 1f, this cell shares the row width equally with sibling cells that also
            // have weight 1f.
            Column(Modifier.weight(1f)) {
                Text(
                    text = item.label ?: "",
                    color = hintColor(),
                    style = MaterialTheme.typography.textSm
                )
                // The unit comes first, then one space, then the value: unit "MB" and value 10
                // show "MB 10". A null unit leaves a leading space.
                Text(
                    text = (item.unit ?: "") + " " + item.value,
                    color = rowColor(),
                    style = MaterialTheme.typography.textSmMedium
                )
            }
        }
    }
/**
 * A missing country becomes an empty string before it reaches CountryDetailsScreen.
 */
val countryDetailsRouteLambda: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit =
    { backStackEntry: NavBackStackEntry ->
        // The decoded route is not used; the country is read through the route's companion
        backStackEntry.toRoute<RoamingRoute.RoamingCountryDetailsRoute>()
        CountryDetailsScreen(
            RoamingRoute.RoamingCountryDetailsRoute.from(backStackEntry).country.orEmpty()
        )
    }
