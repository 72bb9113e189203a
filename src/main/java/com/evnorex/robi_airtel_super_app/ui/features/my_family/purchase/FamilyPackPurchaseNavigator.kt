/*
 * Moves to the purchase result screen once a family pack purchase has left a success payload,
 * marking the result as a success and tagging it with the member type. It reads the response
 * holder when called, so it must run after that holder is filled. With no payload it does nothing,
 * and on navigating it passes the family graph as the route to pop up to.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateAndPopUpTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

class FamilyPackPurchaseNavigator (
    private val navController: NavHostController,
    private val familyMemberType: MemberType,
    private val purchaseResponse: MutableState<PackagePurchaseSuccessResponse?>,
    private val selectedPack: State<Offer?>
) {
    suspend operator fun invoke() {
        if (purchaseResponse.value != null) {
            navController.navigateAndPopUpTo(
                route = MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute(
                    isSuccess = true,
                    familyMemberType = familyMemberType,
                    packagePurchaseSuccessResponse = purchaseResponse.value?.let {
                        // When the payload carries no offer, a copy holding the currently selected
                        // pack is sent so the result screen still gets pack details; otherwise the
                        // payload goes as it is.
                        if (purchaseResponse.value?.offer == null) it.copy(offer = selectedPack.value)
                        else purchaseResponse.value
                    }),
                popUpToRoute = MyFamilyGraph
            )
        }
    }
}
