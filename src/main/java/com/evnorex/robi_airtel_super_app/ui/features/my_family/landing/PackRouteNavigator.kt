/*
 * Navigates to a pack screen for a selected value, with kind choosing the destination and how
 * value and familyState are read. Kinds 0 and 1 treat the value as an Offer and pass familyState
 * as a FamilyResponse to the select-member route or the purchased-pack-details route. Any other
 * kind treats the value as a purchase result and opens the roaming purchase success route.
 * familyState must hold the type that kind expects, or the cast throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class PackRouteNavigator(
    val navController: NavHostController,
    val familyState: State<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val offer = value as Offer
                navController.navigate(
                    PackShareRoute.SelectMemberRoute(
                        familyState.value as FamilyResponse?,
                        null,
                        offer,
                        null
                    )
                )
            }

            1 -> {
                val offer = value as Offer
                navController.navigate(
                    MyFamilyRoute.PurchasedPackDetailsRoute(
                        familyState.value as FamilyResponse?,
                        null,
                        offer,
                        null
                    )
                )
            }

            else -> {
                val pkgArg = value as PackagePurchaseSuccessResponse?
                if (pkgArg != null) {
                    // When the response has no offer, familyState is read as the Offer and copied
                    // in, so the success screen still gets the pack. A response that already has
                    // an offer is passed on unchanged.
                    val pkg = if (pkgArg.offer == null) {
                        pkgArg.copy(offer = familyState.value as Offer?)
                    } else {
                        pkgArg
                    }
                    navController.navigate(
                        RoamingRoute.RoamingPackPurchaseSuccessFailedRoute(
                            true,
                            null,
                            null,
                            pkg,
                            null
                        )
                    )
                }
            }
        }
    }
}
