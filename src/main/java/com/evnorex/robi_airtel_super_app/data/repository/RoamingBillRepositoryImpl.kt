/*
 * Loads e-bill data (the bill list, the email subscription status, one bill and its download link)
 * and runs the two-step OTP exchange that activates email delivery. Each method calls
 * RoamingBillApiService once on the injected dispatcher and returns only the response's data
 * field. A null result therefore means that response carried no payload. The verify step takes the
 * email and OTP plus a separate reference id.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.OtpAskedBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.VerifyOtpBodyForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDownloadUrlResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.VerifyOtpResponseForActivatingEmail
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * One shared instance; it holds only its two constructor dependencies, so concurrent calls share
 * no mutable state.
 */
@Singleton
class RoamingBillRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val roamingBillApiService: RoamingBillApiService
) : RoamingBillRepository {

    /**
     * Switching to ioDispatcher lets callers invoke this from the main thread; any exception from
     * the service propagates to the caller.
     */
    override suspend fun getEBillList(): EBillListResponse? =
        withContext(ioDispatcher) {
            // Only the payload is kept; the wrapper's other fields are dropped here.
            roamingBillApiService.getEBillList().data
        }

    override suspend fun getEBillStatus(): EmailSubscriptionStatusForBillResponse? =
        withContext(ioDispatcher) {
            roamingBillApiService.getEBillStatus().data
        }

    /**
     * billId goes to the service unchanged; the same id also drives getEBillDownloadLink.
     */
    override suspend fun getEBillDetail(
        billId: String
    ): Bill? =
        withContext(ioDispatcher) {
            roamingBillApiService.getEBillDetail(billId).data
        }

    /**
     * Returns the response object that carries the link for billId, not the file itself.
     */
    override suspend fun getEBillDownloadLink(
        billId: String
    ): BillDownloadUrlResponse? =
        withContext(ioDispatcher) {
            roamingBillApiService.getEBillDownloadLink(billId).data
        }

    /**
     * Second step of email activation; it needs the reference id along with the email and the code
     * the user entered.
     */
    override suspend fun verifyOtpForActivatingEmail(
        referenceId: String,
        email: String,
        otp: String
    ): VerifyOtpResponseForActivatingEmail? =
        withContext(ioDispatcher) {
            // The caller's referenceId is sent in the body's reference field, with email and otp
            // passed through as given.
            roamingBillApiService.verifyOtpForActivatingEmail(
                VerifyOtpBodyForActivatingEmail(
                    reference = referenceId,
                    email = email,
                    otp = otp
                )
            ).data
        }

    /**
     * First step of email activation; the address is wrapped in a request body on its own.
     */
    override suspend fun sendOtpForActivatingEmail(
        email: String
    ): SendOtpResponse? =
        withContext(ioDispatcher) {
            roamingBillApiService.sendOtpForActivatingEmail(
                OtpAskedBodyForActivatingEmail(email)
            ).data
        }
}
