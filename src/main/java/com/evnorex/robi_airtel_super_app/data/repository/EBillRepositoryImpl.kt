/*
 * Forwards each e-bill request to EBillApiService and returns only the data field of the response
 * envelope. A null response gives null instead of an exception, and errors thrown by the service
 * reach the caller unchanged. No method keeps state, so they can be called in any order.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.AddressMapperResponse
import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import javax.inject.Singleton

/**
 * Marked as one shared instance per injection scope; it holds nothing but the apiService
 * reference.
 */
@Singleton
class EBillRepositoryImpl(private val apiService: EBillApiService) : EBillRepository {

    /**
     * The safe call makes a null envelope give null, so callers cannot tell it apart from a
     * response whose data is null.
     */
    override suspend fun getEBillList() = apiService.getEBillList()?.data

    override suspend fun getEBillLanding() = apiService.getEBillLanding()?.data

    override suspend fun getAddressMapper(): AddressMapperResponse? = apiService.getAddressMapper()?.data

    override suspend fun getEBillDetail(billId: String?) = apiService.getEBillDetail(billId)?.data

    override suspend fun getEBillStatus() = apiService.getEBillStatus()?.data

    override suspend fun sendOtpForUpdatingBillingAddress(body: BillingAddressUpdateBody?): SendOtpResponse? =
        apiService.sendOtpForUpdatingBillingAddress(body)?.data

    override suspend fun verifyOtpForUpdatingBillingAddress(payload: BillingAddressUpdatePayload?): BillingAddressUpdateResponse? =
        apiService.verifyOtpForUpdatingBillingAddress(payload)?.data

    /**
     * The email, even when null, is wrapped in a request body rather than sent alone.
     */
    override suspend fun sendOtpForActivatingEmail(email: String?) =
        apiService.sendOtpForActivatingEmail(OtpAskedBodyForActivatingEmail(email))?.data

    /**
     * The three values are passed by position as publicKey, otp, vid, so they must match the
     * constructor's parameter order.
     */
    override suspend fun verifyOtpForActivatingEmail(publicKey: String?, otp: String?, vid: String?) =
        apiService.verifyOtpForActivatingEmail(
            VerifyOtpBodyForActivatingEmail(publicKey, otp, vid)
        )?.data

    override suspend fun getEBillDownloadLink(billId: String?) = apiService.getEBillDownloadLink(billId)?.data

    override suspend fun getBillingAddressStatus(): BillingAddressStatus? = apiService.getBillingAddressStatus()?.data
}
