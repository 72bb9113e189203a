/*
 * Requests a pack purchase without a recharge request, using the current auto-renew value, and
 * calls onPurchase only for a direct purchase.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse

private suspend fun PackDetailsViewModel.requestPurchase(
    autoRenew: MutableState<Boolean>,
    onPurchase: (PackagePurchaseSuccessResponse) -> Unit
): PurchaseResponse? {
    val purchaseResponse = this@requestPurchase.purchasePackage(autoRenew.value, null)

    if (purchaseResponse is PurchaseResponse.DirectPurchaseResponse) {
        onPurchase(purchaseResponse.purchaseSuccessResponse)
    }

    // The response is returned in every case, including direct ones already handled by onPurchase.
    return purchaseResponse
}
