/*
 * Builds the callbacks a pack details screen calls with an Offer and its selections, either
 * forwarding the selections or navigating onward.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Ignores the Offer and passes only the selected subscriptions and add-ons to onSelectionChange.
 */
internal fun <S, A> rememberPackDetailsOnSelectionChange(
    onSelectionChange: (List<S>, List<A>) -> Unit
) = { _: Offer, selectedSubs: List<S>, selectedAddOns: List<A> ->
    selectedAddOns.toString()
    onSelectionChange(selectedSubs, selectedAddOns)
}

/**
 * Does nothing when navController is null; the trailing Unit makes the lambda return Unit.
 */
internal fun rememberPackDetailsOnPurchaseClick(
    navController: NavHostController?
) = { offer: Offer, selectedPlans: List<String>, selectedAddons: List<AddOn> ->
    navController?.navigate(
        PackDetailsRoute.PackDetailsLandingPrivateRoute(
            offer = offer,
            selectedSubscriptionPlanNames = selectedPlans,
            selectedAddOns = selectedAddons
        )
    )
    Unit
}
