package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * A click handler as a function object. It logs the pack's details, then opens the purchase screen
 * for this offer.
 */
private class FamilyPackPurchaseClick(
    private val analyticsManager: AnalyticsManager,
    private val offer: Offer,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Nullable fields such as validity?.validity are put into the bundle as null rather than
        // left out.
        val bundle = bundleOf(
            "item_clicks" to "family_pack_purchase",
            "pack_id" to offer.packId,
            "title" to offer.titleForEvent,
            "validity" to offer.validityForEvent,
            "price" to offer.price,
            "product_type" to offer.provider,
            "validity_duration" to offer.validity?.validity,
            "start_date" to getTodayDate(),
            "cso_id" to offer.id,
            "pack_type" to offer.packType
        )
        // This event goes only to CleverTap and MoEngage. Tab view events also go to Facebook and
        // TikTok.
        analyticsManager.trackEvent(
            eventName = "view",
            analyticsDestinations = listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
            params = bundle
        )

        // The member type is always parent here.
        val route = MyFamilyRoute.MyFamilyPackPurchaseRoute(
            memberType = MemberType.parent,
            offer = offer
        )
        navController.navigate(route)
    }
}
