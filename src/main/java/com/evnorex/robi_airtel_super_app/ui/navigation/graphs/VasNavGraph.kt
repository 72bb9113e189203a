/*
 * Registers the VAS destinations on a navigation graph, mostly as typed routes. Only the landing
 * and details routes take deep links, which the caller supplies already built. The success and
 * failed screens are also registered under plain string routes, so a URL string reaches them as
 * well as a route object.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.failed.VasFailedScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.initiator.subscribeInitiateDestination
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.success.invoiceIdRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.success.successRouteLambda as vasSuccessRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAllServiceRouteContent
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAppServiceSuccessRouteContent
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.vasPlanDetailDestination
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription_list_page.routeLambda as subscriptionListRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.ComposableSingletons as UnsubscribeSingletons
import com.evnorex.robi_airtel_super_app.ui.features.vas.vasLandingRouteLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/** VAS: service list, subscriptions, details, unsubscribe, stop-all and results. */
fun NavGraphBuilder.vasGraph(vasLandingDeepLink: List<NavDeepLink>, vasDetailsDeepLink: ArrayList<NavDeepLink>) {
    composable<VasRoute.VasLandingRoute>(
        deepLinks = vasLandingDeepLink,
        content = vasLandingRouteLambda
    )
    composable<VasRoute.SubscriptionListRoute>(
        content = subscriptionListRouteLambda
    )
    composable<VasRoute.StopAllServiceRoute>(
        content = { StopAllServiceRouteContent(it) }
    )
    composable<VasRoute.StopAllServiceSuccessRoute>(
        content = { StopAppServiceSuccessRouteContent(it) }
    )
    composable<VasRoute.VasDetailsRoute>(
        deepLinks = vasDetailsDeepLink,
        content = vasPlanDetailDestination
    )
    composable<VasRoute.UnsubscribeRoute>(
        content = UnsubscribeSingletons.UnsubscribeScreenLambdas.routeLambda
    )
    composable<VasRoute.UnsubscribeSuccessRoute>(
        content = UnsubscribeSingletons.UnsubscribeSuccessScreenLambdas.successLambda
    )
    // The success route passes its own typeMap to carry its arguments; the other typed routes here
    // use the default.
    composable<VasRoute.VasSuccessRoute>(
        typeMap = VasRoute.VasSuccessRoute.typeMap,
        content = { vasSuccessRouteLambda(it) }
    )
    // The invoiceId argument is configured by a RoamingSuccessNavLambda instance, cast to the
    // builder lambda type that navArgument expects.
    val invoiceIdArguments = listOf(
        navArgument("invoiceId", RoamingSuccessNavLambda(23) as NavArgumentBuilder.() -> Unit)
    )
    composable(
        "vas/success?invoiceId={invoiceId}",
        invoiceIdArguments,
        content = { invoiceIdRouteLambda(it) }
    )
    // Both failed-screen lambdas are dereferenced with !!, so building this graph throws if either
    // is null.
    composable<VasRoute.VasFailedRoute>(
        content = VasFailedScreenSingletons.vasFailedRouteLambda!!
    )
    composable(
        "vas/failed",
        content = VasFailedScreenSingletons.vasFailedPlaceholderLambda!!
    )
    // Further destinations for starting a subscription are added through an extension on this same
    // builder.
    subscribeInitiateDestination()
}
