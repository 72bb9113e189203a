package com.evnorex.robi_airtel_super_app.ui.features.recharge

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.Recharge
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RechargeUpsellOfferRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 47 (recharge result): the result screen reads the invoice's status through the recharge view
// model; a gateway recharge the stand-in never paid is not a success, and each recharge row maps to
// its number, amount and status.
@RunWith(RobolectricTestRunner::class)
class RechargeResultTest {
    @Test
    fun anUnpaidInvoiceShowsNoSuccess() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val billing = BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache())
        val viewModel = AmountRechargeViewModel(
            billing, ContactRepositoryImpl(context, Dispatchers.IO),
            RechargeUpsellOfferRepositoryImpl(CommerceApi.service(RechargeUpsellOfferService::class.java)),
            CommerceApi.profileRepository(), CommerceApi.preferences(), context,
        )
        val msisdn = CommerceApi.account.msisdn
        val invoice = billing.initiatePayment(
            RechargeInitiateRequest(
                breakdown = listOf(Breakdown(msisdn = msisdn, amount = 30, rechargeType = Rechargetype.recharge)),
                paymentMethod = "nagad",
                amount = 30,
            )
        )?.invoiceId
        assertNotNull(invoice)

        val status = viewModel.billingRepository.getRechargeStatus(invoice!!)
        assertNotEquals("success", status?.paymentStatus)

        val done = viewModel.getRechargeInfoUiModel(Recharge(msisdn = msisdn, amount = 30f, status = "success"))
        assertEquals(RechargeStatus.SUCCESS, done.status)
        assertEquals(msisdn, done.number)
        val failed = viewModel.getRechargeInfoUiModel(Recharge(msisdn = msisdn, amount = 30f, status = "failed", message = "declined"))
        assertEquals(RechargeStatus.FAILED, failed.status)
        assertEquals("declined", failed.errorText)
    }
}
