/*
 * Registers each offers tab as a typed destination keyed on a RootRoute.OffersRoutes class, each
 * with its own prebuilt content lambda. Deep links come from the DeepLinksProvider singleton. Its
 * `instance!!` throws if the provider is not set before offersGraph runs. Most tabs call
 * toNavDeepLinks with a primary name and an optional second name, passing null when there is none.
 * Names are either string literals or string resources read through the provider's context while
 * the graph is built. No typeMap is passed anywhere, so route properties must use types navigation
 * handles by default.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.offers.ComposableSingletons as OffersSingletons
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/** The offer catalogue: every offers tab and its deep links. */
fun NavGraphBuilder.offersGraph() {
    // This tab takes its links from getOffersDeepLinks rather than toNavDeepLinks, so its link set
    // is decided inside the provider, not here.
    composable<RootRoute.OffersRoutes.OffersScreen>(
         deepLinks = DeepLinksProvider.instance!!.getOffersDeepLinks(),
         content = OffersSingletons.OffersScreenKt.offersRouteContent
    )
    composable<RootRoute.OffersRoutes.MyOfferScreen>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // Inside `with`, both `context` and `toNavDeepLinks` resolve on the provider. Here the
            // first name comes from a resource and the second is the literal "myoffer".
            toNavDeepLinks(
                context.getString(R.string.my_offers_deep_link_name),
                "myoffer"
            )
        },
         content = OffersSingletons.OffersScreenKt.myOfferContent
    )
    composable<RootRoute.OffersRoutes.SpecialOfferScreen>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // Both names come from string resources, so changing either link means editing
            // resources, not this file.
            toNavDeepLinks(
                context.getString(R.string.special_offer_deep_link_name),
                context.getString(R.string.special_offer_deep_link_name_2)
            )
        },
         content = OffersSingletons.OffersScreenKt.myOfferSpecialContent
    )
    composable<RootRoute.OffersRoutes.SuperDeals>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // The null second argument means this tab registers only the single resource-based
            // name.
            toNavDeepLinks(
                context.getString(R.string.super_deals_deep_link_name),
                null
            )
        },
         content = OffersSingletons.OffersScreenKt.superDealContent
    )

    composable<RootRoute.OffersRoutes.Internet>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // Two separate deep link lists are joined with +, so either link form opens
            // the same destination.
            toNavDeepLinks("data_pack", null) + toNavDeepLinks("internetpack", null)
        },
         content = OffersSingletons.OffersScreenKt.internetContent
    )

    composable<RootRoute.OffersRoutes.Bundle>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // This mixes a literal name and a resource name in two calls joined into one list.
            toNavDeepLinks("bundle_pack", null) +
                    toNavDeepLinks(
                        context.getString(R.string.bundle_deep_link_name_2),
                        null,
                    )
        },
         content = OffersSingletons.OffersScreenKt.bundleContent
    )

    composable<RootRoute.OffersRoutes.Voice>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            toNavDeepLinks(
                "voice_pack",
                null
            ) + toNavDeepLinks(
                "voice",
                null,
            )
        },
         content = OffersSingletons.OffersScreenKt.voiceContent
    )
    // There is only one provider call, so the `with` block the other tabs use is not needed.
    composable<RootRoute.OffersRoutes.RateCutter>(
         deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("rate_cutter", null),
         content = OffersSingletons.OffersScreenKt.rateCutterContent
    )
    composable<RootRoute.OffersRoutes.NewSimOffer>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            toNavDeepLinks(
                "new_sim_offer",
                null
            ) + toNavDeepLinks(
                "newsimoffer",
                null
            )
        },
         content = OffersSingletons.OffersScreenKt.myOfferNewSimContent
    )
    composable<RootRoute.OffersRoutes.RechargeOffer>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // A literal primary name is paired with a resource-based second name in one call.
            toNavDeepLinks(
                "recharge_offers",
                context.getString(R.string.recharge_offers_deep_link_name_2)
            )
        },
         content = OffersSingletons.OffersScreenKt.stringResourceTabContent
    )

    // "entertainment" is the only name given for this tab.
    composable<RootRoute.OffersRoutes.EntertainmentOffer>(
         deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks(
             "entertainment",
            null
        ),
         content = OffersSingletons.OffersScreenKt.watchPackContent
    )

    composable<RootRoute.OffersRoutes.RedeemPoints>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            // Three link forms in total lead to RedeemPoints.
            toNavDeepLinks("redeem_coins", "redeempoint") + toNavDeepLinks("redeempoints", null)
        },
         content = OffersSingletons.OffersScreenKt.redeemPointsContent
    )
}
