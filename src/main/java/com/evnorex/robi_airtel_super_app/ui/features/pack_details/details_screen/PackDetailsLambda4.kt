package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Destination content for the private pack details route; every screen input comes from the
 * back-stack entry.
 */
object PackDetailsLambda4 {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        entry.toRoute<PackDetailsRoute.PackDetailsLandingPrivateRoute>()
        val route = PackDetailsRoute.PackDetailsLandingPrivateRoute.from(entry)

        // Prefer the actual state ID from the arguments if present, otherwise use the route's ID
        val opId = entry.arguments?.getString("id") ?: route.id

        // The chosen add-ons and subscription plans come as the rows the screen lists. A plan is
        // looked up among the offer's free subscriptions by its plan name.
        val freeItems = route.offer?.freeSubscriptions?.items.orEmpty().filterNotNull()
        PackDetailsScreen(
            offer = route.offer,
            packId = opId.orEmpty(),
            isGiftBoolean = route.isGiftPreselected,
            enabled = route.isGiftPreselected,
            addons = route.selectedAddOns.orEmpty().map {
                PackItemUIModel(
                    it.name ?: "",
                    it.icon,
                    it.validity?.getDisplayValidity(),
                    "${it.price?.displayUnit} ${it.price?.totalPrice?.toInt().intOrZero()}",
                    isSelected = true,
                    isAddOns = true
                )
            },
            freeSubscriptions = route.selectedSubscriptionPlanNames.orEmpty().map { name ->
                val item = freeItems.firstOrNull { it.planName == name }
                PackItemUIModel(item?.title ?: name, item?.icon, item?.description, null, isSelected = true)
            },
        )
    }
}
