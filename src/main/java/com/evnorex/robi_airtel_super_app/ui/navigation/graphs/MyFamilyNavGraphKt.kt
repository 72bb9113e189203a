/*
 * Adds the My Family destinations to a navigation graph. Most are typed routes registered with
 * composable<T>. The purchase-status screen is also reachable through a plain string route with
 * query arguments, and pack sharing sits in a nested graph. DeepLinksProvider.instance is
 * dereferenced with !!, so it must be set up before this runs. Routes with their own typeMap pass
 * it so navigation can encode their arguments; the rest pass an empty map.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails.ComposableSingletons as PurchasedPackDetailsSingletons
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.purchaseRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.successFailedArgsRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.successFailedRouteLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import kotlinx.serialization.builtins.nullable

/** My Family: landing, buy, share, manage, member and family info, pack purchase. */
fun NavGraphBuilder.myFamilyNavGraph() {
    // This throws if DeepLinksProvider has no instance yet. Its context is used here only to read
    // the two deep-link string resources.
    val deepLinksProvider = DeepLinksProvider.instance!!
    val context = deepLinksProvider.context
    // Both resource strings are turned into URL patterns, and each pattern becomes its own
    // navDeepLink on the landing route, so either link opens the landing screen.
    val familyPlanPaths = deepLinksProvider.buildUrlPatterns(
        context.getString(R.string.family_plan_deep_link),
        context.getString(R.string.family_plan_deep_link_2)
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyLandingRoute>(
        typeMap = emptyMap(),
        deepLinks = familyPlanPaths.map {
            navDeepLink<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyLandingRoute>(it)
        },
        content = myFamilyLandingLambda,
    )
    // Buy, share and manage get their deep links by key through toNavDeepLinks rather than from
    // resource strings.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyBuyPackRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_buy_pack", null),
        content = myFamilyBuyLambda,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilySharePackRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_share_pack", null),
        content = myFamilyShareLambda,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyManageRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_manage_pack", null),
        content = myFamilyManageLambda,
    )
    // No deepLinks argument is given, so the detail screen is reached only by in-app navigation.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyDetailRoute>(
        typeMap = emptyMap(),
        content = myFamilyDetailLambda,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.UpdateFamilyInfoRouteRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = MyFamilyUpdateFamilyInfoDestination,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.ManageMemberRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = MyFamilyManageMemberDestination,
    )
    // The route's own typeMap lets navigation write this route's argument types into the route and
    // read them back.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyPackPurchaseRoute>(
        typeMap = MyFamilyRoute.MyFamilyPackPurchaseRoute.typeMap,
        deepLinks = emptyList(),
        content = { purchaseRouteLambda(it) },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute>(
        typeMap = MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute.typeMap,
        deepLinks = emptyList(),
        content = { successFailedRouteLambda(it) },
    )
    // This is a string-route counterpart of the purchase status screen for callers that navigate
    // by URL. The back-stack entry is handed to successFailedArgsRouteLambda.
    composable(
        route = "family-pack-purchase/purchaseStatus?isSuccess\u003d{isSuccess}&invoiceId\u003d{invoiceId}&familyPack\u003d{familyPack}&familyMemberType\u003d{familyMemberType}",
        arguments = listOf(
            navArgument("isSuccess") {
                // isSuccess is neither nullable nor given a default, so a route string without it
                // does not match this destination.
                type = NavType.BoolType
            },
            navArgument("invoiceId") {
                // invoiceId, familyPack and familyMemberType are each nullable with a null
                // default, so any of them may be left out of the query and then arrives as null.
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument("familyPack") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument("familyMemberType") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
        ),
        content = { successFailedArgsRouteLambda(it) },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.PurchasedPackDetailsRoute>(
        typeMap = MyFamilyRoute.PurchasedPackDetailsRoute.typeMap,
        deepLinks = emptyList(),
        content = PurchasedPackDetailsSingletons.PurchasedPackDetailsLambdas.purchasedPackDetailsDestination,
    )
    // Pack sharing is a nested graph whose destinations come from packShareNavGraph. It starts at
    // SelectMemberRoute, built with its default arguments.
    navigation<PackShareGraph>(
        startDestination = PackShareRoute.SelectMemberRoute(),
        builder = { packShareNavGraph() },
    )
}
