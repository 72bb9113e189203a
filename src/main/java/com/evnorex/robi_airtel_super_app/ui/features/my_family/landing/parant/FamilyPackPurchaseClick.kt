/*
 * Turns a tap on a family pack offer into an analytics event and then a move to the pack purchase
 * screen. The class is itself a no-argument function, so an instance can be handed to anything
 * that expects a click callback. Each call sends the event first and only then navigates. The same
 * offer fills both the event and the route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.google.common.base.ComposeHelpersKt

internal class FamilyPackPurchaseClick(
    private val analyticsManager: AnalyticsManager,
    private val offer: Offer,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Entries such as the nested validity can be null, and bundleOf stores those keys with a
        // null value rather than dropping them.
        val bundle = bundleOf(
            "item_clicks" to "family_pack_purchase",
            "pack_id" to offer.packId,
            "title" to offer.titleForEvent,
            "validity" to offer.validityForEvent,
            "price" to offer.price,
            "product_type" to offer.provider,
            "validity_duration" to offer.validity?.validity,
            ComposeHelpersKt.analyticsPair("start_date"),
            "cso_id" to offer.id,
            "pack_type" to offer.packType
        )
        analyticsManager.trackEvent(
            "view",
            listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
            bundle
        )

        // The member type is always parent here, whatever the offer says.
        val route = MyFamilyRoute.MyFamilyPackPurchaseRoute(
            familyMemberType = MemberType.parent,
            familyPack = offer
        )
        navController.navigate(route)
    }
}
