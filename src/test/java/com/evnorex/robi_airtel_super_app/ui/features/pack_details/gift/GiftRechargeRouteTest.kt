package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp.PurchaseStatusUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Job 56 (gift a pack paid by recharge): after the payment page the gift returns to the pack
// purchase-status route of its invoice, with the offer and its top tag.
class GiftRechargeRouteTest {
    @Test
    fun theSuccessAndFailedRoutesCarryTheInvoiceAndTheOffer() {
        val offer = Offer(title = "14 GB Watch Pack", topTag = "HOT")
        @Suppress("UNCHECKED_CAST")
        val success = (PurchaseStatusUrlBuilder(offer, 0) as (String) -> String)("inv-7")
        @Suppress("UNCHECKED_CAST")
        val failed = (PurchaseStatusUrlBuilder(offer, 1) as (String?) -> String)(null)

        assertTrue(success.startsWith("pack-details/purchaseStatus?isSuccess=true&invoiceId=inv-7&offerData="))
        assertTrue(success.contains("14%20GB%20Watch%20Pack"))
        assertTrue(success.endsWith("&topTag=HOT"))
        assertTrue(failed.startsWith("pack-details/purchaseStatus?isSuccess=false&invoiceId=&offerData="))
        assertEquals("HOT", failed.substringAfterLast("&topTag="))
    }
}
