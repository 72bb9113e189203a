/*
 * Builds the purchase result screen from untyped navigation arguments and shows it. The roaming
 * pack arrives as JSON and is parsed with Gson; if parsing fails, the error is logged and the
 * offer stays null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException

@Composable
fun RoamingPackPurchaseSuccessFailedArgsContent(backStackEntry: NavBackStackEntry) {

    val arguments = backStackEntry.arguments
    // Bundle.getBoolean returns false when the key is absent, so this is null only when the entry
    // has no arguments at all.
    val isSuccess = arguments?.getBoolean("isSuccess")
    val invoiceId = arguments?.getString("invoiceId")
    val roamingPackJson = arguments?.getString("roamingPack")

    var roamingPack: Offer? = null
    roamingPackJson?.let {
        try {
            val gson = Gson()
            roamingPack = gson.fromJson<Offer>(roamingPackJson, RoamingPackOfferTypeToken().type)
        } catch (e: Exception) {
            logException(e)
        }
    }

    PurchaseSuccessFailedScreen(
        status = isSuccess,
        invoiceId = invoiceId,
        offerData = roamingPack
    )
}
