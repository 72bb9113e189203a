/*
 * Holds the invoice ID from construction and, when invoked as a composable with a success
 * response, renders PurchaseSuccessContent with both values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse

internal class PurchaseSuccessContentSlot(
    private val invoiceId: String,
) {
    @Composable
    operator fun invoke(response: EasyPlanPurchaseSuccessResponse) {
        PurchaseSuccessContent(
            response = response,
            invoiceId = invoiceId
        )
    }
}
