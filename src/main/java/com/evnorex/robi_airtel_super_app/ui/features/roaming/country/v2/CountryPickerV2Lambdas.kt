/*
 * Provides composable lambdas for the country picker: a shimmer placeholder and a navigation
 * destination body that reads route arguments and opens CountryPickerV2Screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * The caller passes the modifier, so it sets the placeholder's size and position.
 */
private val progressLambda: @Composable (Modifier) -> Unit = { modifier ->
    ShimmerPlaceholder(modifier = modifier)
}

/**
 * Decodes the typed CountrySelectionRoute from the back stack entry, then hands its proceed label
 * to the screen.
 */
internal val countrySelectionLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val route = backStackEntry.toRoute<RootRoute.CountrySelectionRoute>()

    val proceedText = route.proceedText.ifBlank {
        // Blank route text falls back to the localized start_selection string, resolved here
        // because stringResource needs a composable context.
        stringResource(R.string.start_selection)
    }
    
    CountryPickerV2Screen(
        proceedButtonText = proceedText
    )
}
