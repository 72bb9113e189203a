package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail.EliteDiscountDetailsScreen
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing.EliteLandingScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes

// Body of EliteRoutes.EliteLandingRoute: the landing, scrolled to the route's section.
@Composable
fun EliteCategoryListRoute() {
    // Inside a NavHost destination the view-model owner is the destination's own back-stack entry.
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val route = entry?.toRoute<EliteRoutes.EliteLandingRoute>() ?: EliteRoutes.EliteLandingRoute()
    EliteLandingScreen(modifier = Modifier, title = route.scrollTo, subtitle = route.location)
}

// Body of EliteRoutes.EliteCategoryDetailsRoute: the app has no category-details screen.
@Composable
fun EliteCategoryDetailsRoute() {
    NonExistingScreens()
}

// Body of EliteRoutes.EliteDiscountDetailsRoute: the discount details of the route's offer.
@Composable
fun EliteDiscountDetailsRoute() {
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val route = entry?.toRoute<EliteRoutes.EliteDiscountDetailsRoute>() ?: EliteRoutes.EliteDiscountDetailsRoute()
    EliteDiscountDetailsScreen(id = route.offerId, title = route.qrCode.orEmpty())
}
