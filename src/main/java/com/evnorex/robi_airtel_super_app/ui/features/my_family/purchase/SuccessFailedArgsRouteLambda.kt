/*
 * Builds the purchase result destination from raw bundle arguments. It reads a success flag, an
 * invoice id, and two JSON strings that Gson turns into an Offer and a MemberType, then passes all
 * four to PurchaseSuccessFailedScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException

@Composable
fun AnimatedContentScope.successFailedArgsRouteLambda(entry: NavBackStackEntry) {
    val data = entry.arguments
    // Bundle.getBoolean gives false for a missing key, so isSuccess is null only when the entry
    // has no arguments.
    val isSuccess = data?.getBoolean("isSuccess")
    val invoiceId = data?.getString("invoiceId")
    val familyPack = data?.getString("familyPack")?.let {
        // Malformed JSON makes Gson throw. The exception is logged and the pack becomes null, so
        // the screen still opens.
        try {
            val gson = Gson()
            val type = object : TypeToken<Offer?>() {}.type
            gson.fromJson<Offer>(it, type)
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
    val familyMemberType = data?.getString("familyMemberType")?.let {
        try {
            val gson = Gson()
            val type = object : TypeToken<MemberType?>() {}.type
            gson.fromJson<MemberType>(it, type)
        } catch (e: Exception) {
            e.logException()
            null
        }
    }
    PurchaseSuccessFailedScreen(
        isSuccess = isSuccess,
        invoiceId = invoiceId,
        offerData = familyPack,
        memberType = familyMemberType
    )
}
