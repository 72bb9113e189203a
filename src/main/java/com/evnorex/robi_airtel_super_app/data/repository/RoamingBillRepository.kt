/*
 * Declares the data operations for roaming e-bills: listing bills, reading the email subscription
 * status, fetching one bill's detail and download link, and the two OTP steps that activate an
 * email. Every call suspends and may return null.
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
 * Email activation takes two calls: sendOtpForActivatingEmail for an address, then
 * verifyOtpForActivatingEmail with that address, the received otp and a referenceId.
 */
interface RoamingBillRepository {
    /**
     * Like every method here, the result is nullable, so callers must handle a missing response.
     */
    suspend fun getEBillList(): EBillListResponse?
    suspend fun getEBillStatus(): EmailSubscriptionStatusForBillResponse?
    suspend fun getEBillDetail(billId: String): Bill?
    suspend fun getEBillDownloadLink(billId: String): BillDownloadUrlResponse?
    suspend fun verifyOtpForActivatingEmail(referenceId: String, email: String, otp: String): VerifyOtpResponseForActivatingEmail?
    suspend fun sendOtpForActivatingEmail(email: String): SendOtpResponse?
}
