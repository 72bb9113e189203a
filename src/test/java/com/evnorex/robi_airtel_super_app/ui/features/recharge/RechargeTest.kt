/*
 * A Robolectric test runs a recharge through the billing repository against the shared test
 * commerce API, with no screen involved. It starts a 50-unit recharge paid by "bkash" and takes
 * the invoice id from the answer. It then reads that invoice's recharge status. It checks that the
 * payment did not succeed and that the account's balance is still 100.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Jobs 45-47 (recharge, gateway hand-off, result): a recharge paid through a gateway ends unpaid with the stand-in.
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    @Test
    fun aGatewayRechargeIsNotPaidAndTheBalanceStays() = runBlocking<Unit> {
        val account = CommerceApi.account
        // The balance is set to a known value before the recharge, so the final assertion can tell
        // whether the recharge changed it.
        account.balance = 100.0
        val billing = BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache())

        val initiated = billing.initiatePayment(
            RechargeInitiateRequest(
                breakdown = listOf(Breakdown(msisdn = account.msisdn, amount = 50, rechargeType = Rechargetype.recharge)),
                paymentMethod = "bkash",
                amount = 50,
            )
        )
        // A gateway payment must answer with both an invoice id, which the status call needs, and
        // a redirect URL to hand the user off to.
        val invoice = initiated?.invoiceId
        assertNotNull(invoice)
        assertNotNull(initiated?.redirectUrl)

        // The assertion above has already failed the test on a null invoice, so `!!` cannot throw
        // here.
        val status = billing.getRechargeStatus(invoice!!)
        // A null status also passes, because the comparison is then false.
        assertFalse(status?.paymentStatus == "success")
        // The balance is a Double, so it is compared within 0.001 rather than exactly.
        assertEquals(100.0, account.balance, 0.001)
    }
}
