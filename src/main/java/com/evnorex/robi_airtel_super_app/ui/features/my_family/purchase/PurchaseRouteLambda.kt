/*
 * Hosts the family pack purchase destination. It gets the Hilt view model, seeds it once with the
 * pack carried in the route, and shows the purchase screen for the route's member type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

@Composable
fun AnimatedContentScope.purchaseRouteLambda(entry: NavBackStackEntry) {
    val viewModel: FamilyPackPurchaseViewModel = hiltViewModel()
    // Decoded but unused; the arguments are read through from(entry)
    val route: MyFamilyRoute.MyFamilyPackPurchaseRoute = entry.toRoute()
    // Keyed on Unit, the effect runs once when this destination enters composition, so
    // recomposition does not reset the chosen pack or price.
    LaunchedEffect(Unit) {
        // When the route carries no pack, the view model is left untouched.
        MyFamilyRoute.MyFamilyPackPurchaseRoute.from(entry).familyPack?.let {
            viewModel.setChosenFamilyPack(it)
            viewModel.updatePackPrice(it.price)
        }
    }

    // A route without a member type is a purchase by the family's owner.
    FamilyPackPurchaseScreen(MyFamilyRoute.MyFamilyPackPurchaseRoute.from(entry).familyMemberType ?: MemberType.parent)
}
