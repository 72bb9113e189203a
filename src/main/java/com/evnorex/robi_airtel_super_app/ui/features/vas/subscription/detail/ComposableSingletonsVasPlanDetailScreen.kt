package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

val balanceSectionContent: @Composable () -> Unit = {
    BalanceSection()
}

val topAppBarContent: @Composable (Boolean) -> Unit = { showBackButton ->
    ColoredSpacer(12.dp, showBackButton, Color.Transparent)
}

/**
 * Both ids end up null when neither the typed route nor the raw arguments carry them. The screen
 * gets them as strings either way (a missing one as empty), with its default view models.
 */
val vasPlanDetailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = VasRoute.VasDetailsRoute.from(entry)
    // Values from the typed route win; otherwise fall back to the raw navigation arguments
    val id = route.id?.toString() ?: entry.arguments?.getString("id")
    val packId = route.packId?.toString() ?: entry.arguments?.getString("packId")
    VasPlanDetailScreen(id.orEmpty(), packId.orEmpty())
}
