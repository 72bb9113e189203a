/*
 * Runs a family-pack purchase with the current auto-renew choice and no recharge request, then
 * turns the view model's reply into a success payload for the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse

class AutoRenewPurchase (
    private val model: FamilyPackPurchaseViewModel,
    private val autoRenew: MutableState<Boolean>
){
    suspend operator fun invoke(): PackagePurchaseSuccessResponse? {
        val response =
            model.purchaseFamilyPack(
                isAutoRenew = autoRenew.value,
                rechargeRequest = null
            )
        // Only a direct purchase response yields a payload; any other response kind returns null.
        return when(response) {
            is PurchaseResponse.DirectPurchaseResponse -> response.purchaseSuccessResponse
            else -> null
        }
    }
}
