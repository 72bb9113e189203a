/*
 * Shows the purchase result screen from type-safe route arguments: the success flag, the purchase
 * response and the member type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

@Composable
fun AnimatedContentScope.successFailedRouteLambda(entry: NavBackStackEntry) {
    // Decoded but unused; the arguments are read through from(entry)
    val route: MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute = entry.toRoute()
    // from(entry) yields all three values. Unlike the bundle-based destination, this one passes no
    // invoice id or offer.
    val routeArgs = MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute.from(entry)
    PurchaseSuccessFailedScreen(
        isSuccess = routeArgs.isSuccess,
        response = routeArgs.packagePurchaseSuccessResponse,
        memberType = routeArgs.familyMemberType
    )
}
