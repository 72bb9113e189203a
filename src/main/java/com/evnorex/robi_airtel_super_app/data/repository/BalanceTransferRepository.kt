/*
 * Declares the balance-transfer calls: checking eligibility, loading terms, sending an OTP,
 * validating a recipient number and performing the transfer. Each call is a suspend function with
 * a nullable result.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.ValidateNumberResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.tnc_response.BalanceTransferTnCResponse
import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService
/**
 * Every method returns a nullable value, so a caller must handle null from sendOtp or transfer as
 * a failed step. It cannot rely on an exception to signal the failure.
 */
interface BalanceTransferRepository {
    /**
     * validateNumber takes the mobile number as a plain String. Nothing at this level enforces its
     * format.
     */
    suspend fun getEligibility(): BalanceTransferEligibilityResponse?
    suspend fun getTnc(): BalanceTransferTnCResponse?
    suspend fun sendOtp(body: BalanceTransferSendOtpRequest): SendOtpResponse?
    suspend fun transfer(body: BalanceTransferRequest): BalanceTransferSuccessModel?
    suspend fun validateNumber(mobile: String): ValidateNumberResponse?
}
