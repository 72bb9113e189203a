/*
 * Registers the e-bill destinations on a NavGraphBuilder, with one type-safe composable per route
 * class plus the billing-address success screen added by its own extension. Deep links are built
 * through DeepLinksProvider for the landing, bill list, e-mail subscription and postal address
 * routes; the other routes registered here have none. Each of those deep-link blocks dereferences
 * DeepLinksProvider.instance with !!, so this must run after the instance is set, or building the
 * graph throws.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp.ComposableSingletons as BillingAddressOtpSingletons
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success.billingAddressUpdateSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address.ComposableSingletonsBillingAddressUpdateScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.detail.ComposableSingletonsEBillDetailScreen
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.emailSubscriptionRouteContent
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp.ComposableSingletonsOtpVerificationForEBillEmailSubscriptionScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.success.EmailSubscriptionSuccessRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.EBillLandingRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.ViewBillsRouteContent
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

/** E-bill: landing, bills, bill detail, e-mail subscription and billing address. */
fun NavGraphBuilder.eBillGraph() {
    // Both spellings, "e_bill_landing" and "ebill_landing", are registered, so a
    // link using either one opens this screen. Removing one would break links that
    // still use it.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EBillLandingRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                // The provider turns each key into NavDeepLinks, with null as the second argument
                // for every key in this graph. addAll merges the lists for both keys into this
                // destination's single deep-link list.
                addAll(deepLinksProvider.toNavDeepLinks("e_bill_landing", null))
                addAll(deepLinksProvider.toNavDeepLinks("ebill_landing", null))
            }
        },
        content = { EBillLandingRouteLambda(it) },
    )
    // As with the landing route, "e_bill" and "ebill" both open the bill list.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.ViewBillsRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                // Unlike the landing route, the bill list's content receives the
                // AnimatedContentScope receiver as well as the back-stack entry.
                addAll(deepLinksProvider.toNavDeepLinks("e_bill", null))
                addAll(deepLinksProvider.toNavDeepLinks("ebill", null))
            }
        },
        content = { ViewBillsRouteContent(this, it) },
    )
    // The detail screen has no deep links and no custom argument types. Its body is a singleton
    // content lambda, not one written inline.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EBillDetailRoute>(
        deepLinks = emptyList(),
        typeMap = emptyMap(),
        content = ComposableSingletonsEBillDetailScreen.eBillDetailDestination,
    )
    // bills_via_email is the only deep-link key for the e-mail subscription screen.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EmailSubscriptionRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                addAll(deepLinksProvider.toNavDeepLinks("bills_via_email", null))
            }
        },
        content = emailSubscriptionRouteContent,
    )
    // bill_via_post is the only deep-link key for the billing address screen.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.BillingAddressRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                addAll(deepLinksProvider.toNavDeepLinks("bill_via_post", null))
            }
        },
        content = BillingAddressRouteLambda,
    )
    // A route class whose properties are not primitive needs its typeMap, which
    // supplies a NavType for each custom-typed property. With emptyMap() here, the
    // typed `composable` call throws when the graph is built. The same holds for
    // every route below that passes a `typeMap`.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.OtpVerificationForEmailSubscriptionRoute>(
        typeMap = EBillRoute.OtpVerificationForEmailSubscriptionRoute.typeMap,
        deepLinks = emptyList(),
        content = ComposableSingletonsOtpVerificationForEBillEmailSubscriptionScreenKt.`lambda-1`,
    )
    // This route needs its typeMap, like the route above. Its content lambda comes from the otp
    // ComposableSingletons, imported under an alias.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.OtpVerificationForBillingAddressRoute>(
        typeMap = EBillRoute.OtpVerificationForBillingAddressRoute.typeMap,
        deepLinks = emptyList(),
        content = BillingAddressOtpSingletons.OtpVerificationForBillingAddressScreenKt.otpScreenLambda,
    )
    // The success screen is registered by its own NavGraphBuilder extension, so its route type,
    // arguments and deep links are set there.
    billingAddressUpdateSuccessScreen()
    // The address update and e-mail subscription success screens register no deep links, so only
    // navigation from inside the app reaches them.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.BillingAddressUpdateRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = ComposableSingletonsBillingAddressUpdateScreen.billingAddressUpdateDestination,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EmailSubscriptionSuccessRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = EmailSubscriptionSuccessRouteLambda,
    )
}
