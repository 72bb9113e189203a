/*
 * Declares the suspend contract for e-bill features: bill lists and landing items, bill detail and
 * download links, email-subscription and billing-address status, and two OTP flows. Each OTP flow
 * is a send step returning SendOtpResponse followed by a verify step. Billing-address updates send
 * a BillingAddressUpdateBody and verify with a BillingAddressUpdatePayload, while email activation
 * sends an address and verifies with a public key, an OTP and a vid. Every method returns a
 * nullable result.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ItemListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.AddressMapperResponse
import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import javax.inject.Singleton
/**
 * Bill detail and download-link lookups both take a nullable billId, so an implementation decides
 * what a null id yields.
 */
interface EBillRepository {
    /**
     * The full list comes back as EBillListResponse, while the landing screen uses the generic
     * ItemListResponse of EBillLandingItem.
     */
    suspend fun getEBillList(): EBillListResponse?
    suspend fun getEBillLanding(): ItemListResponse<EBillLandingItem>?
    suspend fun getAddressMapper(): AddressMapperResponse?
    suspend fun getEBillDetail(billId: String?): Bill?
    suspend fun getEBillStatus(): EmailSubscriptionStatusForBillResponse?
    suspend fun sendOtpForUpdatingBillingAddress(body: BillingAddressUpdateBody?): SendOtpResponse?
    suspend fun verifyOtpForUpdatingBillingAddress(payload: BillingAddressUpdatePayload?): BillingAddressUpdateResponse?
    suspend fun sendOtpForActivatingEmail(email: String?): SendOtpResponse?
    suspend fun verifyOtpForActivatingEmail(publicKey: String?, otp: String?, vid: String?): VerifyOtpResponseForActivatingEmail?
    suspend fun getEBillDownloadLink(billId: String?): BillDownloadUrlResponse?
    suspend fun getBillingAddressStatus(): BillingAddressStatus?
}
