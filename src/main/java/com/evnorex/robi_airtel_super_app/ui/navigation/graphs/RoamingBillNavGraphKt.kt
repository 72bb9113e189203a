/*
 * Registers the roaming bill destinations, each typed on a RoamingBillRoute subclass. Only the
 * bill list accepts deep links. The detail and OTP destinations decode their arguments with the
 * route's `from(entry)` and pass the fields straight to their screens. The list, subscription
 * prompt and success destinations hand off to prebuilt content lambdas. The OTP route is the only
 * one here that passes its own typeMap.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.bill_detail.RoamingBillDetailScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp.OtpVerificationForRoamingBillEmailSubscriptionScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.ComposableSingletonsEmailSubscriptionForRoamingBillScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.success.emailSubscriptionContent
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsScreenComposableSingletons
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute

/** Roaming (postpaid) bills: list, detail and e-mail subscription. */
fun NavGraphBuilder.roamingBillNavGraph() {
    // The hyphen and underscore spellings both open the roaming bill list.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.BillsRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                // The two lists are appended into one mutable list, hyphen spelling first. That
                // list becomes the destination's deep links.
                addAll(deepLinksProvider.toNavDeepLinks("roaming-ebill", null))
                addAll(deepLinksProvider.toNavDeepLinks("roaming_ebill", null))
            }
        },
        content = RoamingBillsScreenComposableSingletons.billsRouteContent,
    )
    // `from(it)` rebuilds the route from the back stack entry. billId and month are passed by
    // name, so reordering the screen's parameters does not break this call.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.BillDetailRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = {
            val route = RoamingBillRoute.BillDetailRoute.from(it)
            RoamingBillDetailScreen(billId = route.billId, month = route.month)
        },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.EmailSubscriptionRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = ComposableSingletonsEmailSubscriptionForRoamingBillScreen.routeContent,
    )
    // This typeMap supplies the navigation types this route's arguments need. The arguments are
    // passed to the screen by position (isRoaming, email, otpResponse), so the order must match
    // the screen's parameter list.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute>(
        typeMap = RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute.typeMap,
        deepLinks = emptyList(),
        content = {
            val route = RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute.from(it)
            OtpVerificationForRoamingBillEmailSubscriptionScreen(route.isRoaming, route.email, route.otpResponse)
        },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.EmailSubscriptionSuccessRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = emailSubscriptionContent,
    )
}
